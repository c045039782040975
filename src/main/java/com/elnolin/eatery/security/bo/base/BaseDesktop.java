/*
 * Abstract desktop record on BaseDiff that declares no properties of its own and only fixes its
 * table name.
 */
package com.elnolin.eatery.security.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 桌面
 * @对象功能:Desktop对象
 */
public abstract class BaseDesktop extends BaseDiff {

	public BaseDesktop() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "DESKTOP";


}
