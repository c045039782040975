/*
 * Replacement printer record, with every field inherited from its base class.
 */
package com.elnolin.eatery.produce.bo;

import com.elnolin.eatery.produce.bo.base.BaseReplacePrinter;

/**
 * 替换打印机
 */
public class ReplacePrinter extends BaseReplacePrinter {

    private static final long serialVersionUID = 1L;

}
