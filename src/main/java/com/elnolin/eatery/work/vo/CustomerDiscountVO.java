/*
 * Serializable row for member discount statistics, carrying the table code, member code and name,
 * original and discount amounts, and a time value.
 */
package com.elnolin.eatery.work.vo;

import java.io.Serializable;

public class CustomerDiscountVO implements Serializable {
	/**
	 * This id value also appears in several other view classes; serialization matches the id per
	 * class, so the repeats do not clash.
	 */
	private static final long serialVersionUID = 3378906305292142753L;
	/**
	 * 		[会员] 会员折扣统计vo
	 */
	
	/**
	 * 台号
	 */
	private String innerCode;
	
	/**
	 * 会员code
	 */
	private String customerCode;
	
	/**
	 * 原总金额
	 */
	private Double sourceAmount;
	
	/**
	 * 折扣金额
	 */
	private Double discountAmount;
	
	/**
	 * 时间
	 */
	private Long currDate;
	
	/**
	 * 会员名称
	 */
	private String name;
	

	public String getInnerCode() {
		return innerCode;
	}

	public void setInnerCode(String innerCode) {
		this.innerCode = innerCode;
	}

	public String getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	public Double getSourceAmount() {
		return sourceAmount;
	}

	public void setSourceAmount(Double sourceAmount) {
		this.sourceAmount = sourceAmount;
	}

	public Double getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(Double discountAmount) {
		this.discountAmount = discountAmount;
	}

	/**
	 * The time is held as a Long rather than a Date, so any formatting is left to the caller.
	 */
	public Long getCurrDate() {
		return currDate;
	}

	public void setCurrDate(Long currDate) {
		this.currDate = currDate;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}


	

	
}
