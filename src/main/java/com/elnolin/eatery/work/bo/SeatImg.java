/*
 * Adds nothing but a serial version id to its base class.
 */
package com.elnolin.eatery.work.bo;

import com.elnolin.eatery.work.bo.base.BaseSeatImg;

public class SeatImg extends BaseSeatImg {

    private static final long serialVersionUID = 1L;
}
