package com.elnolin.eatery.print;

import com.elnolin.eatery.view.bo.Printer;

import java.util.Map;
import java.util.concurrent.Future;

/**
 * 打印机测试
 */
public interface IPrinterTester {

    /**
     * 向各打印机打印测试页
     */
    void test(String[] printerIds);

    /**
     * 测试结果，键为打印机
     */
    Map<Printer, Future<String>> getTestResult();
}
