/*
 * Concrete subclass of BasePointPrintBill that adds nothing beyond a fixed serialVersionUID.
 */
package com.elnolin.eatery.work.bo;

import com.elnolin.eatery.work.bo.base.BasePointPrintBill;

/**
 * 点钟记录流水操作表
 * 
 *
 */
public class PointPrintBill extends BasePointPrintBill {

    private static final long serialVersionUID = 1L;
}
