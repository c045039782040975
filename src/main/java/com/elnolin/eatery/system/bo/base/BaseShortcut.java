/*
 * Abstract base for shortcut records that only fixes their table name and serial version.
 */
package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.Base;

/**
 * 快捷菜单
 * @对象功能:Shortcut对象
 */
public abstract class BaseShortcut extends Base {

	public BaseShortcut() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "SHORTCUT";


}
