/*
 * Subclass of BaseReservePrice carrying only a serialVersionUID.
 */
package com.elnolin.eatery.reserve.bo;

import com.elnolin.eatery.reserve.bo.base.BaseReservePrice;

/**
 * 预定价格
 * 
 * 
 */
public class ReservePrice extends BaseReservePrice {

	private static final long serialVersionUID = 1L;

}
