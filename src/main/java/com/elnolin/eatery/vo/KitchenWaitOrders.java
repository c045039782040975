/*
 * Pairs a count of output items not yet served with the orders that hold them, for the kitchen
 * waiting list. It holds data only.
 */
package com.elnolin.eatery.vo;

import com.elnolin.core.IKeepClassMember;

import java.io.Serializable;
import java.util.List;

/**
 * 厨房待配餐的点单
 */
public class KitchenWaitOrders implements Serializable, IKeepClassMember {

	private static final long serialVersionUID = 1L;
	/**
	 * Set by the caller. Nothing here checks it against the number of bills inside orders.
	 */
	private int waitNum;
	private List<OrderKitchen> orders;

	public KitchenWaitOrders() {
	}

	/**
	 * @param waitNum 未配餐的出品数
	 * @param orders 点单及其出品
	 */
	public KitchenWaitOrders(int waitNum, List<OrderKitchen> orders) {
		this.waitNum = waitNum;
		this.orders = orders;
	}

	public int getWaitNum() {
		return waitNum;
	}

	public void setWaitNum(int waitNum) {
		this.waitNum = waitNum;
	}

	public List<OrderKitchen> getOrders() {
		return orders;
	}

	public void setOrders(List<OrderKitchen> orders) {
		this.orders = orders;
	}
}
