/*
 * A sign-in record with the operator, a hardware code, the sign date, the sign mode and the user's
 * name.
 */
package com.elnolin.eatery.vo;

import com.elnolin.core.IKeepClassMember;

import java.io.Serializable;

/**
 * 签到流水及用户名
 */
public class SignFlowVO implements Serializable, IKeepClassMember {

	private static final long serialVersionUID = 1L;
	private String id;
	private String operator;
	private String hardCode;
	/**
	 * Stored as a Long number rather than a Date object.
	 */
	private Long signDate;
	private Integer signMode;
	/**
	 * Carried alongside operator. This class does not check that the two refer to the same user.
	 */
	private String username;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public Integer getSignMode() {
		return signMode;
	}

	public void setSignMode(Integer signMode) {
		this.signMode = signMode;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
