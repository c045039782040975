/*
 * Customer record mapped to table CUSTOMER. It adds only a name to the entity-scoped base fields,
 * and its constants hold the table and column names.
 */
package com.elnolin.card.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 顾客
 * @对象功能:Customer对象
 */
public abstract class BaseCustomer extends BaseDiff {

	public BaseCustomer() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "CUSTOMER";
    public static final String NAME = "NAME";

	/** 姓名 */
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
