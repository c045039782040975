/*
 * Single-method contract for printing a DocumentEntry, with an output stream passed alongside.
 */
package com.elnolin.eatery.print;

import com.elnolin.eatery.print.impl.DocumentEntry;

import java.io.OutputStream;

/**
 * 打印文档，out不为空时写入该流
 */
public interface IFilePrinter {

    void print(DocumentEntry entry, OutputStream out);
}
