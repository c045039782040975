/*
 * Holds one operator's part of a shift handover, all marked @Printable: the operator, a total that
 * starts at 0 but may be set to null, and the PayVO payment lines behind it.
 */
package com.elnolin.eatery.print.vo;

public class ShiftDetailVO extends AbstractVO {

    private static final long serialVersionUID = -5072851888053632634L;

    /**
     * 交班人
     */
    @Printable
    private String operator;

    /**
     * 总额
     */
    @Printable
    private Double total = 0d;

    /**
     * 费用
     */
    @Printable
    private PayVO[] pays;

    public String getOperator() {
        return this.operator;
    }

    public void setOperator(final String operator) {
        this.operator = operator;
    }

    public Double getTotal() {
        return this.total;
    }

    public void setTotal(final Double total) {
        this.total = total;
    }

    public PayVO[] getPays() {
        return this.pays;
    }

    public void setPays(final PayVO[] pays) {
        this.pays = pays;
    }

}
