/*
 * Holds a count and a total amount for unbilled orders; unlike most of the other view classes
 * here, it does not implement Serializable.
 */
package com.elnolin.eatery.work.vo;

/**
 * 未结账台号Vo
 */
public class CountNoBillOrderInfoVo {

	private Integer doingNum;
	
	private Double doingAmount;

	public Integer getDoingNum() {
		return doingNum;
	}

	public void setDoingNum(Integer doingNum) {
		this.doingNum = doingNum;
	}

	public Double getDoingAmount() {
		return doingAmount;
	}

	public void setDoingAmount(Double doingAmount) {
		this.doingAmount = doingAmount;
	}
	
	
	
}
