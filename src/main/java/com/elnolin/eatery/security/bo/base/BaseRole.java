/*
 * Abstract role record on BaseDiff that holds only a name. NAME gives its column name and
 * TABLE_NAME gives the ROLE table.
 */
package com.elnolin.eatery.security.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 角色
 * @对象功能:Role对象
 */
public abstract class BaseRole extends BaseDiff {

	public BaseRole() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "ROLE";
    public static final String NAME = "NAME";

	/** 名称 */
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
