/*
 * Serializable pair of a reservation order id and the id of one seat it reserves.
 */
package com.elnolin.eatery.view.bo;

import com.elnolin.core.IKeepClassMember;

import java.io.Serializable;

/**
 * 预定单视图：预定单及其预定的座位
 */
public class ReserveOrderView implements IKeepClassMember, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 预定单ID
	 */
	private String id;

	/**
	 * Holds a single seat id, so one instance links exactly one order to one seat.
	 */
	private String seatId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSeatId() {
		return seatId;
	}

	public void setSeatId(String seatId) {
		this.seatId = seatId;
	}
}
