/*
 * Serializable pair of a deadline type and a minute-based time, with a helper that renders the
 * time as hours and minutes.
 */
package com.elnolin.eatery.work.vo;

import java.io.Serializable;

public class DeadLineVO implements Serializable {
	private static final long serialVersionUID = 3378906305292142753L;
	/**
	 * 		[在线支付] 截至时间 vo
	 */
	
	/**
	 * 	类型
	 */
	private Integer endType;
	
	/**
	 * 时间
	 */
	private Integer endTime;
	
	
	public Integer getEndType() {
		return endType;
	}


	public void setEndType(Integer endType) {
		this.endType = endType;
	}


	public Integer getEndTime() {
		return endTime;
	}


	public void setEndTime(Integer endTime) {
		this.endTime = endTime;
	}

	/**
	 * 时间转化字符串
	 */
	public String toNormalTime(){
		// Divides by 60 for the hours and keeps the remainder as the minutes, so 615 gives
		// "10:15".
		return this.endTime /60+":"+ this.endTime%60;
	}
	
	
}
