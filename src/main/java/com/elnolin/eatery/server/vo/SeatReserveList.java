/*
 * Pairs a list of seat reservations with its data time for one response; the constructor sets both
 * and there are no setters.
 */
package com.elnolin.eatery.server.vo;

import com.elnolin.core.IKeepClassMember;
import com.elnolin.eatery.view.bo.SeatReserve;

import java.io.Serializable;
import java.util.List;

/**
 * 当天的座位预定列表
 */
public class SeatReserveList implements IKeepClassMember, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 数据时间，客户端下次以此时间请求变化
	 */
	private Long lastTime;

	private List<SeatReserve> seatReserves;

	/**
	 * Stores the list reference as given, without copying or null checks.
	 */
	public SeatReserveList(Long lastTime, List<SeatReserve> seatReserves) {
		this.lastTime = lastTime;
		this.seatReserves = seatReserves;
	}

	public Long getLastTime() {
		return lastTime;
	}

	public List<SeatReserve> getSeatReserves() {
		return seatReserves;
	}
}
