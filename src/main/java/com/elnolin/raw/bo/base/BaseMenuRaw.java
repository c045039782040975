/*
 * Holds one MENURAW recipe line that ties a menu item ID and a make ID to a raw material ID, the
 * warehouse it is drawn from, and two usage amounts. The upper-case constants name the table and
 * its columns for queries. Every field is a nullable wrapper or string with a plain getter and
 * setter, and nothing here checks or links the fields.
 */
package com.elnolin.raw.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 菜肴原料配方
 * Object:BaseMenuRaw 表MENURAW
 */
public abstract class BaseMenuRaw extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "MENURAW";
    /** 菜肴ID */
    public static final String MENUID = "MENUID";
    /** 做法ID */
    public static final String MAKEID = "MAKEID";
    /** 原料ID */
    public static final String RAWID = "RAWID";
    /** 仓库ID */
    public static final String WAREHOUSEID = "WAREHOUSEID";
    /** 用量 */
    public static final String QUANTITY = "QUANTITY";
    /** 称重用量 */
    public static final String WEIGHTQUANTITY = "WEIGHTQUANTITY";

    /** 菜肴ID */
    private String menuId;
    /** 做法ID */
    private String makeId;
    /** 原料ID */
    private String rawId;
    /** 仓库ID */
    private String warehouseId;
    /** 用量 */
    private Double quantity;
    /** 称重用量 */
    private Double weightQuantity;

    /**
     * All six fields start null.
     */
    public BaseMenuRaw() {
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

    public String getRawId() {
        return this.rawId;
    }

    public void setRawId(String rawId) {
        this.rawId = rawId;
    }

    public String getWarehouseId() {
        return this.warehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public Double getQuantity() {
        return this.quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public Double getWeightQuantity() {
        return this.weightQuantity;
    }

    public void setWeightQuantity(Double weightQuantity) {
        this.weightQuantity = weightQuantity;
    }

}
