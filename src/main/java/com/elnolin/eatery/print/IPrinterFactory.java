/*
 * Builds a Printer from a configuration; the second form also takes a wait flag and a timeout.
 */
package com.elnolin.eatery.print;

public interface IPrinterFactory {

    /**
     * 创建指定的打印机.
     */
    Printer createPrinter(PrinterConfig context);

    /**
     * 创建指定的打印机.
     *
     * @param context       配置
     */
    Printer createPrinter(PrinterConfig context, boolean wait, long timeout);
}
