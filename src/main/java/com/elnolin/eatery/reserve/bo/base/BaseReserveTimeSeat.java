/*
 * Ties a seat kind to a reserve time slot, with party-size bounds, a seat count and a prepayment
 * setting. It mirrors several fields of the seat entity but is keyed by the time-slot id. All
 * fields are boxed, and the accessors do plain reads and writes.
 */
package com.elnolin.eatery.reserve.bo.base;

import com.elnolin.bo.BaseEntity;

/**
 * 预订时间段座位关系
 */
public abstract class BaseReserveTimeSeat extends BaseEntity {

	private static final long serialVersionUID = 1L;
	public static final String TABLE_NAME=  "RESERVETIMESEAT";
	/**
	 * 预订时间id
	 */
	public static final String RESERVETIMEID = "RESERVETIMEID"; 
	/**
	 * 座位Id
	 */
	public static final String SEATKIND = "SEATKIND"; 
	/**
	 * 最小数
	 */
	public static final String MINNUM = "MINNUM"; 
	/**
	 * 最大数
	 */
	public static final String MAXNUM = "MAXNUM"; 
	/**
	 * 座位数
	 */
	public static final String SEATCOUNT = "SEATCOUNT"; 
	/**
	 * 是否需要预付
	 */
	public static final String PREFEE = "PREFEE"; 
	

	private String reserveTimeId;
	/**
	 * Uses the same Short type as seatKind in the seat entity, so the two can be compared directly
	 * once unboxed.
	 */
	private Short seatKind;
	private Integer minNum;
	private Integer maxNum;
	private Integer seatCount;
	/**
	 * Held as an Integer although it is described as a yes/no setting; any integer is stored, so
	 * callers that treat it as a flag must decide how null and values other than 0 and 1 are read.
	 */
	private Integer preFee;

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
	/**
	 * 座位Id
	 */	 
	public Short getSeatKind(){
		return this.seatKind;
	}
	/**
	 * 座位Id
	 */	 
	public void setSeatKind(Short seatKind){		   
		this.seatKind=seatKind;
	}
	/**
	 * 最小数
	 */	 
	public Integer getMinNum(){
		return this.minNum;
	}
	/**
	 * 最小数
	 */	 
	public void setMinNum(Integer minNum){		   
		this.minNum=minNum;
	}
	/**
	 * 最大数
	 */	 
	public Integer getMaxNum(){
		return this.maxNum;
	}
	/**
	 * 最大数
	 */	 
	public void setMaxNum(Integer maxNum){		   
		this.maxNum=maxNum;
	}
	/**
	 * 座位数
	 */	 
	public Integer getSeatCount(){
		return this.seatCount;
	}
	/**
	 * 座位数
	 */	 
	public void setSeatCount(Integer seatCount){		   
		this.seatCount=seatCount;
	}
	/**
	 * 是否需要预付
	 */	 
	public Integer getPreFee(){
		return this.preFee;
	}
	/**
	 * 是否需要预付
	 */	 
	public void setPreFee(Integer preFee){		   
		this.preFee=preFee;
	}
	
}
