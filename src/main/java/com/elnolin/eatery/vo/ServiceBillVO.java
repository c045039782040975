/*
 * Bill figures in two parallel sets, origin and agio. Each set has an amount, a service charge, a
 * least amount, a receivables amount and a total, and there are also a final amount and a reserve
 * amount. The class only stores these values: none of the totals is computed or checked here, so
 * whoever fills the object keeps them consistent.
 */
package com.elnolin.eatery.vo;

import com.elnolin.core.IKeepClassMember;

import java.io.Serializable;

/**
 * 账单金额
 */
public class ServiceBillVO implements Serializable, IKeepClassMember {

	private static final long serialVersionUID = 1L;
	/**
	 * Every field is a boxed Double, so any of them may be null when not filled in. Code that adds
	 * them must handle null before unboxing.
	 */
	private Double originAmount;
	private Double originServiceCharge;
	private Double originLeastAmount;
	private Double originReceivablesAmount;
	/**
	 * Nothing here ties originTotal to the four origin parts above it; the caller sets it
	 * directly.
	 */
	private Double originTotal;
	private Double agioAmount;
	private Double agioServiceCharge;
	private Double agioLeastAmount;
	private Double agioReceivablesAmount;
	/**
	 * Likewise, agioTotal is not derived from the agio fields in this class.
	 */
	private Double agioTotal;
	/**
	 * finalAmount and reserveAmount are independent of both sets here, and no rule links them to
	 * the totals.
	 */
	private Double finalAmount;
	private Double reserveAmount;

	public Double getOriginAmount() {
		return originAmount;
	}

	public void setOriginAmount(Double originAmount) {
		this.originAmount = originAmount;
	}

	public Double getOriginServiceCharge() {
		return originServiceCharge;
	}

	public void setOriginServiceCharge(Double originServiceCharge) {
		this.originServiceCharge = originServiceCharge;
	}

	public Double getOriginLeastAmount() {
		return originLeastAmount;
	}

	public void setOriginLeastAmount(Double originLeastAmount) {
		this.originLeastAmount = originLeastAmount;
	}

	public Double getOriginReceivablesAmount() {
		return originReceivablesAmount;
	}

	public void setOriginReceivablesAmount(Double originReceivablesAmount) {
		this.originReceivablesAmount = originReceivablesAmount;
	}

	public Double getOriginTotal() {
		return originTotal;
	}

	public void setOriginTotal(Double originTotal) {
		this.originTotal = originTotal;
	}

	public Double getAgioAmount() {
		return agioAmount;
	}

	public void setAgioAmount(Double agioAmount) {
		this.agioAmount = agioAmount;
	}

	public Double getAgioServiceCharge() {
		return agioServiceCharge;
	}

	public void setAgioServiceCharge(Double agioServiceCharge) {
		this.agioServiceCharge = agioServiceCharge;
	}

	public Double getAgioLeastAmount() {
		return agioLeastAmount;
	}

	public void setAgioLeastAmount(Double agioLeastAmount) {
		this.agioLeastAmount = agioLeastAmount;
	}

	public Double getAgioReceivablesAmount() {
		return agioReceivablesAmount;
	}

	public void setAgioReceivablesAmount(Double agioReceivablesAmount) {
		this.agioReceivablesAmount = agioReceivablesAmount;
	}

	public Double getAgioTotal() {
		return agioTotal;
	}

	public void setAgioTotal(Double agioTotal) {
		this.agioTotal = agioTotal;
	}

	public Double getFinalAmount() {
		return finalAmount;
	}

	public void setFinalAmount(Double finalAmount) {
		this.finalAmount = finalAmount;
	}

	public Double getReserveAmount() {
		return reserveAmount;
	}

	public void setReserveAmount(Double reserveAmount) {
		this.reserveAmount = reserveAmount;
	}
}
