/*
 * Holds one report row built around a menu item: identifiers and names as String, menuType as
 * boxed Integer, and quantity and money values as boxed Double. Each accessor reads or writes a
 * single field directly, with no validation, rounding or defaults, so unset fields stay null.
 */
package com.elnolin.eatery.report.bo;

public class R002004 extends ReportBase {
    private static final long serialVersionUID = -1612261437279670432L;
    /**
     * baseFee, basePrice, fee, price and ratioFee are five independent Doubles, and nothing here
     * computes one from another. For a row with num 2 and price 10, fee holds whatever was set and
     * is not necessarily 20. Any such relation must be kept by the code that fills the bean.
     */
    private Double baseFee;
    private Double basePrice;
    private Double fee;
    private String kindId;
    private String kindName;
    private String menuCode;
    private String menuId;
    private String menuName;
    private Integer menuType;
    /**
     * A Double, so fractional quantities such as 0.5 are kept as they are.
     */
    private Double num;
    private Double price;
    private Double ratioFee;
    private String unit;

    public Double getBaseFee() {
        return this.baseFee;
    }

    public Double getBasePrice() {
        return this.basePrice;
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

    public String getMenuCode() {
        return this.menuCode;
    }

    public String getMenuId() {
        return this.menuId;
    }

    public String getMenuName() {
        return this.menuName;
    }

    public Integer getMenuType() {
        return this.menuType;
    }

    public Double getNum() {
        return this.num;
    }

    public Double getPrice() {
        return this.price;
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

    public void setBasePrice(Double basePrice) {
        this.basePrice = basePrice;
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

    public void setMenuCode(String operateDate) {
        this.menuCode = operateDate;
    }

    public void setMenuId(String memo) {
        this.menuId = memo;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setMenuType(Integer menuType) {
        this.menuType = menuType;
    }

    public void setNum(Double num) {
        this.num = num;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setRatioFee(Double ratioFee) {
        this.ratioFee = ratioFee;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

}
