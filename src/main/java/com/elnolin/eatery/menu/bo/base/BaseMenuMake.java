/*
 * Abstract record for table MENUMAKE that links a menu ID to a make ID, with an extra price, a
 * price mode and a sort code. It extends BaseSyncShop, not BaseDiff as the language and time
 * records do. Each field has a matching column-name constant and plain accessors with no checks.
 */
package com.elnolin.eatery.menu.bo.base;

import com.elnolin.bo.BaseSyncShop;

/**
 * 菜肴做法
 * Object:BaseMenuMake 表MENUMAKE
 */
public abstract class BaseMenuMake extends BaseSyncShop {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "MENUMAKE";
    /** 菜肴ID */
    public static final String MENUID = "MENUID";
    /** 做法ID */
    public static final String MAKEID = "MAKEID";
    /** 做法加价 */
    public static final String MAKEPRICE = "MAKEPRICE";
    /** 做法加价方式 */
    public static final String MAKEPRICEMODE = "MAKEPRICEMODE";
    /** 排序码 */
    public static final String SORTCODE = "SORTCODE";

    /** 菜肴ID */
    private String menuId;
    /** 做法ID */
    private String makeId;
    /** 做法加价 */
    private Double makePrice;
    /** 做法加价方式 */
    private Short makePriceMode;
    /** 排序码 */
    private Integer sortCode;

    public BaseMenuMake() {
    }

    public String getMenuId() {
        return this.menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getMakeId() {
        return this.makeId;
    }

    public void setMakeId(String makeId) {
        this.makeId = makeId;
    }

    public Double getMakePrice() {
        return this.makePrice;
    }

    /**
     * The price is a boxed Double, so null stays distinct from a zero surcharge. How the amount
     * combines with makePriceMode is not decided in this class.
     */
    public void setMakePrice(Double makePrice) {
        this.makePrice = makePrice;
    }

    public Short getMakePriceMode() {
        return this.makePriceMode;
    }

    /**
     * The mode is a Short code with no range check here, and null is accepted.
     */
    public void setMakePriceMode(Short makePriceMode) {
        this.makePriceMode = makePriceMode;
    }

    public Integer getSortCode() {
        return this.sortCode;
    }

    /**
     * Null or duplicate sort codes are accepted; nothing here keeps them unique.
     */
    public void setSortCode(Integer sortCode) {
        this.sortCode = sortCode;
    }

}
