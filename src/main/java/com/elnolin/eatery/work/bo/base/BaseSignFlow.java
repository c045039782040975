/*
 * Holds one SIGNFLOW row recording who signed, from which device code, when, and in which mode. It
 * is abstract, extends BaseEntity, and names its table and columns with upper-case constants.
 */
package com.elnolin.eatery.work.bo.base;

import com.elnolin.bo.BaseEntity;

/**
 * 签单时的流水，采集各种签单时的信息
 *
 */
public abstract class BaseSignFlow extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * SIGNMODE_MOBILE and SIGNMODE_TRANS are the int values 1 and 2 meant for signMode; because
	 * signMode is an Integer, it can also hold null or any other number.
	 */
	public static final int SIGNMODE_MOBILE = 1;
	public static final int SIGNMODE_TRANS = 2;
	public static final String TABLE_NAME = "SIGNFLOW";

	public static final String OPERATOR = "OPERATOR";

	public static final String HARDCODE = "HARDCODE";

	public static final String SIGNDATE = "SIGNDATE";
	
	public static final String SIGNMODE = "SIGNMODE";

	private String operator;// 面向字段:operator
							// 操作人id
	private String hardCode;// 面向字段:hardCode
							// 手机机码
	private Long signDate;// 面向字段:signDate
							// 签名时间
	private Integer signMode;

	public Integer getSignMode() {
		return signMode;
	}

	public void setSignMode(Integer signMode) {
		this.signMode = signMode;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getHardCode() {
		return hardCode;
	}

	public void setHardCode(String hardCode) {
		this.hardCode = hardCode;
	}

	public Long getSignDate() {
		return signDate;
	}

	public void setSignDate(Long signDate) {
		this.signDate = signDate;
	}
}
