/*
 * Holds one MENURAWAREA row that assigns a recipe line, by its menu-raw ID, to an area and a
 * warehouse, with name constants for the table and its three columns.
 */
package com.elnolin.raw.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 菜肴原料区域
 * Object:BaseMenuRawArea 表MENURAWAREA
 */
public abstract class BaseMenuRawArea extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "MENURAWAREA";
    /** 菜肴原料ID */
    public static final String MENURAWID = "MENURAWID";
    /** 区域ID */
    public static final String AREAID = "AREAID";
    /** 仓库ID */
    public static final String WAREHOUSEID = "WAREHOUSEID";

    /** 菜肴原料ID */
    private String menuRawId;
    /** 区域ID */
    private String areaId;
    /** 仓库ID */
    private String warehouseId;

    /**
     * All three fields start null until set.
     */
    public BaseMenuRawArea() {
    }

    public String getMenuRawId() {
        return this.menuRawId;
    }

    public void setMenuRawId(String menuRawId) {
        this.menuRawId = menuRawId;
    }

    public String getAreaId() {
        return this.areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getWarehouseId() {
        return this.warehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

}
