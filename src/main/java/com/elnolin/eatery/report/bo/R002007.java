/*
 * Holds one report row with a Double fee, kindPayId, kindPayName and memo, plus cashier and
 * operate date as text. Each accessor reads or writes one field directly, so unset fields stay
 * null.
 */
package com.elnolin.eatery.report.bo;

public class R002007 extends ReportBase {
	private static final long serialVersionUID = 4114950959901564115L;
	private Double fee;
	private String kindPayId;
	private String kindPayName;
	/**
	 * Kept as a String, so the date is stored and returned as given and never parsed.
	 */
	private String operateDate;
	private String cashier;
	private String memo;

	public Double getFee() {
		return this.fee;
	}

	public String getCashier() {
		return cashier;
	}

	public void setCashier(String cashier) {
		this.cashier = cashier;
	}

	public String getOperateDate() {
		return operateDate;
	}

	public void setOperateDate(String operateDate) {
		this.operateDate = operateDate;
	}

	public String getKindPayId() {
		return this.kindPayId;
	}

	public String getKindPayName() {
		return this.kindPayName;
	}

	public String getMemo() {
		return this.memo;
	}

	public void setFee(Double sourceAmount) {
		this.fee = sourceAmount;
	}

	public void setKindPayId(String innerCode) {
		this.kindPayId = innerCode;
	}

	public void setKindPayName(String kindName) {
		this.kindPayName = kindName;
	}

	public void setMemo(String unit) {
		this.memo = unit;
	}

}
