/*
 * Concrete reservation seat entity that adds nothing beyond the members of BaseReserveSeat.
 */
package com.elnolin.eatery.reserve.bo;

import com.elnolin.eatery.reserve.bo.base.BaseReserveSeat;

/**
 * 预订座位
 */
public class ReserveSeat extends BaseReserveSeat {

    private static final long serialVersionUID = 1L;

}
