/*
 * Per-category sales row holding category name, quantity, fee and ratio fee, with add merging
 * another row's figures into this one.
 */
package com.elnolin.eatery.vo;

import com.elnolin.core.IKeepClassMember;

import java.io.Serializable;

/**
 * 按菜类的销售合计
 */
public class KindTotal implements Serializable, IKeepClassMember {

	private static final long serialVersionUID = 1L;
	private String kindname;
	private Double num;
	private Double fee;
	private Double ratioFee;

	public String getKindname() {
		return kindname;
	}

	public void setKindname(String kindname) {
		this.kindname = kindname;
	}

	public Double getNum() {
		return num;
	}

	public void setNum(Double num) {
		this.num = num;
	}

	public Double getFee() {
		return fee;
	}

	public void setFee(Double fee) {
		this.fee = fee;
	}

	public Double getRatioFee() {
		return ratioFee;
	}

	public void setRatioFee(Double ratioFee) {
		this.ratioFee = ratioFee;
	}

	/**
	 * 累加另一行的数量及金额（空值按 0 计）
	 */
	public void add(KindTotal other) {
		// The three sums are plain double additions with no BigDecimal or rounding, so 0.1 plus
		// 0.2 yields 0.30000000000000004; kindname is kept unchanged.
		this.num = sum(this.num, other.getNum());
		this.fee = sum(this.fee, other.getFee());
		this.ratioFee = sum(this.ratioFee, other.getRatioFee());
	}

	private static Double sum(Double a, Double b) {
		// A null on either side counts as 0, so after add none of the three fields is null; a null
		// other throws NullPointerException.
		return (a == null ? 0D : a) + (b == null ? 0D : b);
	}
}
