/*
 * Holds one SEATSTATUS row extending BaseDiff: a Short status and three Integer counters for
 * diners, orders placed and product-slip prints. Upper-case constants name the table and the four
 * columns, and every field starts as null.
 */
package com.elnolin.eatery.work.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 实体对象：SeatStatus
 * SeatStatus; Table Name:SEATSTATUS
 * 实体属性(数据库字段;对应数据库表)
 * 
 */
public abstract class BaseSeatStatus extends BaseDiff {

	private static final long serialVersionUID = 1L;

	public static final String TABLE_NAME = "SEATSTATUS";

	public static final String STATUS = "STATUS";

	public static final String PEOPLECOUNT = "PEOPLECOUNT";

	public static final String ORDERNUM = "ORDERNUM";

	public static final String PRINTCOUNT = "PRINTCOUNT";

	private Short status;// 面向字段:status
							// 状态
	private Integer peopleCount;// 面向字段:peopleCount
								// 就餐人数
	private Integer orderNum;// 面向字段:orderNum
							// 点单数
	private Integer printCount;// 面向字段:printCount
								// 打印出品单的次数

	public Short getStatus() {
		return status;
	}

	public void setStatus(Short status) {
		this.status = status;
	}

	public Integer getPeopleCount() {
		return peopleCount;
	}

	public void setPeopleCount(Integer peopleCount) {
		this.peopleCount = peopleCount;
	}

	public Integer getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(Integer orderNum) {
		this.orderNum = orderNum;
	}

	public Integer getPrintCount() {
		return printCount;
	}

	/**
	 * The counters have plain setters, so raising printCount means reading it, adding one and
	 * setting it back; a null count must be handled first or unboxing throws NullPointerException.
	 */
	public void setPrintCount(Integer printCount) {
		this.printCount = printCount;
	}

}
