/*
 * Holds one front-desk operation log entry: integer kind and action codes, target object id,
 * content, operator id and operation time. The table name and upper-case column names are string
 * constants. Each field is a nullable wrapper or String behind a plain getter and setter, and the
 * class neither checks nor interprets the codes.
 */
package com.elnolin.eatery.work.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 前台操作日志
 * Object:BaseFrontOpLog 表FRONTOPLOG
 *
 */
public  abstract class BaseFrontOpLog extends BaseDiff {
    private static final long serialVersionUID = 1L;
    /** TABLE_NAME */
    public static final String TABLE_NAME = "FRONTOPLOG";
    /** 操作类型 */
    public static final String KIND = "KIND";
    /** 操作 */
    public static final String ACTION = "ACTION";
    /** 对象ID */
    public static final String OBJECTID = "OBJECTID";
    /** 内容 */
    public static final String MEMO = "MEMO";
    /** 操作人ID */
    public static final String OPERATORID = "OPERATORID";
    /** 操作时间 */
    public static final String OPTIME = "OPTIME";
    /**
    * 操作类型
    * 
    */
    private java.lang.Integer kind;
    /**
    * 操作
    * 
    */
    private java.lang.Integer action;
    /**
    * 对象ID
    * 
    */
    private String objectId;
    /**
    * 内容
    * 
    */
    private String memo;
    /**
    * 操作人ID
    * 
    */
    private String operatorId;
    /**
    * 操作时间
    * 
    */
    private Long opTime;

    /**
     * 构造函数
     */
    public BaseFrontOpLog() {
    }

    /**
     * kind and action are Integer wrappers, so an unset code comes back null and unboxing it into
     * an int throws NullPointerException.
     */
    public java.lang.Integer getKind() {
        return this.kind;
    }

    public void setKind(java.lang.Integer value) {

        this.kind = value;
    }

    public java.lang.Integer getAction() {
        return this.action;
    }

    public void setAction(java.lang.Integer value) {

        this.action = value;
    }

    public String getObjectId() {
        return this.objectId;
    }

    public void setObjectId(String value) {
        this.objectId = value;
    }

    public String getMemo() {
        return this.memo;
    }

    public void setMemo(String value) {
        this.memo = value;
    }

    public String getOperatorId() {
        return this.operatorId;
    }

    public void setOperatorId(String value) {
        this.operatorId = value;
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
