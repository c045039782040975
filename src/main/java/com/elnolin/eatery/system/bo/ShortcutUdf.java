/*
 * Concrete user-defined shortcut entity, all of it inherited from BaseShortcutUdf.
 */
package com.elnolin.eatery.system.bo;

import com.elnolin.eatery.system.bo.base.BaseShortcutUdf;

/**
 * 自定义快捷菜单
 */
public class ShortcutUdf extends BaseShortcutUdf {
	private static final long serialVersionUID = 1L;
}
