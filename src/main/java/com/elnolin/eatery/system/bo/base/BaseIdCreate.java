/*
 * Abstract row for table IDCREATE that adds no columns to what BaseDiff supplies.
 */
package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * ID赋码
 * @对象功能:IdCreate对象
 */
public abstract class BaseIdCreate extends BaseDiff {

	public BaseIdCreate() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "IDCREATE";


}
