/*
 * Links one reserve activity to one discount by their ids, with preNum as the advance-booking
 * value for that pairing. Each row holds one pair, so several discounts for one activity need
 * several rows.
 */
package com.elnolin.eatery.reserve.bo.base;

import com.elnolin.bo.BaseEntity;

/**
 * 预订活动和优惠券关系
 */
public abstract class BaseReserveActivityDiscount extends BaseEntity {

	private static final long serialVersionUID = 1L;
	public static final String TABLE_NAME=  "RESERVEACTIVITYDISCOUNT";
	/**
	 * 预订活动表id
	 */
	public static final String RESERVEACTIVITYID = "RESERVEACTIVITYID"; 
	/**
	 * 提前预订时间
	 */
	public static final String PRENUM = "PRENUM"; 
	/**
	 * 优惠券id
	 */
	public static final String RESERVEDISCOUNTID = "RESERVEDISCOUNTID"; 
	

	private String reserveActivityId;
	/**
	 * A boxed Integer, so it is null when unset; this class fixes no unit and applies no lower
	 * bound.
	 */
	private Integer preNum;
	private String reserveDiscountId;

	/**
	 * 预订活动表id
	 */	 
	public String getReserveActivityId(){
		return this.reserveActivityId;
	}
	/**
	 * 预订活动表id
	 */	 
	public void setReserveActivityId(String reserveActivityId){		   
		this.reserveActivityId=reserveActivityId;
	}
	/**
	 * 提前预订时间
	 */	 
	public Integer getPreNum(){
		return this.preNum;
	}
	/**
	 * 提前预订时间
	 */	 
	public void setPreNum(Integer preNum){		   
		this.preNum=preNum;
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
	
}
