/*
 * Column layer for the PANTRYPLANAREA table, with one row per area assigned to a work point plan;
 * a plan with several areas needs several rows.
 */
package com.elnolin.kitchen.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 计划对应工作区
 */
public abstract class BasePantryPlanArea extends BaseDiff {


	private static final long serialVersionUID = 1L;
	
	public static final String TABLE_NAME = "PANTRYPLANAREA";
	public static final String PANTRYPLANID = "PANTRYPLANID";
	public static final String AREAID = "AREAID";
	/**
	 *工作点计划的id
	 */
	private String pantryPlanId;
	/**
	 *工作区
	 */
	private String areaId;

	
	/**
	*工作点计划的id
	*/
	public String getPantryPlanId(){
		return pantryPlanId;
	}
	/**
	*工作点计划的id
	*/
	public void setPantryPlanId(String pantryPlanId){
		// Expected to hold a PANTRYPLAN row id; nothing here checks it.
		this.pantryPlanId = pantryPlanId;
	}
	
	/**
	*工作区
	*/
	public String getAreaId(){
		return areaId;
	}
	/**
	*工作区
	*/
	public void setAreaId(String areaId){
		this.areaId = areaId;
	}
	

}
