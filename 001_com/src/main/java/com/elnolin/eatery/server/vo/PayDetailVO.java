package com.elnolin.eatery.server.vo;

import com.elnolin.eatery.view.bo.PayDetail;

/**
 * 账单的付款明细（付款方式名称、金额、实付、找零）
 */
public class PayDetailVO extends PayDetail {

	private static final long serialVersionUID = 1L;
}
