/*
 * Stores one category type for a plan printer, tied to it through producePlanPrinterId. Both
 * strings are kept exactly as passed in, without validation, so an unset field reads as null.
 */
package com.elnolin.eatery.produce.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 方案打印机大类
 */
public abstract class BaseProducePlanPrinterKind extends BaseDiff {

    private static final long serialVersionUID = 1L;

    public static final String TABLE_NAME = "PRODUCEPLANPRINTERKIND";

    public static final String PRODUCEPLANPRINTERID = "PRODUCEPLANPRINTERID";
    public static final String TYPE = "TYPE";


    /**
     * 关联方案打印机
     */
    private String producePlanPrinterId;
    /**
     * 类别
     */
    private String type;

    public String getProducePlanPrinterId() {
        return producePlanPrinterId;
    }

    public void setProducePlanPrinterId(String value) {
        this.producePlanPrinterId = value;
    }

    /**
     * type is free text, and this class enforces no set of allowed values.
     */
    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }
}
