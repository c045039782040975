/*
 * Bundles seat statuses with the data time they belong to; values are set once in the constructor
 * and only read afterwards through getters.
 */
package com.elnolin.eatery.server.vo;

import com.elnolin.core.IKeepClassMember;
import com.elnolin.eatery.work.bo.SeatStatus;

import java.io.Serializable;
import java.util.List;

/**
 * 座位状态列表
 */
public class SeatStatuses implements IKeepClassMember, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 数据时间，客户端下次以此时间请求变化
	 */
	private Long lastTime;

	private List<SeatStatus> seatStatuses;

	public SeatStatuses(Long lastTime, List<SeatStatus> seatStatuses) {
		this.lastTime = lastTime;
		this.seatStatuses = seatStatuses;
	}

	public Long getLastTime() {
		return lastTime;
	}

	/**
	 * Returns the held list itself, not a copy.
	 */
	public List<SeatStatus> getSeatStatuses() {
		return seatStatuses;
	}
}
