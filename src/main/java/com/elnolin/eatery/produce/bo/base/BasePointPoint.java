/*
 * Abstract bean for one POINTPOINT row that links a main point id to a detail point id, one parent
 * and child pair per row. The accessors store and return values unchanged.
 */
package com.elnolin.eatery.produce.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 子母档级联关系
 */
public abstract class BasePointPoint extends BaseDiff {

	private static final long serialVersionUID = 1L;

    public static final String TABLE_NAME = "POINTPOINT";

	/**
	 * Column names are the field names in upper case; for example, detailPointId maps to
	 * DETAILPOINTID.
	 */
	public static final String MAINPOINTID = "MAINPOINTID";
	public static final String DETAILPOINTID = "DETAILPOINTID";
	
	
	
	/**
	 * 主档id
	 * ALLOW_NULL 0
	 */
	private String mainPointId;
	/**
	 * 子档id
	 * ALLOW_NULL 0
	 */
	private String detailPointId;

    /**
     * 主档id
     * ALLOW_NULL 0
     */
public String getMainPointId(){
		// Both ids are plain strings. Nothing here rejects a pair whose main and detail ids are
		// equal, or the same pair set twice.
		return mainPointId;
	}

public void setMainPointId(String mainPointId){
        this.mainPointId=mainPointId;
	}
    /**
     * 子档id
     * ALLOW_NULL 0
     */
public String getDetailPointId(){
		return detailPointId;
	}

public void setDetailPointId(String detailPointId){
        this.detailPointId=detailPointId;
	}
	
}
