/*
 * Serializable pair of an extra permission point code and the value chosen for one user, both
 * plain strings.
 */
package com.elnolin.eatery.view.bo;

import com.elnolin.core.IKeepClassMember;

import java.io.Serializable;

/**
 * 用户扩展权限值视图：扩展权限点编码及该用户所选的值
 */
public class UserExtraValue implements IKeepClassMember, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 扩展权限点编码
	 */
	private String code;

	/**
	 * Stored as text, with no conversion or validation.
	 */
	private String value;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
