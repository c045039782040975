/*
 * Adds an Integer beginTime with a plain getter and setter to BaseReserveActivityTime; there is no
 * other logic, and beginTime may be null.
 */
package com.elnolin.eatery.reserve.bo;

import com.elnolin.eatery.reserve.bo.base.BaseReserveActivityTime;

/**
 * 活动受众时段
 * 
 * 
 */
public class ReserveActivityTime extends BaseReserveActivityTime {

	private static final long serialVersionUID = 1L;
	
	private Integer beginTime;	

	public Integer getBeginTime() {
		return beginTime;
	}
	public void setBeginTime(Integer beginTime) {
		this.beginTime = beginTime;
	}
	
	
}
