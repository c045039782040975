/*
 * Concrete subclass of BaseDocumentInfoTimer that adds no fields, only three distinct int
 * operation codes: 1000, 2000 and 5000.
 */
package com.elnolin.eatery.work.bo;

import com.elnolin.eatery.work.bo.base.BaseDocumentInfoTimer;

/**
 * 点钟机打印队列
 * 
 *
 */
public class DocumentInfoTimer extends BaseDocumentInfoTimer {

    private static final long serialVersionUID = 1L;

    public static final int OP_TO_FILE = 1000;
    public static final int OP_TO_QUEUE = 2000;
    public static final int OP_TO_PRINTER = 5000;

}
