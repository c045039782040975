/*
 * Carries one MSGNOTIFY row as a mutable bean extending BaseEntity: String constants name the
 * table and its columns, and private fields hold the values behind plain getters and setters.
 * Unlike the boxed fields in the sibling classes, opType, orderFrom, kind and status are primitive
 * ints, so a new instance reads 0 for them and can never report them as absent. The class is not
 * abstract, so it can be created directly.
 */
package com.elnolin.eatery.work.bo.base;

import com.elnolin.bo.BaseEntity;

/**
 * 实体对象：MsgNotify
 * MsgNotify;MSGNOTIFY(表名)
 * 实体属性(数据库字段;对应数据库表)
 */
public class BaseMsgNotify extends BaseEntity {
	
	
	private static final long serialVersionUID = 1L;

	public static final String TABLE_NAME = "MSGNOTIFY";

	public static final String OPTYPE = "OPTYPE";
	
	public static final String ORDERFROM = "ORDERFROM";
	
	public static final String KIND = "KIND";
	
	public static final String WAITINGORDERID = "WAITINGORDERID";
	
	public static final String ORDERID = "ORDERID";
	
	public static final String CUSTOMERREGISTERID = "CUSTOMERREGISTERID";
	
	public static final String STATUS = "STATUS";
	
	public static final String OPUSERID = "OPUSERID";
	
	public static final String SEATID = "SEATID";
	
	public static final String MEMO = "MEMO";

	/**
	 * Primitive int: a fresh object already returns 0 here, so a reader cannot tell a real 0 from
	 * a value that was never set.
	 */
	private int opType;//面向字段:opType(操作类型)

	private int orderFrom;//面向字段:orderFrom(订单来源)

	private int kind;//面向字段:kind(类型)

	private String waitingOrderId;//面向字段:waitingOrderId(等位单ID)

	private String orderId;//面向字段:orderId(营业单ID)

	/**
	 * status also starts at 0 when never set, like the other int fields.
	 */
	private int status;//面向字段:status(状态)

	/**
	 * customerRegisterId and the other String ids stay null until set, unlike the int fields
	 * above.
	 */
	private String customerRegisterId;//面向字段:customerRegisterId(外键来源的ID)

	private String seatId;//面向字段:seatId(座位ID)

	private String memo;//面向字段:memo(备注信息)

	public int getOpType() {
		return opType;
	}

	public void setOpType(int opType) {
		this.opType = opType;
	}

	public int getOrderFrom() {
		return orderFrom;
	}

	public void setOrderFrom(int orderFrom) {
		this.orderFrom = orderFrom;
	}

	public int getKind() {
		return kind;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

	public String getWaitingOrderId() {
		return waitingOrderId;
	}

	public void setWaitingOrderId(String waitingOrderId) {
		this.waitingOrderId = waitingOrderId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getCustomerRegisterId() {
		return customerRegisterId;
	}

	public void setCustomerRegisterId(String customerRegisterId) {
		this.customerRegisterId = customerRegisterId;
	}

	public String getSeatId() {
		return seatId;
	}

	public void setSeatId(String seatId) {
		this.seatId = seatId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
	
	
	
}
