/*
 * MoneyFlow adds to BaseMoneyFlow the money action codes 1 to 6, a status pair with 1 valid and 0
 * cancelled, and the cash pay mode code.
 */
package com.elnolin.card.bo;

import com.elnolin.card.bo.base.BaseMoneyFlow;

public class MoneyFlow extends BaseMoneyFlow {

	private static final long serialVersionUID = 1L;

	/** 充值 */

	public static final short ACTION_CHARGE = 1;
	/** 消费 */

	public static final short ACTION_PAY = 2;
	/** 更换卡充值 */

	public static final short ACTION_CHANGE = 3;
	/** 原卡退款清零 */

	public static final short ACTION_BACK = 4;
	/** 挂账支付  */
	public static final Short ACTION_SIGNBILL_PAY = 5;

	/** 挂账撤单  */
	public static final Short ACTION_SIGNBILL_BACK = 6;

	public static final short STATUS_VALID = 1;
	public static final short STATUS_CANCEL = 0;
	/** 现金支付*/
	public static final Short PAYMODE_CASH = 1;

}
