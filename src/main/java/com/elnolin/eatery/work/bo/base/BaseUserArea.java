/*
 * Holds one USERAREA row that links an employee id to an area id. Constants name the table and its
 * two columns. The fields have plain getters and setters that check nothing, so either value may
 * be null or any string.
 */
package com.elnolin.eatery.work.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 员工负责区域
 * Object:BaseUserArea 表USERAREA
 */
public abstract class BaseUserArea extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "USERAREA";
    /** 员工ID */
    public static final String USERID = "USERID";
    /** 区域ID */
    public static final String AREAID = "AREAID";

    /** 员工ID */
    private String userId;
    /** 区域ID */
    private String areaId;

    public BaseUserArea() {
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAreaId() {
        return this.areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

}
