/*
 * Queued order header mapped to table WAITINGORDER. It holds the order number, seat code, head
 * count, mobile number and memo. status takes the codes WaitingOrder defines, orderId holds the id
 * of the order made on confirmation, and errorMsg holds the reason a confirmation failed.
 */
package com.elnolin.docking.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 待处理订单
 * @对象功能:WaitingOrder对象
 */
public abstract class BaseWaitingOrder extends BaseDiff {

	public BaseWaitingOrder() {}

	private static final long serialVersionUID = 1L;
    /**
     * Table and column names, each the upper-cased field name.
     */
    public static final String TABLE_NAME = "WAITINGORDER";
    public static final String CODE = "CODE";
    public static final String SEATCODE = "SEATCODE";
    public static final String PEOPLECOUNT = "PEOPLECOUNT";
    public static final String MOBILE = "MOBILE";
    public static final String MEMO = "MEMO";
    public static final String STATUS = "STATUS";
    public static final String ORDERID = "ORDERID";
    public static final String ERRORMSG = "ERRORMSG";

	/** 单号 */
	private String code;
	/** 桌位编码 */
	private String seatCode;
	/** 人数 */
	private Integer peopleCount;
	/** 手机号 */
	private String mobile;
	/** 备注 */
	private String memo;
	/** 状态 */
	private Short status;
	/** 确认后的订单ID */
	private String orderId;
	/** 确认失败原因 */
	private String errorMsg;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getSeatCode() {
		return seatCode;
	}

	public void setSeatCode(String seatCode) {
		this.seatCode = seatCode;
	}

	/**
	 * Boxed Integer, so it is null until it is set, and arithmetic on it must check for null
	 * first.
	 */
	public Integer getPeopleCount() {
		return peopleCount;
	}

	public void setPeopleCount(Integer peopleCount) {
		this.peopleCount = peopleCount;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * Compare with the WaitingOrder.STATUS_ constants using equals, because == on two Short
	 * objects compares references.
	 */
	public Short getStatus() {
		return status;
	}

	public void setStatus(Short status) {
		this.status = status;
	}

	/**
	 * Empty until the order is confirmed, so a null here together with status 2 means the two
	 * fields were set out of step.
	 */
	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	/**
	 * Filled when confirmation fails, alongside status 3.
	 */
	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

}
