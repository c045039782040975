/*
 * Marked @Deprecated; adds nothing to BaseReserveMenuCollection beyond a serialVersionUID.
 */
package com.elnolin.eatery.reserve.bo;

import com.elnolin.eatery.reserve.bo.base.BaseReserveMenuCollection;

/**
 * 预定团队菜品
 * 
 * 
 */
@Deprecated
public class ReserveMenuCollection extends BaseReserveMenuCollection {

	private static final long serialVersionUID = 1L;

}
