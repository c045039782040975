/*
 * Abstract system-type record on Base that holds a name and a numeric type code. NAME and TYPE
 * give the column names for those two properties.
 */
package com.elnolin.eatery.security.bo.base;

import com.elnolin.bo.Base;

/**
 * 系统类型
 * @对象功能:SystemType对象
 */
public abstract class BaseSystemType extends Base {

	public BaseSystemType() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "SYSTEMTYPE";
    public static final String NAME = "NAME";
    public static final String TYPE = "TYPE";

	/** 名称 */
	private String name;
	/** 系统类型 */
	private Short type;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Short getType() {
		return type;
	}

	public void setType(Short type) {
		this.type = type;
	}

}
