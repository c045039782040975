/*
 * Schedules a reservation time slot on a specific date, pairing the slot ID with the date held as
 * a Long, with constants for the table and its two columns.
 */
package com.elnolin.eatery.reserve.bo.base;

import com.elnolin.bo.BaseEntity;

/**
 * 预订时段安排
 * Object:BaseReserveTimeArrange 表RESERVETIMEARRANGE
 */
public abstract class BaseReserveTimeArrange extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "RESERVETIMEARRANGE";
    /** 预订时段ID */
    public static final String RESERVETIMEID = "RESERVETIMEID";
    /** 日期 */
    public static final String ARRANGEDATE = "ARRANGEDATE";

    /** 预订时段ID */
    private String reserveTimeId;
    /** 日期 */
    private Long arrangeDate;

    public BaseReserveTimeArrange() {
    }

    public String getReserveTimeId() {
        return this.reserveTimeId;
    }

    public void setReserveTimeId(String reserveTimeId) {
        this.reserveTimeId = reserveTimeId;
    }

    /**
     * Raw Long date; this class does not fix its unit or base.
     */
    public Long getArrangeDate() {
        return this.arrangeDate;
    }

    public void setArrangeDate(Long arrangeDate) {
        this.arrangeDate = arrangeDate;
    }

}
