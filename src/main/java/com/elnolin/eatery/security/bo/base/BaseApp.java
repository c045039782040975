/*
 * Abstract application record on Base that declares no properties of its own and only fixes its
 * table name.
 */
package com.elnolin.eatery.security.bo.base;

import com.elnolin.bo.Base;

/**
 * 应用
 * @对象功能:App对象
 */
public abstract class BaseApp extends Base {

	public BaseApp() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "APP";


}
