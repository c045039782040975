/*
 * Abstract bean for one PRODUCEKIND row that assigns an item, held in the type field, to one
 * produce-plan point id. The accessors store and return values unchanged.
 */
package com.elnolin.eatery.produce.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 单品指定出品档口部门表
 */
public abstract class BaseProduceKind extends BaseDiff {

	private static final long serialVersionUID = 1L;

    public static final String TABLE_NAME = "PRODUCEKIND";

	/**
	 * Constants are the field names in upper case; for example, producePlanPointId maps to
	 * PRODUCEPLANPOINTID.
	 */
	public static final String PRODUCEPLANPOINTID = "PRODUCEPLANPOINTID";
	public static final String TYPE = "TYPE";
	
	
	
	/**
	 * 出品档口id
	 * ALLOW_NULL 0
	 */
	private String producePlanPointId;
	/**
	 * 指定出品的菜品
	 * ALLOW_NULL 0
	 */
	private String type;

    /**
     * 出品档口id
     * ALLOW_NULL 0
     */
public String getProducePlanPointId(){
		return producePlanPointId;
	}

public void setProducePlanPointId(String producePlanPointId){
        this.producePlanPointId=producePlanPointId;
	}
    /**
     * 指定出品的菜品
     * ALLOW_NULL 0
     */
public String getType(){
		// The value is an opaque String; it is not checked against any list of items, and the same
		// item can appear in several rows.
		return type;
	}

public void setType(String type){
        this.type=type;
	}
	
}
