/*
 * Holds one RAWPRICECHANGE row recording a change to a raw material's price: the material ID, old
 * price, new price and change date, with column-name constants for queries.
 */
package com.elnolin.raw.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 原料调价
 * Object:BaseRawPriceChange 表RAWPRICECHANGE
 */
public abstract class BaseRawPriceChange extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "RAWPRICECHANGE";
    /** 原料ID */
    public static final String RAWID = "RAWID";
    /** 原价 */
    public static final String OLDPRICE = "OLDPRICE";
    /** 新价 */
    public static final String NEWPRICE = "NEWPRICE";
    /** 调价日期 */
    public static final String OPDATE = "OPDATE";

    /** 原料ID */
    private String rawId;
    /** 原价 */
    private Double oldPrice;
    /** 新价 */
    private Double newPrice;
    /** 调价日期 */
    private Long opDate;

    /**
     * All four fields start null until set.
     */
    public BaseRawPriceChange() {
    }

    public String getRawId() {
        return this.rawId;
    }

    public void setRawId(String rawId) {
        this.rawId = rawId;
    }

    public Double getOldPrice() {
        return this.oldPrice;
    }

    public void setOldPrice(Double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public Double getNewPrice() {
        return this.newPrice;
    }

    public void setNewPrice(Double newPrice) {
        this.newPrice = newPrice;
    }

    public Long getOpDate() {
        return this.opDate;
    }

    public void setOpDate(Long opDate) {
        this.opDate = opDate;
    }

}
