/*
 * Link record tying a production point to a dish category by their string IDs. The constants name
 * the table and its two columns, and the setters store values without checks.
 */
package com.elnolin.eatery.produce.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 出品点明细
 * Object:BasePointDetail 表POINTDETAIL
 */
public abstract class BasePointDetail extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "POINTDETAIL";
    /** 出品点ID */
    public static final String POINTID = "POINTID";
    /** 菜类ID */
    public static final String KINDMENUID = "KINDMENUID";

    /** 出品点ID */
    private String pointId;
    /** 菜类ID */
    private String kindMenuId;

    public BasePointDetail() {
    }

    public String getPointId() {
        return this.pointId;
    }

    /**
     * Takes any string, null included; resolving it to an actual point is left to callers.
     */
    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public String getKindMenuId() {
        return this.kindMenuId;
    }

    public void setKindMenuId(String kindMenuId) {
        this.kindMenuId = kindMenuId;
    }

}
