/*
 * Price for a seat kind within a reservation time slot, keyed by the time slot ID and a Short
 * seat-kind code, with constants for the table and its three columns.
 */
package com.elnolin.eatery.reserve.bo.base;

import com.elnolin.bo.BaseEntity;

/**
 * 预订价格
 * Object:BaseReservePrice 表RESERVEPRICE
 */
public abstract class BaseReservePrice extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "RESERVEPRICE";
    /** 预订时段ID */
    public static final String RESERVETIMEID = "RESERVETIMEID";
    /** 座位类型 */
    public static final String SEATKIND = "SEATKIND";
    /** 价格 */
    public static final String PRICE = "PRICE";

    /** 预订时段ID */
    private String reserveTimeId;
    /** 座位类型 */
    private Short seatKind;
    /** 价格 */
    private Double price;

    public BaseReservePrice() {
    }

    public String getReserveTimeId() {
        return this.reserveTimeId;
    }

    public void setReserveTimeId(String reserveTimeId) {
        this.reserveTimeId = reserveTimeId;
    }

    /**
     * seatKind is a numeric code whose values are not defined in this class.
     */
    public Short getSeatKind() {
        return this.seatKind;
    }

    public void setSeatKind(Short seatKind) {
        this.seatKind = seatKind;
    }

    /**
     * Double price, null until set, with no range check.
     */
    public Double getPrice() {
        return this.price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

}
