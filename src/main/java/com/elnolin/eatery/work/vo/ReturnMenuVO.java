/*
 * Records one returned item with its inner code, time, quantity, amount and unit.
 */
package com.elnolin.eatery.work.vo;

import java.io.Serializable;
import java.util.Date;

// 退菜的商品
public class ReturnMenuVO implements Serializable {
	/**
	 * With no serialVersionUID declared, the runtime computes one from the class shape, so editing
	 * the fields changes it.
	 */
	private String innerCode; // 订单号
	private Date currDate; // 时间
	/**
	 * Quantity and amount default to 0d rather than null, so summing over new instances needs no
	 * null check.
	 */
	private Double num = 0d; // 退菜数量
	private Double ratioFee = 0d; // 退菜金额
	private String unit; // 商品单位

	public Double getNum() {
		return num;
	}

	public void setNum(Double num) {
		this.num = num;
	}

	public Double getRatioFee() {
		return ratioFee;
	}

	public void setRatioFee(Double ratioFee) {
		this.ratioFee = ratioFee;
	}

	public String getInnerCode() {
		return innerCode;
	}

	public void setInnerCode(String innerCode) {
		this.innerCode = innerCode;
	}

	public Date getCurrDate() {
		return currDate;
	}

	public void setCurrDate(Date currDate) {
		this.currDate = currDate;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

}
