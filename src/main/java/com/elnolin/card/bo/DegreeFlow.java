/*
 * DegreeFlow adds to BaseDegreeFlow the points action codes 1 to 4 and a status pair in which 1 is
 * a valid entry and 0 a cancelled one.
 */
package com.elnolin.card.bo;

import com.elnolin.card.bo.base.BaseDegreeFlow;

public class DegreeFlow extends BaseDegreeFlow {
	private static final long serialVersionUID = 1L;
	
	/** 消费 */
	public static final short ACTION_CONSUME=1;
	/** 积分兑换 */
	public static final short ACTION_CHANGE=2;
	/** 赠送积分 */
	public static final short ACTION_GIFT=3;
	/** 撤销赠送 */
	public static final short ACTION_GIFT_CHANGE=4;//积分扣掉

	public static final short STATUS_VALID=1;//正常
	public static final short STATUS_CANCEL=0;//取消或者作废

}
