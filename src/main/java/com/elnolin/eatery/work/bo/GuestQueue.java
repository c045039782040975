/*
 * Concrete subclass of BaseGuestQueue that adds three Short status codes, 1 to 3, for the
 * inherited Short status field.
 */
package com.elnolin.eatery.work.bo;

import com.elnolin.eatery.work.bo.base.BaseGuestQueue;

/**
 * 叫号排队
 * 
 *
 */
public class GuestQueue extends BaseGuestQueue {

    private static final long serialVersionUID = 1L;

    public static final Short STATUS_COMMON = 1;//普通
    public static final Short STATUS_ORDER = 2;// 预定
    public static final Short STATUS_DELETE = 3;// 删除

}
