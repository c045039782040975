/*
 * Holds a merchant seat row and adds three Short seat-kind codes, numbered 1 to 3.
 */
package com.elnolin.eatery.work.bo;

import com.elnolin.eatery.work.bo.base.BaseSeat;

/**
 * 商户座位
 */
public class Seat extends BaseSeat {

    private static final long serialVersionUID = 1L;

    public static final Short SEAT_KIND_COMMON=1;//普通客位
    public static final Short SEAT_KIND_BALCONY=2;//阳台客位(默认)
    public static final Short SEAT_KIND_CARD=3;//刷卡器(默认)

}
