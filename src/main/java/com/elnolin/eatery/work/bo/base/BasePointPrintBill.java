/*
 * Abstract operation record for a point-machine bill. It ties a printbill id and a point detail id
 * to old and current seat ids, old and current order ids, an operating user, an instance id, an
 * action code and two Double amounts. Each of the 11 fields has one upper-case name constant and a
 * plain getter and setter. BasePrintBillTimer repeats these fields and adds an Integer opType.
 */
package com.elnolin.eatery.work.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 点钟记录流水操作表
 * 
 *
 */
public abstract class BasePointPrintBill extends BaseDiff {

    private static final long serialVersionUID = 1L;


    public static final String TABLE_NAME = "POINTPRINTBILL";

    /**
     * PRINTBILLID spells the field printbillId, whose lower-case b departs from the camel case
     * used elsewhere; the accessors follow the field, as in getPrintbillId.
     */
    public static final String PRINTBILLID = "PRINTBILLID";
    public static final String POINTDETAILID = "POINTDETAILID";
    public static final String OLDSEATID = "OLDSEATID";
    public static final String SEATID = "SEATID";
    public static final String OPUSERID = "OPUSERID";
    public static final String ACCOUNTNUMBER = "ACCOUNTNUMBER";
    public static final String BUYNUMBER = "BUYNUMBER";
    public static final String ACTION = "ACTION";
    public static final String INSTANCEID = "INSTANCEID";
    public static final String OLDORDERID = "OLDORDERID";
    public static final String ORDERID = "ORDERID";


    /**
     * 记录的id
     */
    private String printbillId;

    /**
     * 点单id
     */
    private String pointDetailId;

    /**
     * 原桌位id
     */
    private String oldSeatId;

    /**
     * 当前桌位id
     */
    private String seatId;

    /**
     * 操作员工id
     */
    private String opUserId;

    /**
     * 点钟单实际结算总额
     */
    private Double accountNumber;

    /**
     * 记录合计金额
     */
    private Double buyNumber;

    /**
     * 操作标识
     */
    private Short action;

    /**
     * 实例id
     */
    private String instanceId;

    /**
     * 转单前的订单id
     */
    private String oldOrderId;

    /**
     * 订单id
     */
    private String orderId;

    public String getPrintbillId() {
        return printbillId;
    }

    public void setPrintbillId(String printbillId) {
        this.printbillId = printbillId;
    }

    public String getPointDetailId() {
        return pointDetailId;
    }

    public void setPointDetailId(String pointDetailId) {
        this.pointDetailId = pointDetailId;
    }

    /**
     * oldSeatId and seatId are independent and may hold the same value.
     */
    public String getOldSeatId() {
        return oldSeatId;
    }

    public void setOldSeatId(String oldSeatId) {
        this.oldSeatId = oldSeatId;
    }

    public String getSeatId() {
        return seatId;
    }

    public void setSeatId(String seatId) {
        this.seatId = seatId;
    }

    public String getOpUserId() {
        return opUserId;
    }

    public void setOpUserId(String opUserId) {
        this.opUserId = opUserId;
    }

    /**
     * accountNumber and buyNumber are Double values stored as given. Nothing here relates or
     * rounds them, and either one may be null.
     */
    public Double getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(Double accountNumber) {
        this.accountNumber = accountNumber;
    }

    public Double getBuyNumber() {
        return buyNumber;
    }

    public void setBuyNumber(Double buyNumber) {
        this.buyNumber = buyNumber;
    }

    /**
     * This class defines no set of values for action, which is a boxed Short; unboxing a null
     * action throws NullPointerException.
     */
    public Short getAction() {
        return action;
    }

    public void setAction(Short action) {
        this.action = action;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    /**
     * oldOrderId and orderId have separate setters, so setting one leaves the other unchanged, and
     * no check ties them together.
     */
    public String getOldOrderId() {
        return oldOrderId;
    }

    public void setOldOrderId(String oldOrderId) {
        this.oldOrderId = oldOrderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
