/*
 * One row of a bill listing: seat, head count, invoice and several amounts, an inner code, an end
 * time and the payments made, exposed through plain getters and setters.
 */
package com.elnolin.eatery.print.vo;

import java.io.Serializable;

public class BillDetailVO implements Serializable {

	private static final long serialVersionUID = 5014255122337653067L;

	@Printable
	private String seat;
	/**
	 * A primitive, so an unset count reads as 0 rather than null, unlike the Double amounts.
	 */
	@Printable
	private int peapoleCount;
	@Printable
	private Double invoice;
	@Printable
	private Double originAmount;
	@Printable
	private Double lossAmount;
	@Printable
	private Double recieveAmount;
	@Printable
	private Double ratioAmount;
	@Printable
	private String innerCode;
	private Long endTime;

	/**
	 * Starts null, not empty as the row array in BillDetailListVO does, so readers of getPays must
	 * handle null.
	 */
	@Printable
	private PayVO[] pays;

	public String getInnerCode() {
		return innerCode;
	}

	public Double getInvoice() {
		return invoice;
	}

	public Double getOriginAmount() {
		return originAmount;
	}

	public PayVO[] getPays() {
		return pays;
	}

	public int getPeapoleCount() {
		return peapoleCount;
	}

	public Double getRatioAmount() {
		return ratioAmount;
	}

	public Double getRecieveAmount() {
		return recieveAmount;
	}

	public String getSeat() {
		return seat;
	}

	public void setInnerCode(String innerCode) {
		this.innerCode = innerCode;
	}

	public void setInvoice(Double invoice) {
		this.invoice = invoice;
	}

	public void setOriginAmount(Double originAmount) {
		this.originAmount = originAmount;
	}

	public void setPays(PayVO[] pays) {
		this.pays = pays;
	}

	public void setPeapoleCount(int peapoleCount) {
		this.peapoleCount = peapoleCount;
	}

	public void setRatioAmount(Double ratioAmount) {
		this.ratioAmount = ratioAmount;
	}

	public void setRecieveAmount(Double recieveAmount) {
		this.recieveAmount = recieveAmount;
	}

	public void setSeat(String seat) {
		this.seat = seat;
	}

	public void setLossAmount(Double lossAmount) {
		this.lossAmount = lossAmount;
	}

	public Double getLossAmount() {
		return lossAmount;
	}

	public Long getEndTime() {
		return endTime;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

}
