/*
 * Carries an order ID, seat ID, ratio, status and received amount, the same named fields
 * OrderBillShowVO holds among many more; values are only stored and returned.
 */
package com.elnolin.eatery.work.vo;

import java.io.Serializable;

public class TotalVO implements Serializable {

	private static final long serialVersionUID = 5466983341440765608L;
	private String orderId;
	private String seatId;
	/**
	 * All fields are wrapper types, so each reads null until set.
	 */
	private Double ratio;
	private Short status;
	private Double recieveAmount;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public Double getRatio() {
		return ratio;
	}

	public void setRatio(Double ratio) {
		this.ratio = ratio;
	}

	public Short getStatus() {
		return status;
	}

	public void setStatus(Short status) {
		this.status = status;
	}

	public Double getRecieveAmount() {
		return recieveAmount;
	}

	public void setRecieveAmount(Double recieveAmount) {
		this.recieveAmount = recieveAmount;
	}

	public String getSeatId() {
		return seatId;
	}

	public void setSeatId(String seatId) {
		this.seatId = seatId;
	}
}
