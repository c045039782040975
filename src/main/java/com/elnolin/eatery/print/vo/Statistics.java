/*
 * Holds one statistics row for printing: a name with fee, quantity and ratio fee, all marked
 * @Printable.
 */
package com.elnolin.eatery.print.vo;

import java.io.Serializable;

/**
 * 统计额外信息
 * 
 */
public class Statistics extends AbstractVO implements Serializable {

    private static final long serialVersionUID = 8665991803359887274L;
    /**
     * 费用
     */
    @Printable
    private Double fee;
    /**
     * 名称
     */
    @Printable
    private String name;
    /**
     * 数量
     */
    @Printable
    private Double number;
    /**
     * 比例费用
     */
    @Printable
    private Double ratioFee;

    public Double getFee() {
        // The int 0 and the Double promote to double. A null fee therefore yields 0.0, and a set
        // fee of 12.5 is unboxed and reboxed as 12.5.
        return ((null == this.fee) ? 0 : this.fee);
    }

    public String getName() {
        return this.name;
    }

    public Double getNumber() {
        // Same null-to-0.0 rule as getFee; among these getters, only getName can return null.
        return ((null == this.number) ? 0 : this.number);
    }

    public Double getRatioFee() {
        return ((null == this.ratioFee) ? 0 : this.ratioFee);
    }

    public void setFee(final Double fee) {
        this.fee = fee;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setNumber(final Double number) {
        this.number = number;
    }

    public void setRatioFee(final Double ratioFee) {
        this.ratioFee = ratioFee;
    }

}
