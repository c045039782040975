/*
 * Holds one MENUCOST row recording a cost for a menu item ID on an operation date, with table and
 * column-name constants alongside.
 */
package com.elnolin.raw.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 菜肴成本
 * Object:BaseMenuCost 表MENUCOST
 */
public abstract class BaseMenuCost extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "MENUCOST";
    /** 菜肴ID */
    public static final String MENUID = "MENUID";
    /** 成本 */
    public static final String COST = "COST";
    /** 日期 */
    public static final String OPDATE = "OPDATE";

    /** 菜肴ID */
    private String menuId;
    /** 成本 */
    private Double cost;
    /** 日期 */
    private Long opDate;

    public BaseMenuCost() {
    }

    public String getMenuId() {
        return this.menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public Double getCost() {
        return this.cost;
    }

    public void setCost(Double cost) {
        this.cost = cost;
    }

    public Long getOpDate() {
        return this.opDate;
    }

    public void setOpDate(Long opDate) {
        this.opDate = opDate;
    }

}
