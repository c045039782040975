/*
 * Holds one SIGNBILLDETAIL row extending BaseDiff that links a sign bill id to a payment id and a
 * total bill id. The three upper-case constants name its columns, and the fields are String ids
 * that stay null until set.
 */
package com.elnolin.eatery.work.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 实体对象：SignBillDetail
 * SignBillDetail; Table Name:SIGNBILLDETAIL
 * 实体属性(数据库字段;对应数据库表)
 * 
 */
public abstract class BaseSignBillDetail extends BaseDiff {

	private static final long serialVersionUID = 1L;

	public static final String TABLE_NAME = "SIGNBILLDETAIL";

	public static final String SIGNBILLID = "SIGNBILLID";

	public static final String PAYID = "PAYID";

	public static final String TOTALPAYID = "TOTALPAYID";

	/**
	 * None of the three ids is checked here; any of them may be null or refer to no row.
	 */
	private String signBillId;// 面向字段:signBillId
								// 签单ID
	private String payId;// 面向字段:payId
							// 支付ID
	private String totalPayId;// 面向字段:totalPayId
								// 总帐单

	public String getSignBillId() {
		return signBillId;
	}

	public void setSignBillId(String signBillId) {
		this.signBillId = signBillId;
	}

	public String getPayId() {
		return payId;
	}

	public void setPayId(String payId) {
		this.payId = payId;
	}

	public String getTotalPayId() {
		return totalPayId;
	}

	public void setTotalPayId(String totalPayId) {
		this.totalPayId = totalPayId;
	}

}
