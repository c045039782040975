/*
 * Holds one fee detail: name, amount, calculation base, base value and owning fee-plan id, each a
 * nullable wrapper or String with a plain getter and setter. TABLE_NAME and the other string
 * constants carry the table and column names, each column name matching its field name in upper
 * case.
 */
package com.elnolin.eatery.work.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 费用明细
 * Object:BaseFeeDetail 表FEEDETAIL
 *
 */
public  abstract class BaseFeeDetail extends BaseDiff {
    private static final long serialVersionUID = 1L;
    /** TABLE_NAME */
    public static final String TABLE_NAME = "FEEDETAIL";
    /** 费用名称 */
    public static final String NAME = "NAME";
    /** 费用金额 */
    public static final String FEE = "FEE";
    /** 计费基准 */
    public static final String CALBASE = "CALBASE";
    /** 基准数值 */
    public static final String STANDARD = "STANDARD";
    /** 费用ID */
    public static final String FEEPLANID = "FEEPLANID";
    /**
    * 费用名称
    * 
    */
    private String name;
    /**
    * 费用金额
    * 
    */
    private Double fee;
    /**
    * 计费基准
    * 
    */
    private Short calBase;
    /**
    * 基准数值
    * 
    */
    private java.lang.Integer standard;
    /**
    * 费用ID
    * 
    */
    private String feePlanId;

    /**
     * 构造函数
     */
    public BaseFeeDetail() {
    }

    public String getName() {
        return this.name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public Double getFee() {
        return this.fee;
    }

    public void setFee(Double value) {
        this.fee = value;
    }

    public Short getCalBase() {
        return this.calBase;
    }

    public void setCalBase(Short value) {
        this.calBase = value;
    }

    /**
     * Returns the Integer wrapper as stored; it is null until setStandard is called, and unboxing
     * it to int then throws NullPointerException.
     */
    public java.lang.Integer getStandard() {
        return this.standard;
    }

    public void setStandard(java.lang.Integer value) {

        this.standard = value;
    }

    public String getFeePlanId() {
        return this.feePlanId;
    }

    public void setFeePlanId(String value) {
        this.feePlanId = value;
    }

}
