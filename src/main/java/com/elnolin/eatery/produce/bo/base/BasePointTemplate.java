/*
 * Abstract bean for one POINTTEMPLATE row that links a point id to a shop template id. The two
 * constants give the column names, and the accessors store and return values unchanged.
 */
package com.elnolin.eatery.produce.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 档口模板关联表
 */
public abstract class BasePointTemplate extends BaseDiff {

	private static final long serialVersionUID = 1L;

    public static final String TABLE_NAME = "POINTTEMPLATE";

	public static final String POINTID = "POINTID";
	public static final String SHOPTEMPLATEID = "SHOPTEMPLATEID";
	
	
	
	/**
	 * 档口id
	 * ALLOW_NULL 0
	 */
	private String pointId;
	/**
	 * 模板id
	 * ALLOW_NULL 0
	 */
	private String shopTemplateId;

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
    /**
     * 模板id
     * ALLOW_NULL 0
     */
public String getShopTemplateId(){
		// The id is returned as stored; the getter does not look up the template, so callers must
		// resolve it themselves.
		return shopTemplateId;
	}

public void setShopTemplateId(String shopTemplateId){
        this.shopTemplateId=shopTemplateId;
	}
	
}
