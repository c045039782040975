/*
 * Subclass of BaseReserveRemaind that adds only a serialVersionUID and no fields.
 */
package com.elnolin.eatery.reserve.bo;

import com.elnolin.eatery.reserve.bo.base.BaseReserveRemaind;

/**
 * 预定提醒
 * 
 * 
 */
public class ReserveRemaind extends BaseReserveRemaind {

	private static final long serialVersionUID = 1L;

}
