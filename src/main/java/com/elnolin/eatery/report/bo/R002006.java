/*
 * Holds one report row of four fields: a Double fee, a kindPayId, a kindPayName and a memo. Each
 * is read and written directly with no checks, so an unset field is null.
 */
package com.elnolin.eatery.report.bo;

public class R002006 extends ReportBase {
	private static final long serialVersionUID = 3255632690279041884L;
	private Double fee;
	private String kindPayId;
	private String kindPayName;
	private String memo;

	public Double getFee() {
		return this.fee;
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
