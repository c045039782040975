/*
 * Result sent back after an order action, carrying the order acted on, the full order list and a
 * multi-order flag. The success flag and message go to ResultMessage through the constructor, and
 * the three extra fields stay null until their setters are called.
 */
package com.elnolin.eatery.ipad.result.vo;

import com.elnolin.eatery.util.ResultMessage;
import com.elnolin.eatery.work.bo.Order;

import java.util.List;

/**
 * 开单、改单、撤单、并单、换单、结账后的结果：当前订单及全部订单
 */
public class CreateOrderResultMessage extends ResultMessage {

	private static final long serialVersionUID = 1L;
	/**
	 * Boxed Short rather than a boolean, so it may be null if the caller never sets it.
	 */
	private Short isAllowMultiOrder;
	private Order order;
	private List<Order> orders;

	public CreateOrderResultMessage(Boolean success, String message) {
		super(success, message);
	}

	public Short getIsAllowMultiOrder() {
		return isAllowMultiOrder;
	}

	public void setIsAllowMultiOrder(Short isAllowMultiOrder) {
		this.isAllowMultiOrder = isAllowMultiOrder;
	}

	public Order getOrder() {
		return order;
	}

	public void setOrder(Order order) {
		this.order = order;
	}

	public List<Order> getOrders() {
		return orders;
	}

	public void setOrders(List<Order> orders) {
		this.orders = orders;
	}
}
