/*
 * Carries one PRINTBILL row as a mutable bean that extends BaseDiff rather than BaseEntity.
 * Upper-case constants name the table and each column after its field. The fields pair old and new
 * locations, oldSeatId with seatId and oldOrderId with orderId, alongside a dish instance id, an
 * action code and two quantities.
 */
package com.elnolin.eatery.work.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 实体对象：PrintBill
 * PrintBill; Table Name:PRINTBILL
 * 实体属性(数据库字段;对应数据库表)
 * 
 */
public abstract class BasePrintBill extends BaseDiff {

	private static final long serialVersionUID = 1L;

	public static final String TABLE_NAME = "PRINTBILL";

	public static final String ACTION = "ACTION";

	public static final String OLDSEATID = "OLDSEATID";

	public static final String INSTANCEID = "INSTANCEID";

	public static final String BUYNUMBER = "BUYNUMBER";

	public static final String ACCOUNTNUMBER = "ACCOUNTNUMBER";

	public static final String ORDERID = "ORDERID";

	public static final String OLDORDERID = "OLDORDERID";

	public static final String SEATID = "SEATID";

	/**
	 * action is a Short code whose meanings are not defined in this class; null means it was never
	 * set.
	 */
	private Short action;// 面向字段:action
							// action
	private String oldSeatId;// 面向字段:oldSeatId
								// 原座位Id
	private String instanceId;// 面向字段:instanceId
								// 菜品id
	private Double buyNumber;// 面向字段:buyNumber
								// 数量
	private Double accountNumber;// 面向字段:accountNumber
									// 记账数量
	private String orderId;// 面向字段:orderId
							// 新营业单id
	private String oldOrderId;// 面向字段:oldOrderId
								// 老营业单id
	private String seatId;// 面向字段:seatId
							// 新座位外键

	public Short getAction() {
		return action;
	}

	public void setAction(Short action) {
		this.action = action;
	}

	public String getOldSeatId() {
		return oldSeatId;
	}

	public void setOldSeatId(String oldSeatId) {
		this.oldSeatId = oldSeatId;
	}

	public String getInstanceId() {
		return instanceId;
	}

	public void setInstanceId(String instanceId) {
		this.instanceId = instanceId;
	}

	/**
	 * buyNumber and accountNumber are separate Doubles, so the ordered quantity and the billed
	 * quantity are stored independently and may differ; either may be null.
	 */
	public Double getBuyNumber() {
		return buyNumber;
	}

	public void setBuyNumber(Double buyNumber) {
		this.buyNumber = buyNumber;
	}

	public Double getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(Double accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	/**
	 * oldOrderId sits beside orderId; this bean does not require the two to differ.
	 */
	public String getOldOrderId() {
		return oldOrderId;
	}

	public void setOldOrderId(String oldOrderId) {
		this.oldOrderId = oldOrderId;
	}

	public String getSeatId() {
		return seatId;
	}

	public void setSeatId(String seatId) {
		this.seatId = seatId;
	}

}
