package com.elnolin.eatery.print;

import android.graphics.Bitmap;

import com.elnolin.eatery.print.template.Document;

import java.io.OutputStream;

/**
 * Common contract for printers. In AbstractPrinter, the three-argument print delegates to the
 * four-argument one with a null output stream, and setImage supplies the fallback image for image
 * printing.
 */
public interface Printer {

    /**
     * Print job to printer
     *
     * @param document Document
     * @param priority Priority
     * @param context  Context
     */
    void print(Document document, Priority priority, Object context)
            throws PrintException;

    /**
     * Print job to printer
     *
     * @param document     Document
     * @param priority     Priority
     * @param context      Context
     * @param outputStream 输出流
     */
    void print(Document document, Priority priority, Object context, OutputStream outputStream)
            throws PrintException;

    /**
     * Get printer name
     *
     * @return String device name
     */
    String getName();
    /**
     * 设置打印的图片
     */
    void setImage(Bitmap image);
}
