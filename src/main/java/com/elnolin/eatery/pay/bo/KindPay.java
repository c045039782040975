/*
 * Describes one payment kind: the fields from BaseKindPay plus an isExtra flag and the list of
 * KindPayDetail entries under it. The Integer constants name the payment categories, from cash at
 * 0 to other at 7.
 */
package com.elnolin.eatery.pay.bo;

import com.elnolin.eatery.pay.bo.base.BaseKindPay;

import java.util.List;

public class KindPay extends BaseKindPay {
	private static final long serialVersionUID = 1L;

	private Short isExtra;

	public final static Integer CASH = 0;// 现金
	public final static Integer CARD = 1;// 银行卡
	public final static Integer CREDIT_ACCOUNT = 2;// 记账
	public final static Integer VOUCHER = 3;// 代金券
	public final static Integer FREE_BILL = 4;// 免单
	public final static Integer SAVING_CARD = 5;//储值卡
	public final static Integer THIRDPART_PAY = 6;// 第三方支付
	public final static Integer OTHER = 7;// 其它

	/**
	 * The getter and setter share this list reference, so a change made through either one is seen
	 * by both.
	 */
	private List<KindPayDetail> kindPayDetails;

	public Short getIsExtra() {
		return isExtra;
	}

	public void setIsExtra(Short isExtra) {
		this.isExtra = isExtra;
	}

	public List<KindPayDetail> getKindPayDetails() {
		return kindPayDetails;
	}

	public void setKindPayDetails(List<KindPayDetail> kindPayDetails) {
		this.kindPayDetails = kindPayDetails;
	}

}
