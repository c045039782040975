/*
 * Concrete subclass of BasePrintBillTimer with three int operation codes, 100, 200 and 300, which
 * differ from DocumentInfoTimer's codes.
 */
package com.elnolin.eatery.work.bo;

import com.elnolin.eatery.work.bo.base.BasePrintBillTimer;

/**
 * 点钟机的记录流水
 * 
 *
 */
public class PrintBillTimer extends BasePrintBillTimer {

    private static final long serialVersionUID = 1L;

    public static final int OP_TO_POINT_PRINTBILL = 100;
    public static final int OP_ERROR = 200;
    public static final int OP_TO_FILE = 300;

}
