/*
 * Describes one RESERVEACTIVITY row: a name, the number of days ahead a booking must be made,
 * optional date-window and weekday limits, a favour mode, one linked discount id and an on/off
 * flag. The flags isDate, isReserveTime and isActive are Short codes stored as given. startDate,
 * endDate and weekDay are kept even when the matching flag is 0, and no accessor cross-checks
 * them.
 */
package com.elnolin.eatery.reserve.bo.base;

import com.elnolin.bo.BaseEntity;

import java.util.Date;

/**
 * 优惠券活动
 */
public abstract class BaseReserveActivity extends BaseEntity {

	private static final long serialVersionUID = 1L;
	public static final String TABLE_NAME=  "RESERVEACTIVITY";
	/**
	 * 属性名称
	 */
	public static final String NAME = "NAME"; 
	/**
	 * 提前预订
	 */
	public static final String BEFOREDAY = "BEFOREDAY"; 
	/**
	 * 是否限定日期 0：否 1：是
	 */
	public static final String ISDATE = "ISDATE"; 
	/**
	 * 开始日期
	 */
	public static final String STARTDATE = "STARTDATE"; 
	/**
	 * 结束时间
	 */
	public static final String ENDDATE = "ENDDATE"; 
	/**
	 * 限定周xxx1,3,0
	 */
	public static final String WEEKDAY = "WEEKDAY"; 
	/**
	 * 是否限定时间段
	 */
	public static final String ISRESERVETIME = "ISRESERVETIME"; 
	/**
	 * 优惠方式
	 */
	public static final String FAVOURMODE = "FAVOURMODE"; 
	/**
	 * 优惠券id
	 */
	public static final String RESERVEDISCOUNTID = "RESERVEDISCOUNTID"; 
	/**
	 * 0：下线 1：启用
	 */
	public static final String ISACTIVE = "ISACTIVE"; 
	


	private String name;
	private Integer beforeDay;
	private Short isDate;
	/**
	 * startDate and endDate are independent references holding the caller's own Date objects, and
	 * nothing checks that the start is not after the end.
	 */
	private Date startDate;
	private Date endDate;
	/**
	 * Kept as a raw string that is never split here, so a value such as "1,3,0" comes back exactly
	 * as it was set, including any spaces or repeats.
	 */
	private String weekDay;
	private Short isReserveTime;
	private Short favourMode;
	/**
	 * This is the single discount id held on the activity itself; the activity–discount link
	 * entity can associate further discount ids with a preNum each.
	 */
	private String reserveDiscountId;
	private Short isActive;

	/**
	 * 属性名称
	 */	 
	public String getName(){
		return this.name;
	}
	/**
	 * 属性名称
	 */	 
	public void setName(String name){		   
		this.name=name;
	}
	/**
	 * 提前预订
	 */	 
	public Integer getBeforeDay(){
		return this.beforeDay;
	}
	/**
	 * 提前预订
	 */	 
	public void setBeforeDay(Integer beforeDay){		   
		this.beforeDay=beforeDay;
	}
	/**
	 * 是否限定日期 0：否 1：是
	 */	 
	public Short getIsDate(){
		return this.isDate;
	}
	/**
	 * 是否限定日期 0：否 1：是
	 */	 
	public void setIsDate(Short isDate){		   
		this.isDate=isDate;
	}
	/**
	 * 开始日期
	 */	 
	public Date getStartDate(){
		return this.startDate;
	}
	/**
	 * 开始日期
	 */	 
	public void setStartDate(Date startDate){		   
		this.startDate=startDate;
	}
	/**
	 * 结束时间
	 */	 
	public Date getEndDate(){
		return this.endDate;
	}
	/**
	 * 结束时间
	 */	 
	public void setEndDate(Date endDate){		   
		this.endDate=endDate;
	}
	/**
	 * 限定周xxx1,3,0
	 */	 
	public String getWeekDay(){
		return this.weekDay;
	}
	/**
	 * 限定周xxx1,3,0
	 */	 
	public void setWeekDay(String weekDay){		   
		this.weekDay=weekDay;
	}
	/**
	 * 是否限定时间段
	 */	 
	public Short getIsReserveTime(){
		return this.isReserveTime;
	}
	/**
	 * 是否限定时间段
	 */	 
	public void setIsReserveTime(Short isReserveTime){		   
		this.isReserveTime=isReserveTime;
	}
	/**
	 * 优惠方式
	 */	 
	public Short getFavourMode(){
		return this.favourMode;
	}
	/**
	 * 优惠方式
	 */	 
	public void setFavourMode(Short favourMode){		   
		this.favourMode=favourMode;
	}
	/**
	 * 优惠券id
	 */	 
	public String getReserveDiscountId(){
		return this.reserveDiscountId;
	}
	/**
	 * 优惠券id
	 */	 
	public void setReserveDiscountId(String reserveDiscountId){		   
		this.reserveDiscountId=reserveDiscountId;
	}
	/**
	 * 0：下线 1：启用
	 */	 
	public Short getIsActive(){
		// Returns null when the flag was never set, which matches neither 0 nor 1. Unboxing that
		// null for a comparison with a primitive throws NullPointerException.
		return this.isActive;
	}
	/**
	 * 0：下线 1：启用
	 */	 
	public void setIsActive(Short isActive){		   
		this.isActive=isActive;
	}
}
