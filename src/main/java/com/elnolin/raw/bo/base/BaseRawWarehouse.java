/*
 * Holds one RAWWAREHOUSE row pairing a raw material ID with a warehouse ID, with constants naming
 * the table and both columns for queries.
 */
package com.elnolin.raw.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 原料仓库
 * Object:BaseRawWarehouse 表RAWWAREHOUSE
 */
public abstract class BaseRawWarehouse extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "RAWWAREHOUSE";
    /** 原料ID */
    public static final String RAWID = "RAWID";
    /** 仓库ID */
    public static final String WAREHOUSEID = "WAREHOUSEID";

    /** 原料ID */
    private String rawId;
    /** 仓库ID */
    private String warehouseId;

    /**
     * Both IDs start null; nothing here checks that either is set or that the pair is unique.
     */
    public BaseRawWarehouse() {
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

}
