/*
 * Result that carries one OrderInstanceNameVO per order, each holding that order's ordered dish
 * names, next to the success flag and message passed to ResultMessage.
 */
package com.elnolin.eatery.ipad.result.vo;

import com.elnolin.eatery.util.ResultMessage;
import com.elnolin.eatery.vo.OrderInstanceNameVO;

/**
 * 多个订单各自的已点菜名称
 */
public class GetSeatOrdersInstanceResultMessage extends ResultMessage {

	private static final long serialVersionUID = 1L;
	private OrderInstanceNameVO[] orderInstanceVOs;

	public GetSeatOrdersInstanceResultMessage(Boolean success, String message) {
		super(success, message);
	}

	/**
	 * Returns the stored array itself, so a caller that changes its elements changes this result.
	 */
	public OrderInstanceNameVO[] getOrderInstanceVOs() {
		return orderInstanceVOs;
	}

	public void setOrderInstanceVOs(OrderInstanceNameVO[] orderInstanceVOs) {
		this.orderInstanceVOs = orderInstanceVOs;
	}
}
