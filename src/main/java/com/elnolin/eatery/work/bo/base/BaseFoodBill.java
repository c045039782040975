/*
 * Holds one stored-dish record: quantity, dish instance id, operator id and operation time. It
 * also has table and upper-case column name constants. Fields are wrappers with plain accessors
 * and no validation.
 */
package com.elnolin.eatery.work.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 存菜单
 * Object:BaseFoodBill 表FOODBILL
 *
 */
public  abstract class BaseFoodBill extends BaseDiff {
    private static final long serialVersionUID = 1L;
    /** TABLE_NAME */
    public static final String TABLE_NAME = "FOODBILL";
    /** 数量（可以小数） */
    public static final String NUM = "NUM";
    /** 菜品ID */
    public static final String INSTANCEID = "INSTANCEID";
    /** 操作员 */
    public static final String OPUSERID = "OPUSERID";
    /** 操作时间 */
    public static final String OPTIME = "OPTIME";
    /**
    * 数量（可以小数）
    * 
    */
    private Double num;
    /**
    * 菜品ID
    * 
    */
    private String instanceId;
    /**
    * 操作员
    * 
    */
    private String opUserId;
    /**
    * 操作时间
    * 
    */
    private Long opTime;

    /**
     * 构造函数
     */
    public BaseFoodBill() {
    }

    /**
     * Quantity is a Double, so fractional amounts such as 0.5 are accepted, as the column note
     * allows.
     */
    public Double getNum() {
        return this.num;
    }

    public void setNum(Double value) {
        this.num = value;
    }

    public String getInstanceId() {
        return this.instanceId;
    }

    public void setInstanceId(String value) {
        this.instanceId = value;
    }

    public String getOpUserId() {
        return this.opUserId;
    }

    public void setOpUserId(String value) {
        this.opUserId = value;
    }

    /**
     * A Long that stays null until set; its unit is not fixed by this class.
     */
    public Long getOpTime() {
        return this.opTime;
    }

    public void setOpTime(Long value) {
        this.opTime = value;
    }

}
