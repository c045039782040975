/*
 * Serializable pair of a configuration item code and its effective value, both strings with no
 * conversion.
 */
package com.elnolin.eatery.view.bo;

import com.elnolin.core.IKeepClassMember;

import java.io.Serializable;

/**
 * 配置值视图：配置项编码及其生效的值
 */
public class ConfigValue implements IKeepClassMember, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 配置项编码
	 */
	private String code;

	/**
	 * Kept as text; callers parse it into whatever type the item needs.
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
