/*
 * Links a plan printer to one stall. Each record pairs a stall id with the id of the plan-printer
 * record it belongs to, and both strings are stored as given, without checks.
 */
package com.elnolin.eatery.produce.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 方案打印机对应档口
 */
public abstract class BaseProducePlanPrinterArea extends BaseDiff {

    private static final long serialVersionUID = 1L;

    public static final String TABLE_NAME = "PRODUCEPLANPRINTERAREA";

    public static final String AREAID = "AREAID";
    /**
     * This has the same name as the matching constant in BaseProducePlanPrinterKind, since both
     * columns hold a plan-printer id.
     */
    public static final String PRODUCEPLANPRINTERID = "PRODUCEPLANPRINTERID";


    /**
     * 档口id
     */
    private String areaId;
    /**
     * 关联方案打印机
     */
    private String producePlanPrinterId;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String value) {
        this.areaId = value;
    }

    public String getProducePlanPrinterId() {
        return producePlanPrinterId;
    }

    public void setProducePlanPrinterId(String value) {
        this.producePlanPrinterId = value;
    }
}
