/*
 * Subclass of BaseReserveTimeSeat that adds only a serialVersionUID.
 */
package com.elnolin.eatery.reserve.bo;

import com.elnolin.eatery.reserve.bo.base.BaseReserveTimeSeat;

/**
 * 订单座位类型
 * 
 * 
 */
public class ReserveTimeSeat extends BaseReserveTimeSeat {

	private static final long serialVersionUID = 1L;
}
