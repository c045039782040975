/*
 * Holds one NETPAYPOST row, a net-payment operation per the class comment, as a mutable bean whose
 * fields map to the column-name constants and are read and written by plain accessors.
 */
package com.elnolin.eatery.work.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 网络支付操作记录
 * Object:BaseNetPayPost 表NETPAYPOST
 */
public abstract class BaseNetPayPost extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "NETPAYPOST";
    /** 账单ID */
    public static final String TOTALPAYID = "TOTALPAYID";
    /** 预付码 */
    public static final String CODE = "CODE";
    /** 金额 */
    public static final String FEE = "FEE";
    /** 状态 */
    public static final String STATUS = "STATUS";

    /** 账单ID */
    private String totalPayId;
    /** 预付码 */
    private String code;
    /** 金额 */
    private Double fee;
    /** 状态 */
    private Short status;

    public BaseNetPayPost() {
    }

    public String getTotalPayId() {
        return this.totalPayId;
    }

    /**
     * totalPayId holds the bill id as a string only; nothing here checks that such a bill exists.
     */
    public void setTotalPayId(String totalPayId) {
        this.totalPayId = totalPayId;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Double getFee() {
        return this.fee;
    }

    /**
     * fee is a nullable Double stored as given, including zero or negative amounts.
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
