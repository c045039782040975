/*
 * Per-seat counters for the cashier screen: open orders, people and bookings. init resets all
 * three.
 */
package com.elnolin.eatery.vo;

import com.elnolin.core.IKeepClassMember;

import java.io.Serializable;

/**
 * 收银端桌位状态（开单数、人数、预订数）
 */
public class SeatPcVO implements Serializable, IKeepClassMember {

	private static final long serialVersionUID = 1L;
	private String seatId;
	/**
	 * Boxed counters start as null. Arithmetic on a null counter throws NullPointerException on
	 * unboxing, so call init first.
	 */
	private Integer orderCount;
	private Integer peopleCount;
	private Integer bookCount;

	public String getSeatId() {
		return seatId;
	}

	public void setSeatId(String seatId) {
		this.seatId = seatId;
	}

	public Integer getOrderCount() {
		return orderCount;
	}

	public void setOrderCount(Integer orderCount) {
		this.orderCount = orderCount;
	}

	public Integer getPeopleCount() {
		return peopleCount;
	}

	public void setPeopleCount(Integer peopleCount) {
		this.peopleCount = peopleCount;
	}

	public Integer getBookCount() {
		return bookCount;
	}

	public void setBookCount(Integer bookCount) {
		this.bookCount = bookCount;
	}

	/**
	 * 各计数置 0
	 */
	public void init() {
		// Autoboxing turns each 0 into an Integer, so after init none of the three counters is
		// null.
		this.orderCount = 0;
		this.peopleCount = 0;
		this.bookCount = 0;
	}
}
