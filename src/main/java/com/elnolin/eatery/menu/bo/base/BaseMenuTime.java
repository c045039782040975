/*
 * Abstract record for table MENUTIME that describes a named time window: a date range in startDate
 * and endDate, a daily span in minutes in beginTime and endTime, and a weekDay string. Each field
 * has a column-name constant and accessors that only store and return the value.
 */
package com.elnolin.eatery.menu.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 菜肴促销时段
 * Object:BaseMenuTime 表MENUTIME
 */
public abstract class BaseMenuTime extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "MENUTIME";
    /** 名称 */
    public static final String NAME = "NAME";
    /** 开始日期 */
    public static final String STARTDATE = "STARTDATE";
    /** 结束日期 */
    public static final String ENDDATE = "ENDDATE";
    /** 开始时间(分钟) */
    public static final String BEGINTIME = "BEGINTIME";
    /** 结束时间(分钟) */
    public static final String ENDTIME = "ENDTIME";
    /** 适用星期 */
    public static final String WEEKDAY = "WEEKDAY";

    /** 名称 */
    private String name;
    /** 开始日期 */
    private java.util.Date startDate;
    /** 结束日期 */
    private java.util.Date endDate;
    /** 开始时间(分钟) */
    private Integer beginTime;
    /** 结束时间(分钟) */
    private Integer endTime;
    /** 适用星期 */
    private String weekDay;

    public BaseMenuTime() {
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public java.util.Date getStartDate() {
        return this.startDate;
    }

    /**
     * java.util.Date is mutable, and the setter keeps the caller's object itself. Changing that
     * Date afterwards also changes this record, and the getter hands back the same object.
     */
    public void setStartDate(java.util.Date startDate) {
        this.startDate = startDate;
    }

    public java.util.Date getEndDate() {
        return this.endDate;
    }

    public void setEndDate(java.util.Date endDate) {
        this.endDate = endDate;
    }

    public Integer getBeginTime() {
        return this.beginTime;
    }

    /**
     * This is a minute count with no range or order check, so nothing here keeps beginTime below
     * endTime.
     */
    public void setBeginTime(Integer beginTime) {
        this.beginTime = beginTime;
    }

    public Integer getEndTime() {
        return this.endTime;
    }

    public void setEndTime(Integer endTime) {
        this.endTime = endTime;
    }

    public String getWeekDay() {
        return this.weekDay;
    }

    /**
     * The weekday text is stored as given, and its format is not checked here.
     */
    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

}
