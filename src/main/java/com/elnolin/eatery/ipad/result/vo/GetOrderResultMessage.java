/*
 * Result that carries every order held on the server, together with a multi-order flag, next to
 * the success flag and message passed to ResultMessage.
 */
package com.elnolin.eatery.ipad.result.vo;

import com.elnolin.eatery.util.ResultMessage;
import com.elnolin.eatery.work.bo.Order;

import java.util.List;

/**
 * 服务器的全部订单
 */
public class GetOrderResultMessage extends ResultMessage {

	private static final long serialVersionUID = 1L;
	/**
	 * Boxed Short, so it is null unless set; a reader that unboxes it without checking would get a
	 * NullPointerException.
	 */
	private Short isAllowMultiOrder;
	private List<Order> orders;

	public GetOrderResultMessage(Boolean success, String message) {
		super(success, message);
	}

	public Short getIsAllowMultiOrder() {
		return isAllowMultiOrder;
	}

	public void setIsAllowMultiOrder(Short isAllowMultiOrder) {
		this.isAllowMultiOrder = isAllowMultiOrder;
	}

	public List<Order> getOrders() {
		return orders;
	}

	public void setOrders(List<Order> orders) {
		this.orders = orders;
	}
}
