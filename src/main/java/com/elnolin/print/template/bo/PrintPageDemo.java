/*
 * Declares no members of its own beyond a serialization version id.
 */
package com.elnolin.print.template.bo;

import com.elnolin.print.template.bo.base.BasePrintPageDemo;

/**
 * 打印页示例
 */
public class PrintPageDemo extends BasePrintPageDemo {

    private static final long serialVersionUID = 1L;

}
