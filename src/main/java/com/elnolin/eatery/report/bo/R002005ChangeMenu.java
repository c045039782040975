/*
 * Holds one report row for a change made to a menu item on an order. It keeps order id, inner
 * code, seat name and menu name, the old and new values as text, opKind as boxed Integer and price
 * as boxed Double, plus operator, operate date and memo. Each getter and setter reads or writes
 * one field directly with no checks, so fields left unset are null.
 */
package com.elnolin.eatery.report.bo;

public class R002005ChangeMenu extends ReportBase {
    private static final long serialVersionUID = -227400139792836377L;
    private String innerCode;
    private String memo;
    private String menuName;
    /**
     * oldValue and newValue are plain Strings; the bean neither compares them nor checks that they
     * differ, so a row whose two values match is kept as is.
     */
    private String newValue;
    private String oldValue;
    private String operateDate;
    private String operator;
    /**
     * Boxed Integer with no range check, so any int or null can be stored.
     */
    private Integer opKind;
    private String orderId;
    private Double price;
    private String seatName;

    public String getInnerCode() {
        return this.innerCode;
    }

    public String getMemo() {
        return this.memo;
    }

    public String getMenuName() {
        return this.menuName;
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

    public Double getPrice() {
        return this.price;
    }

    public String getSeatName() {
        return this.seatName;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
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

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setSeatName(String seatName) {
        this.seatName = seatName;
    }
}
