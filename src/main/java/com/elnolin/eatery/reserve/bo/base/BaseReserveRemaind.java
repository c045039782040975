/*
 * Records how many places remain for one combination of date, time slot and time-slot seat, with
 * remaind holding the count. No method here adjusts the count, so every decrement or increment has
 * to go through setRemaind as a full new value.
 */
package com.elnolin.eatery.reserve.bo.base;

import com.elnolin.bo.BaseEntity;

import java.util.Date;

/**
 * 预订剩余量
 */
public abstract class BaseReserveRemaind extends BaseEntity {

	private static final long serialVersionUID = 1L;
	public static final String TABLE_NAME=  "RESERVEREMAIND";
	/**
	 * 预定日期
	 */
	public static final String RESERVEDATE = "RESERVEDATE"; 
	/**
	 * 预定时间段id
	 */
	public static final String RESERVETIMEID = "RESERVETIMEID"; 
	/**
	 * 座位id
	 */
	public static final String RESERVETIMESEATID = "RESERVETIMESEATID"; 
	/**
	 * 剩余量
	 */
	public static final String REMAIND = "REMAIND"; 
	
	private Date reserveDate;
	private String reserveTimeId;
	private String reserveTimeSeatId;
	/**
	 * No floor is enforced, so 0 or a negative number is stored as given. A caller that subtracts
	 * a booking from, say, 1 with a party of 3 will store -2 unless it checks first.
	 */
	private Integer remaind;

	/**
	 * 预定日期
	 */	 
	public Date getReserveDate(){
		return this.reserveDate;
	}
	/**
	 * 预定日期
	 */	 
	public void setReserveDate(Date reserveDate){		   
		this.reserveDate=reserveDate;
	}
	/**
	 * 预定时间段id
	 */	 
	public String getReserveTimeId(){
		return this.reserveTimeId;
	}
	/**
	 * 预定时间段id
	 */	 
	public void setReserveTimeId(String reserveTimeId){		   
		this.reserveTimeId=reserveTimeId;
	}
	/**
	 * 座位id
	 */	 
	public String getReserveTimeSeatId(){
		return this.reserveTimeSeatId;
	}
	/**
	 * 座位id
	 */	 
	public void setReserveTimeSeatId(String reserveTimeSeatId){		   
		this.reserveTimeSeatId=reserveTimeSeatId;
	}
	/**
	 * 剩余量
	 */	 
	public Integer getRemaind(){
		return this.remaind;
	}
	/**
	 * 剩余量
	 */	 
	public void setRemaind(Integer remaind){		   
		this.remaind=remaind;
	}
	
}
