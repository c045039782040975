/*
 * Carries a shift handover report for printing: business date and time range, cashier, order and
 * payment counts, consumption and payment totals, statistics for ordered and returned items,
 * payment kinds as one string, and per-operator shift details. The getters for the consume,
 * per-customer, unpaid, payment and paid-in totals turn null into 0, while getRatioTotal and
 * getTotal return the stored value. The shop name lives in this class's own printable shop2 field,
 * because both getShop and setShop are overridden, so the inherited ShopPrintVO field is bypassed.
 */
package com.elnolin.eatery.print.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * 交班单VO
 * 
 */
public class ShiftBillVO extends ShopPrintVO implements Serializable {

    private static final long serialVersionUID = 5823201066727021609L;
    /**
     * 退菜发生统计项
     */
    @Printable
    private Statistics[] backStatisticses;
    /**
     * 营业时间段:开始
     */
    @Printable
    private String begin;
    /**
     * 营业日期
     */
    @Printable
    private Date businessDate = new Date();
    /**
     * 收银员
     */
    @Printable
    private String cashier;
    /**
     * 消费总额
     */
    @Printable
    private Double consumeAmount = 0d;
    /**
     * 人均消费金额
     */
    @Printable
    private Double consumePerCustomer = 0d;
    /**
     * 营业时间段
     */
    @Printable
    private String dateRange;
    /**
     * 营业时间段：结束
     */
    @Printable
    private String end;
    /**
     * 交班详情收款方式，以String形式传递
     */
    @Printable
    private String kindPay;
    /**
     * 未支付总金额
     */
    @Printable
    private Double nonPaymentAmount;
    /**
     * 待付款订单数
     */
    @Printable
    private int nonPaymentOrderCount;
    /**
     * 总单数
     */
    @Printable
    private int orderCount;
    /**
     * 支付总额
     */
    @Printable
    private Double paymentAmount;
    /**
     * 已付款订单数
     */
    @Printable
    private int paymentOrderCount;
    /**
     * 实收总额
     */
    @Printable
    private Double paymentTotal = 0d;
    /**
     * 就餐人数
     */
    private int peopleCount;
    /**
     * 比例消费金额
     */
    @Printable
    private Double ratioTotal = 0d;
    /**
     * 交班明细
     */
    private ShiftDetailVO[] shiftDetails;
    /**
     * 交班时间
     */
    @Printable
    private Date shiftTime = new Date();
    /**
     * 店铺2
     */
    @Printable
    private String shop2;
    /**
     * 点菜发生统计项
     */
    @Printable
    private Statistics[] statisticses;
    /**
     * 交班单状态
     */
    @Printable
    private String status;
    /**
     * 应收总额
     */
    @Printable
    private Double total = 0d;

    /**
     * Returned as stored and null until set; the same holds for the statistics and shift detail
     * arrays.
     */
    public Statistics[] getBackStatisticses() {
        return this.backStatisticses;
    }

    public String getBegin() {
        return this.begin;
    }

    /**
     * Defaults to the construction time. setBusinessDate may replace it, including with null.
     */
    public Date getBusinessDate() {
        return this.businessDate;
    }

    public String getCashier() {
        return this.cashier;
    }

    public Double getConsumeAmount() {
        // A null amount is reported as 0.0. A set value is unboxed and reboxed, so the caller
        // always gets a non-null Double.
        return (null == this.consumeAmount) ? 0d : this.consumeAmount.doubleValue();
    }

    public Double getConsumePerCustomer() {
        return (null == this.consumePerCustomer) ? 0d : this.consumePerCustomer.doubleValue();
    }

    public String getDateRange() {
        return this.dateRange;
    }

    public String getEnd() {
        return this.end;
    }

    public String getKindPay() {
        return this.kindPay;
    }

    public Double getNonPaymentAmount() {
        // This field has no initializer, so it starts null and this getter reports 0.0 until a
        // value is set.
        return (null == this.nonPaymentAmount) ? 0d : this.nonPaymentAmount.doubleValue();
    }

    public int getNonPaymentOrderCount() {
        return this.nonPaymentOrderCount;
    }

    public int getOrderCount() {
        return this.orderCount;
    }

    public Double getPaymentAmount() {
        // Starts null like nonPaymentAmount and reads as 0.0 until set.
        return (null == this.paymentAmount) ? 0d : this.paymentAmount.doubleValue();
    }

    public int getPaymentOrderCount() {
        return this.paymentOrderCount;
    }

    public Double getPaymentTotal() {
        // Starts at 0 and still reads as 0.0 if null is set later.
        return (null == this.paymentTotal) ? 0d : this.paymentTotal.doubleValue();
    }

    public int getPeopleCount() {
        return this.peopleCount;
    }

    public Double getRatioTotal() {
        // No null default here: setting null makes this return null, unlike the totals above.
        return this.ratioTotal;
    }

    public ShiftDetailVO[] getShiftDetails() {
        // Not marked @Printable. Each entry is a ShiftDetailVO holding one operator's total and
        // payments.
        return this.shiftDetails;
    }

    public Date getShiftTime() {
        // Defaults to the construction time, like businessDate.
        return this.shiftTime;
    }

    @Override
    public String getShop() {
        // Reads shop2, which this class's setShop writes, so the inherited shop field stays unset
        // for shift bills.
        return this.shop2;
    }

    public Statistics[] getStatisticses() {
        return this.statisticses;
    }

    public String getStatus() {
        return this.status;
    }

    public Double getTotal() {
        // Returned as stored. It starts at 0 but can be set to null, in which case callers get
        // null.
        return this.total;
    }

    public void setBackStatisticses(final Statistics[] backStatisticses) {
        this.backStatisticses = backStatisticses;
    }

    public void setBegin(final String begin) {
        this.begin = begin;
    }

    public void setBusinessDate(final Date businessDate) {
        this.businessDate = businessDate;
    }

    public void setCashier(final String cashier) {
        this.cashier = cashier;
    }

    public void setConsumeAmount(final Double consumeAmount) {
        this.consumeAmount = consumeAmount;
    }

    public void setConsumePerCustomer(final Double consumePerCustomer) {
        this.consumePerCustomer = consumePerCustomer;
    }

    public void setDateRange(final String dateRange) {
        this.dateRange = dateRange;
    }

    public void setEnd(final String end) {
        this.end = end;
    }

    public void setKindPay(final String kindPay) {
        this.kindPay = kindPay;
    }

    public void setNonPaymentAmount(final Double nonPaymentAmount) {
        this.nonPaymentAmount = nonPaymentAmount;
    }

    public void setNonPaymentOrderCount(final int nonPaymentOrderCount) {
        this.nonPaymentOrderCount = nonPaymentOrderCount;
    }

    public void setOrderCount(final int orderCount) {
        this.orderCount = orderCount;
    }

    public void setPaymentAmount(final Double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPaymentOrderCount(final int paymentOrderCount) {
        this.paymentOrderCount = paymentOrderCount;
    }

    public void setPaymentTotal(final Double paymentTotal) {
        this.paymentTotal = paymentTotal;
    }

    public void setPeopleCount(final int peopleCount) {
        this.peopleCount = peopleCount;
    }

    public void setRatioTotal(final Double ratioTotal) {
        this.ratioTotal = ratioTotal;
    }

    public void setShiftDetails(final ShiftDetailVO[] shiftDetails) {
        this.shiftDetails = shiftDetails;
    }

    public void setShiftTime(final Date shiftTime) {
        this.shiftTime = shiftTime;
    }

    @Override
    public void setShop(final String shop) {
        // Writes shop2 instead of calling the inherited setter, keeping getShop and setShop paired
        // on one field.
        this.shop2 = shop;
    }

    public void setStatisticses(final Statistics[] statisticses) {
        this.statisticses = statisticses;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    public void setTotal(final Double total) {
        this.total = total;
    }

}
