/*
 * Holds one report row for an operation on an order: operator, operate date, old and new values as
 * text, opKind as boxed Integer, and a seat name. Beside the single orderId and innerCode it keeps
 * the lists orderIds and innerCodes and a rowCount. The singular and list fields are stored apart,
 * so setting one never updates the other. Every accessor is a direct field read or write.
 */
package com.elnolin.eatery.report.bo;

import java.util.List;

public class R002005AccountOp extends ReportBase {

    private static final long serialVersionUID = -2386582638248523385L;

    private String memo;
    private String newValue;
    private String oldValue;
    private String operateDate;
    private String innerCode;
    private String operator;
    private Integer opKind;
    private String orderId;
    /**
     * The list setters keep the very reference passed in, so later adds or removes on the caller's
     * list show through the getters, and a null list stays null.
     */
    private List<String> orderIds;
    private List<String> innerCodes;
    /**
     * Boxed Integer, so null means it was never set; it is not computed from the size of either
     * list.
     */
    private Integer rowCount;


    public List<String> getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(List<String> orderIds) {
        this.orderIds = orderIds;
    }

    public List<String> getInnerCodes() {
        return innerCodes;
    }

    public void setInnerCodes(List<String> innerCodes) {
        this.innerCodes = innerCodes;
    }

    public Integer getRowCount() {
        return rowCount;
    }

    public void setRowCount(Integer rowCount) {
        this.rowCount = rowCount;
    }

    private String seatName;


    public String getMemo() {
        return this.memo;
    }

    public String getNewValue() {
        return this.newValue;
    }

    public String getOldValue() {
        return this.oldValue;
    }

    public String getOperateDate() {
        return this.operateDate;
    }

    public String getOperator() {
        return this.operator;
    }

    public Integer getOpKind() {
        return this.opKind;
    }

    public String getOrderId() {
        return this.orderId;
    }


    public String getSeatName() {
        return this.seatName;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setNewValue(String newValue) {
        this.newValue = newValue;
    }

    public void setOldValue(String oldValue) {
        this.oldValue = oldValue;
    }

    public void setOperateDate(String operateDate) {
        this.operateDate = operateDate;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOpKind(Integer opKind) {
        this.opKind = opKind;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }


    public void setSeatName(String seatName) {
        this.seatName = seatName;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }


}
