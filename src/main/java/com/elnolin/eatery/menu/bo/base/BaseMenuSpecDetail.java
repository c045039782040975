/*
 * Holds a MENUSPECDETAIL record as an abstract bean tying a menuId to a specItemId, with two
 * Double scale factors, two Short mode codes and an Integer sortCode. The accessors store and
 * return values unchanged, and no method here applies the scales to any price or quantity.
 */
package com.elnolin.eatery.menu.bo.base;

import com.elnolin.bo.BaseSyncShop;

public abstract class BaseMenuSpecDetail extends BaseSyncShop {

    private static final long serialVersionUID = 1L;

    public static final String TABLE_NAME = "MENUSPECDETAIL";
    public static final String RAWSCALE = "RAWSCALE"; // 属性名
    public static final String MENUID = "MENUID"; // 属性名
    public static final String SPECITEMID = "SPECITEMID"; // 属性名
    public static final String SORTCODE = "SORTCODE"; // 属性名
    public static final String PRICEMODE = "PRICEMODE"; // 属性名
    public static final String ADDMODE = "ADDMODE"; // 属性名
    public static final String PRICESCALE = "PRICESCALE"; // 属性名

    /**
     * rawScale and priceScale are separate Doubles with no default, so an unset scale is null
     * rather than 1.0. A caller that multiplies by it after unboxing gets a NullPointerException.
     */
    private Double rawScale;
    private String menuId;
    private String specItemId;
    private Integer sortCode;
    /**
     * priceMode and addMode accept any short or null, and no code here checks them against
     * priceScale.
     */
    private Short priceMode;
    private Double priceScale;
    private Short addMode;

    public Double getRawScale() {
        return rawScale;
    }

    public void setRawScale(Double value) {
        this.rawScale = value;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String value) {
        this.menuId = value;
    }

    public String getSpecItemId() {
        return specItemId;
    }

    public void setSpecItemId(String value) {
        this.specItemId = value;
    }

    public Integer getSortCode() {
        return sortCode;
    }

    public void setSortCode(Integer value) {
        this.sortCode = value;
    }

    public Short getPriceMode() {
        return priceMode;
    }

    public void setPriceMode(Short value) {
        this.priceMode = value;
    }

    public Double getPriceScale() {
        return priceScale;
    }

    public void setPriceScale(Double value) {
        this.priceScale = value;
    }

    public Short getAddMode() {
        return addMode;
    }

    public void setAddMode(Short value) {
        this.addMode = value;
    }

}
