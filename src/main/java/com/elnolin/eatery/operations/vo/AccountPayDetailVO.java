/*
 * Carries one payment line of a bill: the bill id, the payment-kind id and the amount paid with
 * that kind. Plain serializable bean with no checks, and fee is a boxed Double, so null means no
 * amount was set.
 */
package com.elnolin.eatery.operations.vo;

import java.io.Serializable;

public class AccountPayDetailVO implements Serializable{

	private static final long serialVersionUID = 5558002894879845718L;

	/**
	 * 结账单ID
	 */
	private String totalPayId;
	
	/**
	 * 付款方式编号
	 */
	private String kindPayId;
	
	/**
	 * 金额
	 */
	private Double fee;

	public String getTotalPayId() {
		return totalPayId;
	}

	public void setTotalPayId(String totalPayId) {
		this.totalPayId = totalPayId;
	}

	public String getKindPayId() {
		return kindPayId;
	}

	public void setKindPayId(String kindPayId) {
		this.kindPayId = kindPayId;
	}

	public Double getFee() {
		return fee;
	}

	public void setFee(Double fee) {
		this.fee = fee;
	}
}
