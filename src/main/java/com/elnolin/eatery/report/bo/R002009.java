/*
 * Holds one report row for a menu item with sales and profit figures: kind and menu ids and names,
 * a unit, and num, fee, baseFee, ratioFee, profit and profitRate as boxed Doubles. Every accessor
 * is a direct read or write of one field with no checks.
 */
package com.elnolin.eatery.report.bo;

public class R002009 extends ReportBase {
    private static final long serialVersionUID = -1612261437279670432L;
    private Double baseFee;
    /**
     * profit and profitRate are stored, not derived: the bean never computes them from fee or
     * baseFee. With fee 100 and baseFee 60, profit holds whatever the caller set rather than 40.
     */
    private Double profit;
    private Double fee;
    private String kindId;
    private String kindName;
    private String menuId;
    private String menuName;
    /**
     * A Double, so fractional quantities are kept; null means unset.
     */
    private Double num;
    private Double profitRate;
    private Double ratioFee;
    private String unit;

    public Double getBaseFee() {
        return this.baseFee;
    }

    public Double getProfit() {
        return this.profit;
    }

    public Double getFee() {
        return this.fee;
    }

    public String getKindId() {
        return this.kindId;
    }

    public String getKindName() {
        return this.kindName;
    }

    public String getMenuId() {
        return this.menuId;
    }

    public String getMenuName() {
        return this.menuName;
    }

    public Double getNum() {
        return this.num;
    }

    public Double getProfitRate() {
        return this.profitRate;
    }

    public Double getRatioFee() {
        return this.ratioFee;
    }

    public String getUnit() {
        return this.unit;
    }

    public void setBaseFee(Double baseFee) {
        this.baseFee = baseFee;
    }

    public void setProfit(Double basePrice) {
        this.profit = basePrice;
    }

    public void setFee(Double sourceAmount) {
        this.fee = sourceAmount;
    }

    public void setKindId(String innerCode) {
        this.kindId = innerCode;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public void setMenuId(String memo) {
        this.menuId = memo;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setNum(Double num) {
        this.num = num;
    }

    public void setProfitRate(Double price) {
        this.profitRate = price;
    }

    public void setRatioFee(Double ratioFee) {
        this.ratioFee = ratioFee;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

}
