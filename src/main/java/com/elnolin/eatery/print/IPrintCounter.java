/*
 * Single-method contract that updates print counts from a DocumentEntry.
 */
package com.elnolin.eatery.print;

import com.elnolin.eatery.print.impl.DocumentEntry;

/**
 * 打印次数计数
 */
public interface IPrintCounter {

    void updatePrintCount(DocumentEntry entry);
}
