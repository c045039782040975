/*
 * Holds one RAWSUPPLY row pairing a raw material ID with a supplier ID and that supplier's price,
 * plus column-name constants for queries.
 */
package com.elnolin.raw.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 原料供应商
 * Object:BaseRawSupply 表RAWSUPPLY
 */
public abstract class BaseRawSupply extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "RAWSUPPLY";
    /** 原料ID */
    public static final String RAWID = "RAWID";
    /** 供应商ID */
    public static final String SUPPLYID = "SUPPLYID";
    /** 价格 */
    public static final String PRICE = "PRICE";

    /** 原料ID */
    private String rawId;
    /** 供应商ID */
    private String supplyId;
    /** 价格 */
    private Double price;

    public BaseRawSupply() {
    }

    public String getRawId() {
        return this.rawId;
    }

    public void setRawId(String rawId) {
        this.rawId = rawId;
    }

    public String getSupplyId() {
        return this.supplyId;
    }

    public void setSupplyId(String supplyId) {
        this.supplyId = supplyId;
    }

    public Double getPrice() {
        return this.price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

}
