/*
 * Holds one REMOTEPAYPERMIT row, a remote payment permit per the class comment, as a mutable bean
 * of a bill id, a permitted amount and a status, each with plain accessors.
 */
package com.elnolin.eatery.work.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 远程支付许可
 * Object:BaseRemotePayPermit 表REMOTEPAYPERMIT
 */
public abstract class BaseRemotePayPermit extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "REMOTEPAYPERMIT";
    /** 账单ID */
    public static final String TOTALPAYID = "TOTALPAYID";
    /** 许可金额 */
    public static final String FEE = "FEE";
    /** 状态 */
    public static final String STATUS = "STATUS";

    /** 账单ID */
    private String totalPayId;
    /** 许可金额 */
    private Double fee;
    /** 状态 */
    private Short status;

    public BaseRemotePayPermit() {
    }

    public String getTotalPayId() {
        return this.totalPayId;
    }

    public void setTotalPayId(String totalPayId) {
        this.totalPayId = totalPayId;
    }

    public Double getFee() {
        return this.fee;
    }

    /**
     * The permitted fee is stored as given; it is not compared with any bill total, and null, zero
     * or negative values are accepted.
     */
    public void setFee(Double fee) {
        this.fee = fee;
    }

    public Short getStatus() {
        return this.status;
    }

    public void setStatus(Short status) {
        this.status = status;
    }

}
