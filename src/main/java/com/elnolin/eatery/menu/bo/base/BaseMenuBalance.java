/*
 * Holds a MENUBALANCE record as an abstract bean with a menuId, two Short mode codes and a Double
 * amount, each behind a getter and setter that pass values through unchanged. It extends
 * BaseEntity, not BaseDiff or BaseSyncShop like the other beans here.
 */
package com.elnolin.eatery.menu.bo.base;

import com.elnolin.bo.BaseEntity;

public abstract class BaseMenuBalance extends BaseEntity {

    private static final long serialVersionUID = 1L;

    public static final String TABLE_NAME = "MENUBALANCE";
    public static final String MENUID = "MENUID"; // 属性名
    public static final String CALMODE = "CALMODE"; // 属性名
    public static final String BALANCENUM = "BALANCENUM"; // 属性名
    public static final String BALANCEMODE = "BALANCEMODE"; // 属性名

    private String menuId;
    /**
     * calMode and balanceMode are unconstrained Shorts, so any value or null is stored as given.
     */
    private Short calMode;
    private Double balanceNum;
    private Short balanceMode;

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String value) {
        this.menuId = value;
    }

    public Short getCalMode() {
        return calMode;
    }

    public void setCalMode(Short value) {
        this.calMode = value;
    }

    public Double getBalanceNum() {
        return balanceNum;
    }

    public void setBalanceNum(Double value) {
        this.balanceNum = value;
    }

    public Short getBalanceMode() {
        return balanceMode;
    }

    public void setBalanceMode(Short value) {
        this.balanceMode = value;
    }

}
