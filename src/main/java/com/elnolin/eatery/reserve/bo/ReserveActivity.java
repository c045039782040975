/*
 * Extends BaseReserveActivity with three mode constants, each set to 1, so a stored value of 1
 * equals all of them.
 */
package com.elnolin.eatery.reserve.bo;

import com.elnolin.eatery.reserve.bo.base.BaseReserveActivity;

/**
 * 预定活动
 * 
 * 
 */
public class ReserveActivity extends BaseReserveActivity {

	private static final long serialVersionUID = 1L;

	public static final Short ONLY_MODE = 1;

	public static final Short DAY_MODE = 1;

	public static final Short SEAT_MODE = 1;

}
