/*
 * Pending payment record mapped to table WAITINGPAY, holding a payment type and a status as boxed
 * Short codes. No values for them are defined in this class, so compare them with equals and allow
 * for null.
 */
package com.elnolin.docking.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 待处理支付
 * @对象功能:WaitingPay对象
 */
public abstract class BaseWaitingPay extends BaseDiff {

	public BaseWaitingPay() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "WAITINGPAY";
    public static final String TYPE = "TYPE";
    public static final String STATUS = "STATUS";

	/** 支付类型 */
	private Short type;
	/** 状态 */
	private Short status;

	public Short getType() {
		return type;
	}

	public void setType(Short type) {
		this.type = type;
	}

	public Short getStatus() {
		return status;
	}

	public void setStatus(Short status) {
		this.status = status;
	}

}
