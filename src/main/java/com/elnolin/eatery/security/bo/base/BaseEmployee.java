/*
 * Abstract employee record on BaseDiff that declares no properties of its own and only fixes its
 * table name.
 */
package com.elnolin.eatery.security.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 员工
 * @对象功能:Employee对象
 */
public abstract class BaseEmployee extends BaseDiff {

	public BaseEmployee() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "EMPLOYEE";


}
