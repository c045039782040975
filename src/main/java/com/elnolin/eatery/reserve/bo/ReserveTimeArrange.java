/*
 * Marked @Deprecated; adds only a serialVersionUID to BaseReserveTimeArrange.
 */
package com.elnolin.eatery.reserve.bo;

import com.elnolin.eatery.reserve.bo.base.BaseReserveTimeArrange;

/**
 * 预定时段安排
 * 
 * 
 */
@Deprecated
public class ReserveTimeArrange extends BaseReserveTimeArrange {

	private static final long serialVersionUID = 1L;

}
