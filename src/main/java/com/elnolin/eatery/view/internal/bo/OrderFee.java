/*
 * Holder for one extra fee of an order: order id, fee detail id and computed amount, fixed in the
 * constructor with no setters.
 */
package com.elnolin.eatery.view.internal.bo;

import java.io.Serializable;

/**
 * 订单的一项附加费用（按费用明细计算出的优惠后金额）
 */
public class OrderFee implements Serializable {

	private static final long serialVersionUID = 1L;

	private String orderId;

	private String feeDetailId;

	/**
	 * Nullable wrapper; no rounding is applied here.
	 */
	private Double feeAmount;

	public OrderFee(String orderId, String feeDetailId, Double feeAmount) {
		this.orderId = orderId;
		this.feeDetailId = feeDetailId;
		this.feeAmount = feeAmount;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getFeeDetailId() {
		return feeDetailId;
	}

	public Double getFeeAmount() {
		return feeAmount;
	}
}
