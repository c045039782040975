/*
 * Record listing a dish and its Double quantity under a reservation for a group, with constants
 * naming the table and each column.
 */
package com.elnolin.eatery.reserve.bo.base;

import com.elnolin.bo.BaseEntity;

/**
 * 预订团队菜品
 * Object:BaseReserveMenuCollection 表RESERVEMENUCOLLECTION
 */
public abstract class BaseReserveMenuCollection extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "RESERVEMENUCOLLECTION";
    /** 预订ID */
    public static final String RESERVEID = "RESERVEID";
    /** 菜肴ID */
    public static final String MENUID = "MENUID";
    /** 数量 */
    public static final String NUM = "NUM";

    /** 预订ID */
    private String reserveId;
    /** 菜肴ID */
    private String menuId;
    /** 数量 */
    private Double num;

    public BaseReserveMenuCollection() {
    }

    public String getReserveId() {
        return this.reserveId;
    }

    /**
     * Stores the reservation ID as given, null included.
     */
    public void setReserveId(String reserveId) {
        this.reserveId = reserveId;
    }

    public String getMenuId() {
        return this.menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    /**
     * The quantity is a Double and may be fractional; it is null until set.
     */
    public Double getNum() {
        return this.num;
    }

    public void setNum(Double num) {
        this.num = num;
    }

}
