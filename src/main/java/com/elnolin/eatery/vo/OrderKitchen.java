/*
 * Groups one Order with the kitchen output bills for it. It is the element type of the waiting
 * list in KitchenWaitOrders.
 */
package com.elnolin.eatery.vo;

import com.elnolin.core.IKeepClassMember;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.kitchen.bo.InstanceGetBill;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 厨房点单：订单及其待出品
 */
public class OrderKitchen implements Serializable, IKeepClassMember {

	private static final long serialVersionUID = 1L;
	private Order order;
	/**
	 * Starts as an empty list so addInstanceGetBill can append straight away. setInstanceGetBills
	 * may replace it with another list or with null.
	 */
	private List<InstanceGetBill> instanceGetBills = new ArrayList<InstanceGetBill>();

	public OrderKitchen() {
	}

	public OrderKitchen(Order order) {
		this.order = order;
	}

	public Order getOrder() {
		return order;
	}

	public void setOrder(Order order) {
		this.order = order;
	}

	public List<InstanceGetBill> getInstanceGetBills() {
		return instanceGetBills;
	}

	public void setInstanceGetBills(List<InstanceGetBill> instanceGetBills) {
		this.instanceGetBills = instanceGetBills;
	}

	public void addInstanceGetBill(InstanceGetBill bill) {
		// Rebuilds the list if setInstanceGetBills(null) has cleared it, so the add below cannot
		// hit a null list.
		if (instanceGetBills == null) {
			instanceGetBills = new ArrayList<InstanceGetBill>();
		}
		instanceGetBills.add(bill);
	}
}
