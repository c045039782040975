/*
 * Print template record whose fields all come from its base class.
 */
package com.elnolin.eatery.produce.bo;

import com.elnolin.eatery.produce.bo.base.BasePrintTemplate;

/**
 * 打印模板
 */
public class PrintTemplate extends BasePrintTemplate {

    private static final long serialVersionUID = 1L;

}
