/*
 * Entity limiting seats for a reservation time slot on a given date. It links a time slot ID and a
 * seat ID and holds the date as a Long. The constants give the table name and one column per
 * field.
 */
package com.elnolin.eatery.reserve.bo.base;

import com.elnolin.bo.BaseEntity;

/**
 * 预订时段座位限定
 * Object:BaseReserveBand 表RESERVEBAND
 */
public abstract class BaseReserveBand extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "RESERVEBAND";
    /** 预订时段ID */
    public static final String RESERVETIMEID = "RESERVETIMEID";
    /** 预订座位ID */
    public static final String RESERVESEATID = "RESERVESEATID";
    /** 日期 */
    public static final String BANDDATE = "BANDDATE";

    /** 预订时段ID */
    private String reserveTimeId;
    /** 预订座位ID */
    private String reserveSeatId;
    /** 日期 */
    private Long bandDate;

    public BaseReserveBand() {
    }

    public String getReserveTimeId() {
        return this.reserveTimeId;
    }

    public void setReserveTimeId(String reserveTimeId) {
        this.reserveTimeId = reserveTimeId;
    }

    public String getReserveSeatId() {
        return this.reserveSeatId;
    }

    public void setReserveSeatId(String reserveSeatId) {
        this.reserveSeatId = reserveSeatId;
    }

    /**
     * The date is a raw Long; this class does not fix its unit or epoch.
     */
    public Long getBandDate() {
        return this.bandDate;
    }

    public void setBandDate(Long bandDate) {
        this.bandDate = bandDate;
    }

}
