/*
 * Holds Short codes for a waiting payment record: the payment channel, from Alipay to a
 * pre-payment, and the payment status. No status 4 is defined here, so the status codes jump from
 * 3 to 5.
 */
package com.elnolin.docking.bo;

import com.elnolin.docking.bo.base.BaseWaitingPay;

public class WaitingPay extends BaseWaitingPay {

	private static final long serialVersionUID = 1L;
	
	/**
	 * 支付类型
	 */
	public static final Short TYPE_ALIPAY = 1;//支付宝
	public static final Short TYPE_99BILL = 2;//快钱
	public static final Short TYPE_CARD = 3;//会员卡支付
	public static final Short TYPE_UNIONPAY = 4;//银联支付
	public static final Short TYPE_PRE = 5;//预支付
	
	/**
	 * 状态
	 */
	public static final Short STATUS_NOOPERATION = 1;//支付未操作
	public static final Short STATUS_SUCCESS = 2;//支付成功
	public static final Short STATUS_FAILED = 3;//支付失败
	public static final Short STATUS_HAVE_FEE = 5;//已支付服务费
	
}
