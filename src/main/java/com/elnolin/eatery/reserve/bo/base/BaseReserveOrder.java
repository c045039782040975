/*
 * Per-seat order under a reservation. It links a reservation to a seat and tracks two separate
 * Short status codes, one for arrival and one for the reservation. It also stores the head count,
 * the advance payment and a memo. The accessors are plain, and the constants give the table and
 * column names.
 */
package com.elnolin.eatery.reserve.bo.base;

import com.elnolin.bo.BaseEntity;

/**
 * 预订点单
 * Object:BaseReserveOrder 表RESERVEORDER
 */
public abstract class BaseReserveOrder extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "RESERVEORDER";
    /** 预订ID */
    public static final String RESERVEID = "RESERVEID";
    /** 座位ID */
    public static final String SEATID = "SEATID";
    /** 到店状态 */
    public static final String STATUS = "STATUS";
    /** 预订状态 */
    public static final String RESERVESTATUS = "RESERVESTATUS";
    /** 人数 */
    public static final String PEOPLECOUNT = "PEOPLECOUNT";
    /** 预付金额 */
    public static final String ADVANCEPAY = "ADVANCEPAY";
    /** 备注 */
    public static final String MEMO = "MEMO";

    /** 预订ID */
    private String reserveId;
    /** 座位ID */
    private String seatId;
    /** 到店状态 */
    private Short status;
    /** 预订状态 */
    private Short reserveStatus;
    /** 人数 */
    private Integer peopleCount;
    /** 预付金额 */
    private Double advancePay;
    /** 备注 */
    private String memo;

    public BaseReserveOrder() {
    }

    public String getReserveId() {
        return this.reserveId;
    }

    public void setReserveId(String reserveId) {
        this.reserveId = reserveId;
    }

    /**
     * Seat assigned to this order, stored as given.
     */
    public String getSeatId() {
        return this.seatId;
    }

    public void setSeatId(String seatId) {
        this.seatId = seatId;
    }

    /**
     * status tracks arrival at the shop, while the separate reserveStatus field tracks the
     * reservation itself; the two are set independently.
     */
    public Short getStatus() {
        return this.status;
    }

    public void setStatus(Short status) {
        this.status = status;
    }

    public Short getReserveStatus() {
        return this.reserveStatus;
    }

    public void setReserveStatus(Short reserveStatus) {
        this.reserveStatus = reserveStatus;
    }

    /**
     * peopleCount is an Integer wrapper, so an unset count reads as null, not 0.
     */
    public Integer getPeopleCount() {
        return this.peopleCount;
    }

    public void setPeopleCount(Integer peopleCount) {
        this.peopleCount = peopleCount;
    }

    /**
     * advancePay is a Double amount with no sign or range check in this class.
     */
    public Double getAdvancePay() {
        return this.advancePay;
    }

    public void setAdvancePay(Double advancePay) {
        this.advancePay = advancePay;
    }

    public String getMemo() {
        return this.memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

}
