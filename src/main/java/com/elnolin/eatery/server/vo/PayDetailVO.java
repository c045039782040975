/*
 * Adds the pay record id to the inherited payment details, so a payment can be deleted by that id.
 */
package com.elnolin.eatery.server.vo;

import com.elnolin.eatery.view.bo.PayDetail;

/**
 * 账单的一条付款（付款ID、付款方式名称、金额、实付、找零），删除付款时按付款ID
 */
public class PayDetailVO extends PayDetail {

	private static final long serialVersionUID = 1L;

	private String payId;

	public String getPayId() {
		return payId;
	}

	public void setPayId(String payId) {
		this.payId = payId;
	}
}
