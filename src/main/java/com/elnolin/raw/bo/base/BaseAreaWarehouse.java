/*
 * Holds one AREAWAREHOUSE row pairing an area ID with a warehouse ID and is instantiated through
 * AreaWarehouse. The string constants give the table and column names for queries such as
 * QueryBuilder.eq, and the getters and setters carry the row values.
 */
package com.elnolin.raw.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 区域仓库
 * Object:BaseAreaWarehouse 表AREAWAREHOUSE
 */
public abstract class BaseAreaWarehouse extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "AREAWAREHOUSE";
    /** 区域ID */
    public static final String AREAID = "AREAID";
    /** 仓库ID */
    public static final String WAREHOUSEID = "WAREHOUSEID";

    /** 区域ID */
    private String areaId;
    /** 仓库ID */
    private String warehouseId;

    /**
     * Both IDs stay null until set.
     */
    public BaseAreaWarehouse() {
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
