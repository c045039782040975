/*
 * Holds one SIGNBILL row, a charge-to-account bill per the class comment, as a mutable bean of the
 * account option id, amount charged, amount repaid, status and memo, each with plain accessors.
 */
package com.elnolin.eatery.work.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 挂账单
 * Object:BaseSignBill 表SIGNBILL
 */
public abstract class BaseSignBill extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "SIGNBILL";
    /** 挂账单位ID */
    public static final String KINDPAYDETAILOPTIONID = "KINDPAYDETAILOPTIONID";
    /** 挂账金额 */
    public static final String FEE = "FEE";
    /** 已还金额 */
    public static final String PAYFEE = "PAYFEE";
    /** 状态 */
    public static final String STATUS = "STATUS";
    /** 备注 */
    public static final String MEMO = "MEMO";

    /** 挂账单位ID */
    private String kindPayDetailOptionId;
    /** 挂账金额 */
    private Double fee;
    /** 已还金额 */
    private Double payFee;
    /** 状态 */
    private Short status;
    /** 备注 */
    private String memo;

    public BaseSignBill() {
    }

    public String getKindPayDetailOptionId() {
        return this.kindPayDetailOptionId;
    }

    public void setKindPayDetailOptionId(String kindPayDetailOptionId) {
        this.kindPayDetailOptionId = kindPayDetailOptionId;
    }

    public Double getFee() {
        return this.fee;
    }

    public void setFee(Double fee) {
        this.fee = fee;
    }

    /**
     * payFee is stored apart from fee and no remainder is kept: with fee 300 and payFee 120, the
     * outstanding 180 has to be computed by the caller.
     */
    public Double getPayFee() {
        return this.payFee;
    }

    /**
     * Accepts a payFee larger than fee, and does not update status when the bill is fully repaid.
     */
    public void setPayFee(Double payFee) {
        this.payFee = payFee;
    }

    public Short getStatus() {
        return this.status;
    }

    public void setStatus(Short status) {
        this.status = status;
    }

    public String getMemo() {
        return this.memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

}
