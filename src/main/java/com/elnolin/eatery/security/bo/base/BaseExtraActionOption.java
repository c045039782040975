/*
 * Abstract extra permission-point option record on Base that declares no properties of its own and
 * only fixes its table name.
 */
package com.elnolin.eatery.security.bo.base;

import com.elnolin.bo.Base;

/**
 * 扩展权限点选项
 * @对象功能:ExtraActionOption对象
 */
public abstract class BaseExtraActionOption extends Base {

	public BaseExtraActionOption() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "EXTRAACTIONOPTION";


}
