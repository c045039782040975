/*
 * Holds the message for a printer test page and the time the object was created. Both are final,
 * so they are fixed once constructed.
 */
package com.elnolin.eatery.print.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * 打印机测试页的数据
 */
public class PrinterTestObject implements Serializable {

    private static final long serialVersionUID = 1745530437305117785L;

    /** 测试内容 */
    private final String message;

    /** 测试时间 */
    private final Date testTime = new Date();

    public PrinterTestObject(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public Date getTestTime() {
        return testTime;
    }
}
