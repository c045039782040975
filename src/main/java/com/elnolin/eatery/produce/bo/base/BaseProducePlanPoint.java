/*
 * Abstract bean for one PRODUCEPLANPOINT row that links a produce plan id to a point id, with a
 * Short flag that says whether the point produces every category. The accessors store and return
 * values unchanged.
 */
package com.elnolin.eatery.produce.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 品类档口
 */
public abstract class BaseProducePlanPoint extends BaseDiff {

	private static final long serialVersionUID = 1L;

    public static final String TABLE_NAME = "PRODUCEPLANPOINT";

	/**
	 * Constants are the field names in upper case; for example, isProduceAllKind maps to
	 * ISPRODUCEALLKIND.
	 */
	public static final String PRODPLANID = "PRODPLANID";
	public static final String POINTID = "POINTID";
	public static final String ISPRODUCEALLKIND = "ISPRODUCEALLKIND";
	
	
	
	/**
	 * 出品方案id
	 * ALLOW_NULL 0
	 */
	private String prodPlanId;
	/**
	 * 出品档口id
	 * ALLOW_NULL 0
	 */
	private String pointId;
	/**
	 * 是否出品所有品类
	 * ALLOW_NULL 0
	 */
	private Short isProduceAllKind;

    /**
     * 出品方案id
     * ALLOW_NULL 0
     */
public String getProdPlanId(){
		return prodPlanId;
	}

public void setProdPlanId(String prodPlanId){
        this.prodPlanId=prodPlanId;
	}
    /**
     * 出品档口id
     * ALLOW_NULL 0
     */
public String getPointId(){
		// Only the point id is held, and nothing here rejects the same point appearing twice in
		// one plan.
		return pointId;
	}

public void setPointId(String pointId){
        this.pointId=pointId;
	}
    /**
     * 是否出品所有品类
     * ALLOW_NULL 0
     */
public Short getIsProduceAllKind(){
		// The flag is a Short, not a boolean. Test it for null before comparing it with a number,
		// because unboxing null throws NullPointerException even though the field is noted as not
		// nullable.
		return isProduceAllKind;
	}

public void setIsProduceAllKind(Short isProduceAllKind){
        this.isProduceAllKind=isProduceAllKind;
	}
	
}
