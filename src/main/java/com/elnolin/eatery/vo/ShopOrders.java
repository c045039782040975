/*
 * A list of orders together with the time it was read, so a client can fetch later changes from
 * that point.
 */
package com.elnolin.eatery.vo;

import com.elnolin.core.IKeepClassMember;
import com.elnolin.eatery.work.bo.Order;

import java.io.Serializable;
import java.util.List;

/**
 * 某时刻的订单列表
 */
public class ShopOrders implements Serializable, IKeepClassMember {

	private static final long serialVersionUID = 1L;
	/**
	 * Boxed, so it is null when the object is built with the no-arg constructor.
	 */
	private Long lastTime;
	private List<Order> orders;

	public ShopOrders() {
	}

	/**
	 * @param lastTime 取数的时间（客户端下次增量刷新的起点）
	 */
	public ShopOrders(Long lastTime, List<Order> orders) {
		this.lastTime = lastTime;
		this.orders = orders;
	}

	public Long getLastTime() {
		return lastTime;
	}

	public void setLastTime(Long lastTime) {
		this.lastTime = lastTime;
	}

	public List<Order> getOrders() {
		return orders;
	}

	public void setOrders(List<Order> orders) {
		this.orders = orders;
	}
}
