/*
 * Adds two sets of operation code constants to the base bill type, with no new fields or methods.
 */
package com.elnolin.eatery.work.bo;

import com.elnolin.eatery.work.bo.base.BaseInstanceBill;

public class InstanceBill extends BaseInstanceBill {

    private static final long serialVersionUID = 1L;

    /**
     * These are Integer codes; Integer 2 never equals Short 2 through equals, so they cannot be
     * mixed with ADD and DELETE below.
     */
    public static final Integer OPNUM_ADD = 1;
    public static final Integer OPNUM_EDIT = 2;
    public static final Integer OPNUM_TRANS = 3;
    public static final Integer OPNUM_DELETE = 4;

    public final static Short ADD = 1;
    public final static Short DELETE = 2;

}
