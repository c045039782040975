/*
 * Print bill record whose fields all come from its base class.
 */
package com.elnolin.eatery.produce.bo;

import com.elnolin.eatery.produce.bo.base.BasePrintBill2;

/**
 * 打印单据
 */
public class PrintBill2 extends BasePrintBill2 {

    private static final long serialVersionUID = 1L;

}
