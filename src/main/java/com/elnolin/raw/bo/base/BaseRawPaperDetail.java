/*
 * Holds one RAWPAPERDETAIL line of a raw-material document: the document and material, the inbound
 * and outbound warehouses, a label, plain and weighed quantities, unit price, amount and memo.
 * Each field pairs with an upper-case column-name constant, so a query such as
 * QueryBuilder.eq(BaseRawPaperDetail.RAWPAPERID, id) can select the lines of one document. Every
 * property is a nullable wrapper or string with a plain getter and setter.
 */
package com.elnolin.raw.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 原料单据明细
 * Object:BaseRawPaperDetail 表RAWPAPERDETAIL
 */
public abstract class BaseRawPaperDetail extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "RAWPAPERDETAIL";
    /** 单据ID */
    public static final String RAWPAPERID = "RAWPAPERID";
    /** 原料ID */
    public static final String RAWID = "RAWID";
    /** 入库仓库ID */
    public static final String TOWAREHOUSEID = "TOWAREHOUSEID";
    /** 出库仓库ID */
    public static final String FROMWAREHOUSEID = "FROMWAREHOUSEID";
    /** 标签ID */
    public static final String LOGOID = "LOGOID";
    /** 数量 */
    public static final String QUANTITY = "QUANTITY";
    /** 称重数量 */
    public static final String WEIGHTQUANTITY = "WEIGHTQUANTITY";
    /** 单价 */
    public static final String PRICE = "PRICE";
    /** 金额 */
    public static final String FEE = "FEE";
    /** 备注 */
    public static final String MEMO = "MEMO";

    /** 单据ID */
    private String rawPaperId;
    /** 原料ID */
    private String rawId;
    /** 入库仓库ID */
    private String toWarehouseId;
    /** 出库仓库ID */
    private String fromWarehouseId;
    /** 标签ID */
    private String logoId;
    /** 数量 */
    private Double quantity;
    /** 称重数量 */
    private Double weightQuantity;
    /** 单价 */
    private Double price;
    /** 金额 */
    private Double fee;
    /** 备注 */
    private String memo;

    /**
     * Every field starts null, so getQuantity() and the other Double getters can return null.
     */
    public BaseRawPaperDetail() {
    }

    public String getRawPaperId() {
        return this.rawPaperId;
    }

    public void setRawPaperId(String rawPaperId) {
        this.rawPaperId = rawPaperId;
    }

    public String getRawId() {
        return this.rawId;
    }

    public void setRawId(String rawId) {
        this.rawId = rawId;
    }

    public String getToWarehouseId() {
        return this.toWarehouseId;
    }

    public void setToWarehouseId(String toWarehouseId) {
        this.toWarehouseId = toWarehouseId;
    }

    public String getFromWarehouseId() {
        return this.fromWarehouseId;
    }

    public void setFromWarehouseId(String fromWarehouseId) {
        this.fromWarehouseId = fromWarehouseId;
    }

    public String getLogoId() {
        return this.logoId;
    }

    public void setLogoId(String logoId) {
        this.logoId = logoId;
    }

    public Double getQuantity() {
        return this.quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public Double getWeightQuantity() {
        return this.weightQuantity;
    }

    public void setWeightQuantity(Double weightQuantity) {
        this.weightQuantity = weightQuantity;
    }

    public Double getPrice() {
        return this.price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getFee() {
        return this.fee;
    }

    public void setFee(Double fee) {
        this.fee = fee;
    }

    public String getMemo() {
        return this.memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

}
