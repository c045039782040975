/*
 * Fills a printer test page: rather than building a VO like the IPrintDataProvider family, fill
 * writes the test object's message and test time straight into a PrintBuilder as template
 * variables.
 */
package com.elnolin.eatery.print.provider;

import com.elnolin.eatery.print.vo.PrinterTestObject;
import com.elnolin.embed.print.template.PrintBuilder;

/**
 * 打印机测试页的数据，放入模板变量 message 与 testTime
 */
public class PrinterTestPrintDataProvider {

    private final PrinterTestObject testObject;

    public PrinterTestPrintDataProvider(PrinterTestObject testObject) {
        this.testObject = testObject;
    }

    public PrinterTestObject getTestObject() {
        return testObject;
    }

    public void fill(PrintBuilder printBuilder) {
        printBuilder.putVariable("message", testObject.getMessage());
        printBuilder.putVariable("testTime", testObject.getTestTime());
    }
}
