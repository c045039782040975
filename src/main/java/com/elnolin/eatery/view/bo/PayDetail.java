/*
 * One payment line of a bill: payment method id and name, plus the amount due, the amount tendered
 * and the change. All values are nullable and are stored without computation.
 */
package com.elnolin.eatery.view.bo;

import com.elnolin.core.IKeepClassMember;

import java.io.Serializable;

/**
 * 付款明细视图：一笔付款及其付款方式名称
 */
public class PayDetail implements IKeepClassMember, Serializable {

	private static final long serialVersionUID = 1L;

	private String kindPayId;

	/**
	 * The name is carried next to the id for display.
	 */
	private String kindPayName;

	/**
	 * 付款金额
	 */
	private Double fee;

	/**
	 * 实付金额
	 */
	private Double pay;

	/**
	 * 找零
	 */
	private Double charge;

	public String getKindPayId() {
		return kindPayId;
	}

	public void setKindPayId(String kindPayId) {
		this.kindPayId = kindPayId;
	}

	public String getKindPayName() {
		return kindPayName;
	}

	public void setKindPayName(String kindPayName) {
		this.kindPayName = kindPayName;
	}

	public Double getFee() {
		return fee;
	}

	public void setFee(Double fee) {
		this.fee = fee;
	}

	public Double getPay() {
		return pay;
	}

	public void setPay(Double pay) {
		this.pay = pay;
	}

	/**
	 * Stored as given; it is not derived here from pay and fee.
	 */
	public Double getCharge() {
		return charge;
	}

	public void setCharge(Double charge) {
		this.charge = charge;
	}
}
