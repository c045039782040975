/*
 * Serializable row tying a seat to a reservation order, with the order's status code and its
 * reserved time.
 */
package com.elnolin.eatery.view.bo;

import com.elnolin.core.IKeepClassMember;

import java.io.Serializable;

/**
 * 座位预定视图：当天预定到某座位的预定单
 */
public class SeatReserve implements IKeepClassMember, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * seatId and reserveOrderId together identify the reservation on that seat.
	 */
	private String seatId;

	/**
	 * 预定单ID
	 */
	private String reserveOrderId;

	/**
	 * 预定状态（ReserveOrder.RESERVE_STATUS_*）
	 */
	private Short reserveStatus;

	/**
	 * 预定时间（毫秒）
	 */
	private Long reserveDate;

	public String getSeatId() {
		return seatId;
	}

	public void setSeatId(String seatId) {
		this.seatId = seatId;
	}

	public String getReserveOrderId() {
		return reserveOrderId;
	}

	public void setReserveOrderId(String reserveOrderId) {
		this.reserveOrderId = reserveOrderId;
	}

	public Short getReserveStatus() {
		return reserveStatus;
	}

	public void setReserveStatus(Short reserveStatus) {
		this.reserveStatus = reserveStatus;
	}

	/**
	 * The time is epoch milliseconds, so new Date(getReserveDate()) rebuilds it; a null value
	 * fails on unboxing there.
	 */
	public Long getReserveDate() {
		return reserveDate;
	}

	public void setReserveDate(Long reserveDate) {
		this.reserveDate = reserveDate;
	}
}
