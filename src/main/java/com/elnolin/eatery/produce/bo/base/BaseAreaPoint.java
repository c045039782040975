/*
 * Abstract bean for one AREAPOINT row that links an area id to a point id. Subclasses inherit the
 * two fields, with getters and setters that store and return values unchanged, and can use the
 * constants as column names.
 */
package com.elnolin.eatery.produce.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 区域档口关联表
 */
public abstract class BaseAreaPoint extends BaseDiff {

	/**
	 * A fixed value keeps serialized instances readable after recompiling, as long as the fields
	 * stay compatible.
	 */
	private static final long serialVersionUID = 1L;

    public static final String TABLE_NAME = "AREAPOINT";

	/**
	 * Each constant is the field name in upper case; for example, areaId maps to AREAID.
	 */
	public static final String AREAID = "AREAID";
	public static final String POINTID = "POINTID";
	
	
	
	/**
	 * 区域id
	 * ALLOW_NULL 0
	 */
	private String areaId;
	/**
	 * 档口id
	 * ALLOW_NULL 0
	 */
	private String pointId;

    /**
     * 区域id
     * ALLOW_NULL 0
     */
public String getAreaId(){
		return areaId;
	}

public void setAreaId(String areaId){
        this.areaId=areaId;
	}
    /**
     * 档口id
     * ALLOW_NULL 0
     */
public String getPointId(){
		return pointId;
	}

public void setPointId(String pointId){
        this.pointId=pointId;
	}
	
}
