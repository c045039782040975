/*
 * Abstract department record on BaseDiff that declares no properties of its own and only fixes its
 * table name.
 */
package com.elnolin.eatery.security.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 部门
 * @对象功能:Department对象
 */
public abstract class BaseDepartment extends BaseDiff {

	public BaseDepartment() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "DEPARTMENT";


}
