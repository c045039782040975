/*
 * Abstract point-machine bill record that repeats all 11 fields of BasePointPrintBill and adds an
 * Integer opType between action and instanceId. Each field has an upper-case name constant and a
 * plain getter and setter with no checks. PrintBillTimer supplies the int codes 100, 200 and 300,
 * which autobox into opType through setOpType.
 */
package com.elnolin.eatery.work.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 点钟机的记录流水
 *
 */
public abstract class BasePrintBillTimer extends BaseDiff {

    private static final long serialVersionUID = 1L;


    public static final String TABLE_NAME = "PRINTBILLTIMER";

    /**
     * The 12 constants match the 12 fields; OPTYPE is the only one that BasePointPrintBill lacks.
     */
    public static final String PRINTBILLID = "PRINTBILLID";
    public static final String POINTDETAILID = "POINTDETAILID";
    public static final String OLDSEATID = "OLDSEATID";
    public static final String SEATID = "SEATID";
    public static final String OPUSERID = "OPUSERID";
    public static final String ACCOUNTNUMBER = "ACCOUNTNUMBER";
    public static final String BUYNUMBER = "BUYNUMBER";
    public static final String ACTION = "ACTION";
    public static final String OPTYPE = "OPTYPE";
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
     * opType is an Integer, so PrintBillTimer's int codes, e.g. OP_ERROR = 200, fit without a
     * cast. These codes differ from DocumentInfoTimer's, where OP_TO_FILE is 1000 rather than 300.
     */
    private Integer opType;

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

    /**
     * The setter follows the field spelling printbillId, matching PRINTBILLID above.
     */
    public void setPrintbillId(String printbillId) {
        this.printbillId = printbillId;
    }

    public String getPointDetailId() {
        return pointDetailId;
    }

    public void setPointDetailId(String pointDetailId) {
        this.pointDetailId = pointDetailId;
    }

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
     * accountNumber and buyNumber are Double values stored as given, with no rounding and no
     * relation between them enforced.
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
     * action and opType are separate codes, and setting one never changes the other.
     */
    public Short getAction() {
        return action;
    }

    public void setAction(Short action) {
        this.action = action;
    }

    /**
     * Returns null until opType is set; comparing the result against an int constant unboxes it
     * and throws NullPointerException on null.
     */
    public Integer getOpType() {
        return opType;
    }

    public void setOpType(Integer opType) {
        this.opType = opType;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getOldOrderId() {
        return oldOrderId;
    }

    public void setOldOrderId(String oldOrderId) {
        this.oldOrderId = oldOrderId;
    }

    /**
     * orderId and oldOrderId are independent; nothing checks that they differ or that they are
     * non-null.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
