/*
 * Concrete reservation band entity; all its fields and accessors come from BaseReserveBand.
 */
package com.elnolin.eatery.reserve.bo;

import com.elnolin.eatery.reserve.bo.base.BaseReserveBand;

/**
 * 预订时段座位限定
 */
public class ReserveBand extends BaseReserveBand {

    private static final long serialVersionUID = 1L;

}
