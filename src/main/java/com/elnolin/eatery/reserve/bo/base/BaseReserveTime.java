/*
 * Reservation time slot with a name, a Short kind code, begin and end times, and a sort code. The
 * constants name the table and each column.
 */
package com.elnolin.eatery.reserve.bo.base;

import com.elnolin.bo.BaseEntity;

/**
 * 预订时段
 * Object:BaseReserveTime 表RESERVETIME
 */
public abstract class BaseReserveTime extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "RESERVETIME";
    /** 名称 */
    public static final String NAME = "NAME";
    /** 类型 */
    public static final String KIND = "KIND";
    /** 开始时间(分钟) */
    public static final String BEGINTIME = "BEGINTIME";
    /** 结束时间(分钟) */
    public static final String ENDTIME = "ENDTIME";
    /** 排序码 */
    public static final String SORTCODE = "SORTCODE";

    /** 名称 */
    private String name;
    /** 类型 */
    private Short kind;
    /** 开始时间(分钟) */
    private Integer beginTime;
    /** 结束时间(分钟) */
    private Integer endTime;
    /** 排序码 */
    private Integer sortCode;

    public BaseReserveTime() {
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * kind is a Short code whose values are not defined in this class.
     */
    public Short getKind() {
        return this.kind;
    }

    public void setKind(Short kind) {
        this.kind = kind;
    }

    /**
     * Times are Integer minute counts; the class does not check that beginTime is below endTime.
     */
    public Integer getBeginTime() {
        return this.beginTime;
    }

    public void setBeginTime(Integer beginTime) {
        this.beginTime = beginTime;
    }

    public Integer getEndTime() {
        return this.endTime;
    }

    public void setEndTime(Integer endTime) {
        this.endTime = endTime;
    }

    /**
     * Null until set; the class itself never sorts by this value.
     */
    public Integer getSortCode() {
        return this.sortCode;
    }

    public void setSortCode(Integer sortCode) {
        this.sortCode = sortCode;
    }

}
