/*
 * Abstract enterprise record on Base that holds a code and a name. The CODE and NAME constants
 * give the upper-case column names for those two properties.
 */
package com.elnolin.eatery.security.bo.base;

import com.elnolin.bo.Base;

/**
 * 企业
 * @对象功能:Entity对象
 */
public abstract class BaseEntity extends Base {

	public BaseEntity() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "ENTITY";
    public static final String CODE = "CODE";
    public static final String NAME = "NAME";

	/** 编码 */
	private String code;
	/** 名称 */
	private String name;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
