/*
 * Reservation settings with Short codes for the out-order audit mode and the fee mode.
 */
package com.elnolin.eatery.system.bo;

import com.elnolin.eatery.system.bo.base.BaseReserveSet;

/**
 * [预定设置]
 * 
 * 
 */
public class ReserveSet extends BaseReserveSet {

	private static final long serialVersionUID = 1L;

	public static final Short OUTORDERMODE_NOAUDIT = 0;

	public static final Short OUTORDERMODE_AUDIT = 1;

	/**
	 * Fee modes are 0 for none, 1 for fixed and 2 for percent. They are boxed Short, so compare
	 * them with equals.
	 */
	public static final Short MOD_FEE_NO = 0;

	public static final Short MOD_FEE_FIX = 1;

	public static final Short MOD_FEE_PERCENT = 2;

}
