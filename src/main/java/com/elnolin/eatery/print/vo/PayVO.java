/*
 * Holds one payment line for printing: a name, fee, memo, charge and real-pay amounts, an int
 * hasCharge marker and a Short isInclude marker. Every field except isInclude is marked
 * @Printable. The Double getters return the stored values, null included.
 */
package com.elnolin.eatery.print.vo;

import java.io.Serializable;

/**
 * 支付信息
 * 
 */
public class PayVO extends AbstractVO implements Serializable {

    private static final long serialVersionUID = -6912963182167846970L;

    /**
     * 费用
     */
    @Printable
    private Double fee;
    /**
     * 是否为包含项
     */
    private Short isInclude = 0;
    /**
     * 备注
     */
    @Printable
    private String memo;
    /**
     * 名称
     */
    @Printable
    private String name;

    @Printable
    private Double charge;

    @Printable
    private Double realPay;

    public Double getCharge() {
        return charge;
    }

    public void setCharge(Double charge) {
        this.charge = charge;
    }

    public Double getRealPay() {
        return realPay;
    }

    public void setRealPay(Double realPay) {
        this.realPay = realPay;
    }

    public int getHasCharge() {
        return hasCharge;
    }

    public void setHasCharge(int hasCharge) {
        this.hasCharge = hasCharge;
    }

    /**
     * A primitive starting at 0, so unlike the Double amounts it is never null.
     */
    @Printable
    private int hasCharge = 0;

    public Double getFee() {
        return this.fee;
    }

    public String getMemo() {
        return this.memo;
    }

    public String getName() {
        return this.name;
    }

    public void setFee(final Double fee) {
        this.fee = fee;
    }

    public void setMemo(final String memo) {
        this.memo = memo;
    }

    public void setName(final String name) {
        this.name = name;
    }

    /**
     * Defaults to 0 as a Short, but setIsInclude accepts null, and this getter then returns null.
     */
    public Short getIsInclude() {
        return isInclude;
    }

    public void setIsInclude(Short isInclude) {
        this.isInclude = isInclude;
    }

}
