/*
 * Holds bills together with their data time, set once by the constructor and exposed through
 * getters with no setters.
 */
package com.elnolin.eatery.server.vo;

import com.elnolin.core.IKeepClassMember;
import com.elnolin.eatery.work.bo.TotalPay;

import java.io.Serializable;
import java.util.List;

/**
 * 账单列表
 */
public class TotalPayList implements IKeepClassMember, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 数据时间，客户端下次以此时间请求变化
	 */
	private Long lastTime;

	private List<TotalPay> totalPays;

	/**
	 * Keeps the given list reference as is, with no copy or null check.
	 */
	public TotalPayList(Long lastTime, List<TotalPay> totalPays) {
		this.lastTime = lastTime;
		this.totalPays = totalPays;
	}

	public Long getLastTime() {
		return lastTime;
	}

	public List<TotalPay> getTotalPays() {
		return totalPays;
	}
}
