/*
 * Holds one fee plan: name, minimum-consumption amount and its charging mode, and a memo, with the
 * table name and upper-case column names as string constants. Every field is a nullable wrapper or
 * String behind a plain getter and setter, and nothing here checks values.
 */
package com.elnolin.eatery.work.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 费用方案
 * Object:BaseFeePlan 表FEEPLAN
 *
 */
public  abstract class BaseFeePlan extends BaseDiff {
    private static final long serialVersionUID = 1L;
    /** TABLE_NAME */
    public static final String TABLE_NAME = "FEEPLAN";
    /** 方案名称 */
    public static final String NAME = "NAME";
    /** 最低消费-金额 */
    public static final String MINCONSUME = "MINCONSUME";
    /** 最低消费-计费方式 */
    public static final String MINCONSUMEKIND = "MINCONSUMEKIND";
    /** 备注 */
    public static final String MEMO = "MEMO";
    /**
    * 方案名称
    * 
    */
    private String name;
    /**
    * 最低消费-金额
    * 
    */
    private Double minConsume;
    /**
    * 最低消费-计费方式
    * 
    */
    private Short minConsumeKind;
    /**
    * 备注
    * 
    */
    private String memo;

    /**
     * 构造函数
     */
    public BaseFeePlan() {
    }

    public String getName() {
        return this.name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public Double getMinConsume() {
        return this.minConsume;
    }

    public void setMinConsume(Double value) {
        this.minConsume = value;
    }

    /**
     * A Short wrapper, so the result may be null; its allowed codes are not listed in this class.
     */
    public Short getMinConsumeKind() {
        return this.minConsumeKind;
    }

    public void setMinConsumeKind(Short value) {
        this.minConsumeKind = value;
    }

    public String getMemo() {
        return this.memo;
    }

    public void setMemo(String value) {
        this.memo = value;
    }

}
