/*
 * Carries the reservation and takeaway settings of one record as nullable boxed fields behind
 * plain getters and setters, with string constants giving the table name and the column names of
 * twelve of the fields. Flags and mode codes are Short, day and hour counts Integer, fees Double
 * and the delivery range a String. No method checks or converts a value, so callers must keep any
 * range rules. The class is abstract and extends BaseDiff, so instances exist only through a
 * concrete subclass.
 */
package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * a bo impl class, use for generated the boilerplate code of class Reserveset.java
 */
public abstract class BaseReserveSet extends BaseDiff {
    /**
     * Kept fixed so Java serialization treats saved instances as matching this class; changing it
     * makes earlier serialized data unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Table name string; each column constant below is the upper-case spelling of the matching
     * field name.
     */
    public static final String TABLE_NAME = "RESERVESET";
    /** 属性列:是否审核<p>字段:ISAUDIT,长度:2 */
    public static final String ISAUDIT = "ISAUDIT";
    /** 属性列:是否启用预订<p>字段:ISRESERVE,长度:2 */
    public static final String ISRESERVE = "ISRESERVE";
    /** 属性列:是否启用外卖<p>字段:ISOUT,长度:2 */
    public static final String ISOUT = "ISOUT";
    /** 属性列:定金预订天数<p>字段:RESERVEDAY,长度:10 */
    public static final String RESERVEDAY = "RESERVEDAY";
    /** 属性列:提前小时<p>字段:ADVANCEDAY,长度:10 */
    public static final String ADVANCEDAY = "ADVANCEDAY";
    /**
     * 属性列:定金规则<p>
     * 字段:RESERVEFEEMODE,长度:2
     */
    public static final String RESERVEFEEMODE = "RESERVEFEEMODE";
    /** 属性列:费用收取百分比<p>字段:RESERVEFEE,长度:18 */
    public static final String RESERVEFEE = "RESERVEFEE";
    /** 属性列:外卖配送时间范围<p>字段:OUTRANGE,长度:64 */
    public static final String OUTRANGE = "OUTRANGE";
    /**
     * 属性列:外卖费用规则<p>
     * 字段:OUTFEEMODE,长度:2
     */
    public static final String OUTFEEMODE = "OUTFEEMODE";
    /** 属性列:外卖费用<p>字段:OUTFEE,长度:18 */
    public static final String OUTFEE = "OUTFEE";
    /** 属性列:是否支持外卖在线支付<p>字段:OUTONLINEPAY,长度:2 */
    public static final String OUTONLINEPAY = "OUTONLINEPAY";
    /** 属性列:是否支持外卖货到付款<p>字段:OUTSENDEDPAY,长度:2 */
    public static final String OUTSENDEDPAY = "OUTSENDEDPAY";
    /**
     * Every field is a wrapper type, so each can be null, which reads differently from zero;
     * callers that unbox them must check for null first.
     */
    private Short isAudit;

    private Short isReserve;

    private Short isOut;

    private Integer reserveDay;

    private Integer advanceDay;

    private Short reserveFeeMode;

    /**
     * Held as a Double exactly as passed, with no scaling or rounding, so whether ten percent is
     * written as 10.0 or 0.1 is not fixed here.
     */
    private Double reserveFee;

    /**
     * The setter stores the string unchecked, so a value longer than the 64 given for its column
     * is not caught here.
     */
    private String outRange;

    private Short outFeeMode;

    private Double outFee;

    private Short outOnlinePay;

    private Short outSendedPay;

    /**
     * Takeaway order mode, stored as a Short with no column constant and no check on its value.
     */
    private Short outOrderMode;

    public Short getIsAudit() {
        return isAudit;
    }

    public void setIsAudit(Short isAudit) {
        this.isAudit = isAudit;
    }

    public Short getIsReserve() {
        return isReserve;
    }

    public void setIsReserve(Short isReserve) {
        this.isReserve = isReserve;
    }

    public Short getIsOut() {
        return isOut;
    }

    public void setIsOut(Short isOut) {
        this.isOut = isOut;
    }

    public Integer getReserveDay() {
        return reserveDay;
    }

    public void setReserveDay(Integer reserveDay) {
        this.reserveDay = reserveDay;
    }

    public Integer getAdvanceDay() {
        return advanceDay;
    }

    public void setAdvanceDay(Integer advanceDay) {
        this.advanceDay = advanceDay;
    }

    public Short getReserveFeeMode() {
        return reserveFeeMode;
    }

    public void setReserveFeeMode(Short reserveFeeMode) {
        this.reserveFeeMode = reserveFeeMode;
    }

    public Double getReserveFee() {
        return reserveFee;
    }

    public void setReserveFee(Double reserveFee) {
        this.reserveFee = reserveFee;
    }

    public String getOutRange() {
        return outRange;
    }

    public void setOutRange(String outRange) {
        this.outRange = outRange;
    }

    public Short getOutFeeMode() {
        return outFeeMode;
    }

    public void setOutFeeMode(Short outFeeMode) {
        this.outFeeMode = outFeeMode;
    }

    public Double getOutFee() {
        return outFee;
    }

    public void setOutFee(Double outFee) {
        this.outFee = outFee;
    }

    public Short getOutOnlinePay() {
        return outOnlinePay;
    }

    public void setOutOnlinePay(Short outOnlinePay) {
        this.outOnlinePay = outOnlinePay;
    }

    public Short getOutSendedPay() {
        return outSendedPay;
    }

    public void setOutSendedPay(Short outSendedPay) {
        this.outSendedPay = outSendedPay;
    }

    public Short getOutOrderMode() {
        return outOrderMode;
    }

    public void setOutOrderMode(Short outOrderMode) {
        this.outOrderMode = outOrderMode;
    }
    /**
     * Integer count of minutes kept on the same object as the fields above; the setter accepts
     * null or any number.
     */
    private Integer outPreMinute;
    public Integer getOutPreMinute(){
        return outPreMinute;
    }
    public void setOutPreMinute(Integer outPreMinute){
        this.outPreMinute = outPreMinute;
    }
}
