/*
 * OperateSubFlow adds to BaseOperateSubFlow a valid/cancelled status pair and three display
 * fields: operator name, card code and getTime.
 */
package com.elnolin.card.bo;

import com.elnolin.card.bo.base.BaseOperateSubFlow;

public class OperateSubFlow extends BaseOperateSubFlow {

	private static final long serialVersionUID = 1L;
	/** 状态 */
	public static final short STATUS_VALID=1;
	/** 状态 */
	public static final short STATUS_CANCEL=0;

	private String operatorName;
	private String cardCode;
	/**
	 * This is a primitive long, so it reads 0 until set. Its accessors are named getGetTime and
	 * setGetTime because the property itself is getTime.
	 */
	private long getTime;

	public String getOperatorName() {
		return operatorName;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	public String getCardCode() {
		return cardCode;
	}

	public void setCardCode(String cardCode) {
		this.cardCode = cardCode;
	}

	public long getGetTime() {
		return getTime;
	}

	public void setGetTime(long getTime) {
		this.getTime = getTime;
	}

}
