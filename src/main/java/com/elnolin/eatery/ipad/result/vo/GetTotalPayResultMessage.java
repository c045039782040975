/*
 * Result that carries one TotalPay bill, next to the success flag and message passed to
 * ResultMessage; totalPay stays null until setTotalPay is called.
 */
package com.elnolin.eatery.ipad.result.vo;

import com.elnolin.eatery.util.ResultMessage;
import com.elnolin.eatery.work.bo.TotalPay;

/**
 * 账单
 */
public class GetTotalPayResultMessage extends ResultMessage {

	private static final long serialVersionUID = 1L;
	private TotalPay totalPay;

	public GetTotalPayResultMessage(Boolean success, String message) {
		super(success, message);
	}

	public TotalPay getTotalPay() {
		return totalPay;
	}

	public void setTotalPay(TotalPay totalPay) {
		this.totalPay = totalPay;
	}
}
