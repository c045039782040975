/*
 * Serializable record of one discount: its date, the discounted amount, the ratio and
 * post-discount base fee, who proposed it and why, and the menu item, table code and seat it
 * applies to. All fields are nullable wrappers or references set through plain accessors with no
 * cross-field checks, so keeping fee, ratio and ratioFee consistent is up to the code that fills
 * the object.
 */
package com.elnolin.eatery.work.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * 折扣vo
 * 
 */
public class DiscountVO implements Serializable {
	private static final long serialVersionUID = 3378906305292142753L;
	
	/**
	 * 折扣日期
	 */
	private Date discountDate;
	
	/**
	 * 折扣金额总和
	 */
	private Double fee;
	
	/**
	 * 折扣率
	 */
	private Double ratio;
	
	/** 
	 * @Fields ratioFee : 折后基准费用
	 */
	private Double ratioFee;
	
	/**
	 * 折扣提出者
	 */
	private String ratioOperator;
	/** 
	 * @Fields ratioCause : 折扣原因
	 */
	    private String ratioCause;
		
	/**
	 * 菜单名
	 */
	private String name;
	
	/**
	 * 台号
	 */
	private String innerCode;
	
	/**
	 * 座位名
	 */
	private String seatName;

	public Date getDiscountDate() {
		return discountDate;
	}

	public void setDiscountDate(Date discountDate) {
		this.discountDate = discountDate;
	}

	public Double getFee() {
		return fee;
	}

	public void setFee(Double fee) {
		this.fee = fee;
	}

	/**
	 * The ratio is stored as given; nothing here checks its range or recomputes fee or ratioFee
	 * from it.
	 */
	public Double getRatio() {
		return ratio;
	}

	public void setRatio(Double ratio) {
		this.ratio = ratio;
	}
	
	

	public Double getRatioFee() {
		return ratioFee;
	}

	public void setRatioFee(Double ratioFee) {
		this.ratioFee = ratioFee;
	}

	public String getRatioOperator() {
		return ratioOperator;
	}

	public void setRatioOperator(String ratioOperator) {
		this.ratioOperator = ratioOperator;
	}

	public String getRatioCause() {
		return ratioCause;
	}

	public void setRatioCause(String ratioCause) {
		this.ratioCause = ratioCause;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getInnerCode() {
		return innerCode;
	}

	public void setInnerCode(String innerCode) {
		this.innerCode = innerCode;
	}

	public String getSeatName() {
		return seatName;
	}

	public void setSeatName(String seatName) {
		this.seatName = seatName;
	}
	
	
	
	
	
	
}
