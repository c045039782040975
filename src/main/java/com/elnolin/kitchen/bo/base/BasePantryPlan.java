/*
 * Column layer for the PANTRYPLAN table, linking a work point (pantryId) to a production plan
 * (producePlanId), with a Short flag for covering every area.
 */
package com.elnolin.kitchen.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 工作点-生产方案
 */
public abstract class BasePantryPlan extends BaseDiff {


	private static final long serialVersionUID = 1L;
	
	/**
	 * Rows in PANTRYPLANAREA refer back to a row here through PANTRYPLANID.
	 */
	public static final String TABLE_NAME = "PANTRYPLAN";
	public static final String PANTRYID = "PANTRYID";
	public static final String PRODUCEPLANID = "PRODUCEPLANID";
	public static final String ISALLAREA = "ISALLAREA";
	/**
	 *工作点
	 */
	private String pantryId;
	/**
	 *生产计划
	 */
	private String producePlanId;
	/**
	 *是否打印全部工作区
	 */
	private Short isAllArea;

	
	/**
	*工作点
	*/
	public String getPantryId(){
		return pantryId;
	}
	/**
	*工作点
	*/
	public void setPantryId(String pantryId){
		this.pantryId = pantryId;
	}
	
	/**
	*生产计划
	*/
	public String getProducePlanId(){
		return producePlanId;
	}
	/**
	*生产计划
	*/
	public void setProducePlanId(String producePlanId){
		this.producePlanId = producePlanId;
	}
	
	/**
	*是否打印全部工作区
	*/
	public Short getIsAllArea(){
		// Boxed Short with no default, so null means unset rather than 0.
		return isAllArea;
	}
	/**
	*是否打印全部工作区
	*/
	public void setIsAllArea(Short isAllArea){
		this.isAllArea = isAllArea;
	}
	

}
