/*
 * Defines a seat option for a reserve time slot: its kind code, name, allowed party size from
 * minNum to maxNum, how many such seats exist, the reserve amount, a sort position and a memo. All
 * values sit in boxed fields and are stored unchanged, so range and total checks belong to the
 * code that calls these accessors.
 */
package com.elnolin.eatery.reserve.bo.base;

import com.elnolin.bo.BaseEntity;

/**
 * 预订座位数
 */
public abstract class BaseReserveSeat extends BaseEntity {

	private static final long serialVersionUID = 1L;
	public static final String TABLE_NAME=  "RESERVESEAT";
	/**
	 * 座位种类id
	 */
	public static final String SEATKIND = "SEATKIND"; 
	/**
	 * 座位名称
	 */
	public static final String NAME = "NAME"; 
	/**
	 * 最小人数
	 */
	public static final String MINNUM = "MINNUM"; 
	/**
	 * 最大人数
	 */
	public static final String MAXNUM = "MAXNUM"; 
	/**
	 * 座位数量
	 */
	public static final String SEATNUMBER = "SEATNUMBER"; 
	/**
	 * 预定金额
	 */
	public static final String RESERVEAMOUNT = "RESERVEAMOUNT"; 
	/**
	 * 排序号
	 */
	public static final String SORTCODE = "SORTCODE"; 
	/**
	 * 预订时间段id
	 */
	public static final String RESERVETIMEID = "RESERVETIMEID"; 
	/**
	 * 备注
	 */
	public static final String MEMO = "MEMO"; 
	

	private Short seatKind;
	private String name;
	/**
	 * minNum and maxNum are set separately with no ordering check; for example, a minimum of 6
	 * with a maximum of 4 is accepted, and a party-size test built on them would then match no
	 * party.
	 */
	private Integer minNum;
	private Integer maxNum;
	private Integer seatNumber;
	/**
	 * Kept as a single Double; nothing here multiplies it by seatNumber or by a party size.
	 */
	private Double reserveAmount;
	/**
	 * A boxed Integer, so sorting on it must place nulls explicitly, and this class sets no order
	 * between seats that share a code.
	 */
	private Integer sortCode;
	private String reserveTimeId;
	private String memo;

	/**
	 * 座位种类id
	 */	 
	public Short getSeatKind(){
		return this.seatKind;
	}
	/**
	 * 座位种类id
	 */	 
	public void setSeatKind(Short seatKind){		   
		this.seatKind=seatKind;
	}
	/**
	 * 座位名称
	 */	 
	public String getName(){
		return this.name;
	}
	/**
	 * 座位名称
	 */	 
	public void setName(String name){		   
		this.name=name;
	}
	/**
	 * 最小人数
	 */	 
	public Integer getMinNum(){
		return this.minNum;
	}
	/**
	 * 最小人数
	 */	 
	public void setMinNum(Integer minNum){		   
		this.minNum=minNum;
	}
	/**
	 * 最大人数
	 */	 
	public Integer getMaxNum(){
		return this.maxNum;
	}
	/**
	 * 最大人数
	 */	 
	public void setMaxNum(Integer maxNum){		   
		this.maxNum=maxNum;
	}
	/**
	 * 座位数量
	 */	 
	public Integer getSeatNumber(){
		return this.seatNumber;
	}
	/**
	 * 座位数量
	 */	 
	public void setSeatNumber(Integer seatNumber){		   
		this.seatNumber=seatNumber;
	}
	/**
	 * 预定金额
	 */	 
	public Double getReserveAmount(){
		return this.reserveAmount;
	}
	/**
	 * 预定金额
	 */	 
	public void setReserveAmount(Double reserveAmount){		   
		this.reserveAmount=reserveAmount;
	}
	/**
	 * 排序号
	 */	 
	public Integer getSortCode(){
		return this.sortCode;
	}
	/**
	 * 排序号
	 */	 
	public void setSortCode(Integer sortCode){		   
		this.sortCode=sortCode;
	}
	/**
	 * 预订时间段id
	 */	 
	public String getReserveTimeId(){
		return this.reserveTimeId;
	}
	/**
	 * 预订时间段id
	 */	 
	public void setReserveTimeId(String reserveTimeId){		   
		this.reserveTimeId=reserveTimeId;
	}
	/**
	 * 备注
	 */	 
	public String getMemo(){
		return this.memo;
	}
	/**
	 * 备注
	 */	 
	public void setMemo(String memo){		   
		this.memo=memo;
	}
	
}
