/*
 * Link record assigning an employee to a production point by user ID and point ID, with constants
 * naming the table and both columns.
 */
package com.elnolin.eatery.produce.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 员工出品点
 * Object:BaseUserPoint 表USERPOINT
 */
public abstract class BaseUserPoint extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "USERPOINT";
    /** 员工ID */
    public static final String USERID = "USERID";
    /** 出品点ID */
    public static final String POINTID = "POINTID";

    /** 员工ID */
    private String userId;
    /** 出品点ID */
    private String pointId;

    public BaseUserPoint() {
    }

    public String getUserId() {
        return this.userId;
    }

    /**
     * Stores the reference as given, null included, without looking up the employee.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPointId() {
        return this.pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

}
