/*
 * Joins a reserve activity to a reserve time slot by storing the two ids as strings. Duplicate or
 * dangling ids are not detected here, and both fields stay null until their setters run.
 */
package com.elnolin.eatery.reserve.bo.base;

import com.elnolin.bo.BaseEntity;

/**
 * 预订时间和优惠券活动关系
 */
public abstract class BaseReserveActivityTime extends BaseEntity {

	private static final long serialVersionUID = 1L;
	/**
	 * The column-name constants below equal the two field names in upper case, which keeps the
	 * table's columns and the properties aligned.
	 */
	public static final String TABLE_NAME=  "RESERVEACTIVITYTIME";
	/**
	 * 预订活动id
	 */
	public static final String RESERVEACTIVITYID = "RESERVEACTIVITYID"; 
	/**
	 * 预订时间id
	 */
	public static final String RESERVETIMEID = "RESERVETIMEID"; 
	

	private String reserveActivityId;
	private String reserveTimeId;

	/**
	 * 预订活动id
	 */	 
	public String getReserveActivityId(){
		return this.reserveActivityId;
	}
	/**
	 * 预订活动id
	 */	 
	public void setReserveActivityId(String reserveActivityId){		   
		this.reserveActivityId=reserveActivityId;
	}
	/**
	 * 预订时间id
	 */	 
	public String getReserveTimeId(){
		return this.reserveTimeId;
	}
	/**
	 * 预订时间id
	 */	 
	public void setReserveTimeId(String reserveTimeId){		   
		this.reserveTimeId=reserveTimeId;
	}
	
}
