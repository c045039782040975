/*
 * Base print record for the slips in this package: document title, code, table area and seat,
 * staff names, memo and a print timestamp. Most String getters turn null into an empty string,
 * while getIndex, getMemo, getPrintBy and getOperator return the raw value. @Printable marks the
 * fields and getters meant for template filling. getAreaSeat builds the table label that
 * subclasses reuse or override.
 */
package com.elnolin.eatery.print.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * 打印VO
 * 
 */
public abstract class PrintVO extends AbstractVO implements Serializable {

    /**
     * 区域
     */
    private String area;
    /**
     * 业务单号
     */
    private String code;
    /**
     * 索引
     */
    private String index;
    /**
     * innerCode
     */
    @Printable
    private String innerCode;
    /**
     * 请尽量使用set方法
     */
    private String memo;
    /**
     * 点菜员
     */
    @Printable
    private String orderer;
    /**
     * print by
     */
    @Printable
    private String printBy;
    /**
     * 交单时间
     */
    private final Date printTime = new Date();
    /**
     * 餐台
     */
    private String seat;
    /**
     * 单据名称
     */
    private String title;
    /**
     * 服务员
     */
    private String waiter;
    /**
     * 操作人
     */
    private String operator;

    private static final long serialVersionUID = 743432960685802316L;

    @Printable
    public String getArea() {
        // Null becomes "". Because getArea and getSeat never return null, the null checks in
        // getAreaSeat always pass for them.
        return this.area == null ? "" : this.area;
    }

    /**
     * <pre>
     *  打印帮助模版 ${AreaSeat}
     * </pre>
     * 
     * @return
     */
    public String getAreaSeat() {
        // Only the blank tests decide the case. Trimming applies to the test alone, so area " Hall
        // " with seat "A3" gives " Hall -A3".
        if (null != this.getArea() && this.getArea().trim().length() != 0
                && null != this.getSeat() && this.getSeat().trim().length() != 0) {
            return String.format("%s-%s", this.getArea(), this.getSeat());
        }
        if (null != this.getArea() && this.getArea().trim().length() != 0) {
            // An area without a seat yields the area alone.
            return this.getArea();
        }

        // Returns the seat when the area is blank: area "" with seat "A3" gives "A3", and both
        // unset give "".
        return this.getSeat();
    }

    /**
     * 业务单号
     * 
     * @return
     */
    @Printable
    public String getCode() {
        return this.code == null ? "" : this.code;
    }

    @Printable
    public String getIndex() {
        // Returns the stored value with no null default, unlike getCode or getTitle.
        return this.index;
    }

    public String getInnerCode() {
        return this.innerCode == null ? "" : this.innerCode;
    }

    @Printable
    public String getMemo() {
        return this.memo;
    }

    public String getOrderer() {
        return this.orderer == null ? "" : this.orderer;
    }

    public String getPrintBy() {
        return this.printBy;
    }

    @Printable
    public Date getPrintTime() {
        // Fixed when the object is constructed; the field is final and has no setter.
        return this.printTime;
    }

    @Printable
    public String getSeat() {
        return this.seat == null ? "" : this.seat;
    }

    @Printable
    public String getTitle() {
        return this.title == null ? "" : this.title;
    }

    @Printable
    public String getWaiter() {
        // An unset waiter yields a fixed placeholder string instead of an empty one. An empty
        // string that was set explicitly is returned as is.
        return this.waiter == null ? "(\u65e0)" : this.waiter;
    }

    public void setArea(final String area) {
        this.area = area;
    }

    public void setCode(final String code) {
        this.code = code;
    }

    public void setIndex(final String index) {
        this.index = index;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public void setMemo(final String memo) {
        this.memo = memo;
    }

    public void setOrderer(String orderer) {
        this.orderer = orderer;
    }

    public void setPrintBy(String printBy) {
        this.printBy = printBy;
    }

    public void setSeat(final String seat) {
        this.seat = seat;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setWaiter(final String waiter) {
        this.waiter = waiter;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

}
