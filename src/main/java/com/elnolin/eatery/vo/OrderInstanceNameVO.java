/*
 * Pairs an order id with the names of the dishes ordered on it.
 */
package com.elnolin.eatery.vo;

import com.elnolin.core.IKeepClassMember;

import java.io.Serializable;

/**
 * 一张订单的已点菜名称
 */
public class OrderInstanceNameVO implements Serializable, IKeepClassMember {

	private static final long serialVersionUID = 1L;
	private String orderId;
	/**
	 * Stored and returned by reference, without copying.
	 */
	private String[] instances;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String[] getInstances() {
		return instances;
	}

	public void setInstances(String[] instances) {
		this.instances = instances;
	}
}
