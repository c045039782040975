/*
 * Abstract module record on Base that holds a code and an is-required flag. The CODE and
 * ISREQUIRED constants name the columns for these two properties.
 */
package com.elnolin.eatery.security.bo.base;

import com.elnolin.bo.Base;

/**
 * 模块
 * @对象功能:Module对象
 */
public abstract class BaseModule extends Base {

	public BaseModule() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "MODULE";
    public static final String CODE = "CODE";
    public static final String ISREQUIRED = "ISREQUIRED";

	/** 编码 */
	private String code;
	/** 是否必选模块 */
	private Short isRequired;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Short getIsRequired() {
		return isRequired;
	}

	public void setIsRequired(Short isRequired) {
		this.isRequired = isRequired;
	}

}
