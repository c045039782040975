/*
 * Assigns a charging plan to an area in the AREAFEEPLAN table, optionally limited by a time window
 * and a date range. Each field has a column-name constant and a plain accessor pair with no
 * validation. Nothing here checks that a start precedes its end or that the time flag agrees with
 * the times given.
 */
package com.elnolin.eatery.work.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 区域收费方案
 * Object:BaseAreaFeePlan 表AREAFEEPLAN
 */
public abstract class BaseAreaFeePlan extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "AREAFEEPLAN";
    /** 区域ID */
    public static final String AREAID = "AREAID";
    /** 收费方案ID */
    public static final String FEEPLANID = "FEEPLANID";
    /** 是否按时段 */
    public static final String ISTIME = "ISTIME";
    /** 开始时间(分钟) */
    public static final String STARTTIME = "STARTTIME";
    /** 结束时间(分钟) */
    public static final String ENDTIME = "ENDTIME";
    /** 开始日期 */
    public static final String STARTDATE = "STARTDATE";
    /** 结束日期 */
    public static final String ENDDATE = "ENDDATE";

    /** 区域ID */
    private String areaId;
    /** 收费方案ID */
    private String feePlanId;
    /** 是否按时段 */
    private Short isTime;
    /** 开始时间(分钟) */
    private Integer startTime;
    /** 结束时间(分钟) */
    private Integer endTime;
    /** 开始日期 */
    private Long startDate;
    /** 结束日期 */
    private Long endDate;

    /**
     * All fields start null, including the time window and the date range.
     */
    public BaseAreaFeePlan() {
    }

    public String getAreaId() {
        return this.areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getFeePlanId() {
        return this.feePlanId;
    }

    public void setFeePlanId(String feePlanId) {
        this.feePlanId = feePlanId;
    }

    /**
     * The flag is a Short rather than a boolean, so null stays distinct from both settings.
     */
    public Short getIsTime() {
        return this.isTime;
    }

    public void setIsTime(Short isTime) {
        this.isTime = isTime;
    }

    /**
     * Times are whole minutes held as Integer, per the column docs, separate from the start and
     * end dates held as Long.
     */
    public Integer getStartTime() {
        return this.startTime;
    }

    public void setStartTime(Integer startTime) {
        this.startTime = startTime;
    }

    public Integer getEndTime() {
        return this.endTime;
    }

    public void setEndTime(Integer endTime) {
        this.endTime = endTime;
    }

    public Long getStartDate() {
        return this.startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Long getEndDate() {
        return this.endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

}
