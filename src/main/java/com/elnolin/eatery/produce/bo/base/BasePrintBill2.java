/*
 * Abstract record for the PRINTBILL2 table. One print-bill row ties a print point, batch and
 * instance to an order, with earlier order and seat ids, an action code, bought and account
 * quantities, an operator id and a memo. Fields are nullable boxed or String values with plain
 * accessors. Each upper-case constant other than TABLE_NAME gives the column name of one field.
 */
package com.elnolin.eatery.produce.bo.base;

import com.elnolin.bo.BaseDiff;

public abstract class BasePrintBill2 extends BaseDiff {

    private static final long serialVersionUID = 1L;

    public final static String TABLE_NAME = "PRINTBILL2";

    public final static String PRINTBILLID = "PRINTBILLID";

    public final static String POINTID = "POINTID";

    public final static String BATCHNO = "BATCHNO";

    public final static String ORDERID = "ORDERID";

    public final static String OLDORDERID = "OLDORDERID";

    public final static String INSTANCEID = "INSTANCEID";

    public final static String ACTION = "ACTION";

    public final static String BUYNUMBER = "BUYNUMBER";

    public final static String ACCOUNTNUMBER = "ACCOUNTNUMBER";

    public final static String OLDSEATID = "OLDSEATID";

    public final static String SEATID = "SEATID";

    public final static String OPUSERID = "OPUSERID";

    public final static String MEMO = "MEMO";

    /**
     * The field is spelled printbillId with a lower-case b, and the accessors follow that
     * spelling. Bean-style property lookups must therefore use printbillId, not printBillId.
     */
    private String printbillId;

    private String pointId;

    private String batchNo;

    private String orderId;

    /**
     * oldOrderId sits beside orderId, and oldSeatId beside seatId. The setters are independent, so
     * changing one never updates the other.
     */
    private String oldOrderId;

    private String instanceId;

    /**
     * action is a boxed Short, so it may be null, and unboxing it without a check throws
     * NullPointerException.
     */
    private Short action;

    /**
     * buyNumber and accountNumber are Doubles, so fractional quantities fit. Sums can show binary
     * rounding, for example 0.1 + 0.2 gives 0.30000000000000004.
     */
    private Double buyNumber;

    private Double accountNumber;

    private String oldSeatId;

    private String seatId;

    private String opUserId;

    private String memo;

    public String getPrintbillId() {
        return this.printbillId;
    }

    public void setPrintbillId(String printbillId) {
        this.printbillId = printbillId;
    }

    public String getPointId() {
        return this.pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public String getBatchNo() {
        return this.batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOldOrderId() {
        return this.oldOrderId;
    }

    public void setOldOrderId(String oldOrderId) {
        this.oldOrderId = oldOrderId;
    }

    public String getInstanceId() {
        return this.instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public Short getAction() {
        return this.action;
    }

    public void setAction(Short action) {
        this.action = action;
    }

    public Double getBuyNumber() {
        return this.buyNumber;
    }

    public void setBuyNumber(Double buyNumber) {
        this.buyNumber = buyNumber;
    }

    public Double getAccountNumber() {
        return this.accountNumber;
    }

    public void setAccountNumber(Double accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getOldSeatId() {
        return this.oldSeatId;
    }

    public void setOldSeatId(String oldSeatId) {
        this.oldSeatId = oldSeatId;
    }

    public String getSeatId() {
        return this.seatId;
    }

    public void setSeatId(String seatId) {
        this.seatId = seatId;
    }

    public String getOpUserId() {
        return this.opUserId;
    }

    public void setOpUserId(String opUserId) {
        this.opUserId = opUserId;
    }

    public String getMemo() {
        return this.memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

}
