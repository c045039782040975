/*
 * Result that carries a list of OrderStatVO statistics rows, next to the success flag and message
 * passed to ResultMessage. The setter stores the list reference as given, and the field stays null
 * until it is set.
 */
package com.elnolin.eatery.ipad.result.vo;

import com.elnolin.eatery.server.vo.OrderStatVO;
import com.elnolin.eatery.util.ResultMessage;

import java.util.List;

/**
 * 订单统计
 */
public class GetOrderStatResultMessage extends ResultMessage {

	private static final long serialVersionUID = 1L;
	private List<OrderStatVO> orderStatVOs;

	public GetOrderStatResultMessage(Boolean success, String message) {
		super(success, message);
	}

	public List<OrderStatVO> getOrderStatVOs() {
		return orderStatVOs;
	}

	public void setOrderStatVOs(List<OrderStatVO> orderStatVOs) {
		this.orderStatVOs = orderStatVOs;
	}
}
