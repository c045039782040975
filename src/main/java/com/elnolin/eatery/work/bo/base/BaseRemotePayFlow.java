/*
 * Holds one REMOTEPAYFLOW row extending BaseDiff, with upper-case constants naming the table and
 * its six columns. Fields tie the record to a bill through totalPayId and to a payment through
 * payId, and keep the amount, operator, payment mode and third-party trade code, all nullable.
 */
package com.elnolin.eatery.work.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 实体对象：RemotePayFlow
 * RemotePayFlow; Table Name:REMOTEPAYFLOW
 * 实体属性(数据库字段;对应数据库表)
 * 
 */
public abstract class BaseRemotePayFlow extends BaseDiff {

	private static final long serialVersionUID = 1L;

	public static final String TABLE_NAME = "REMOTEPAYFLOW";

	public static final String TOTALPAYID = "TOTALPAYID";

	public static final String PAYID = "PAYID";

	public static final String FEE = "FEE";

	public static final String OPUSERID = "OPUSERID";

	public static final String PAYMODE = "PAYMODE";

	public static final String PAYCODE = "PAYCODE";

	/**
	 * totalPayId and payId are plain strings, so nothing here stops one bill id from appearing on
	 * many flow rows.
	 */
	private String totalPayId;// 面向字段:totalPayId
								// 账单id
	private String payId;// 面向字段:payId
							// 支付流水id
	private Double fee;// 面向字段:fee
							// 付费金额
	private String opUserId;// 面向字段:opUserId
							// 操作者id
	private Short payMode;// 面向字段:payMode
							// 支付方式
	private String payCode;// 面向字段:payCode
							// 第三方交易码

	public String getTotalPayId() {
		return totalPayId;
	}

	public void setTotalPayId(String totalPayId) {
		this.totalPayId = totalPayId;
	}

	public String getPayId() {
		return payId;
	}

	public void setPayId(String payId) {
		this.payId = payId;
	}

	public Double getFee() {
		return fee;
	}

	/**
	 * fee is binary floating point, so 0.1 + 0.2 reads back as 0.30000000000000004; round or use a
	 * tolerance when comparing totals.
	 */
	public void setFee(Double fee) {
		this.fee = fee;
	}

	public String getOpUserId() {
		return opUserId;
	}

	public void setOpUserId(String opUserId) {
		this.opUserId = opUserId;
	}

	public Short getPayMode() {
		return payMode;
	}

	public void setPayMode(Short payMode) {
		this.payMode = payMode;
	}

	public String getPayCode() {
		return payCode;
	}

	public void setPayCode(String payCode) {
		this.payCode = payCode;
	}

}
