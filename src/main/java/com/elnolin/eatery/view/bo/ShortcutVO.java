/*
 * Shortcut subclass with no members of its own beyond serialVersionUID; all its data comes from
 * Shortcut.
 */
package com.elnolin.eatery.view.bo;

import com.elnolin.eatery.system.bo.Shortcut;

/**
 * 快捷菜单视图：快捷菜单及其自定义属性（skeyName/skeyValue/shortcutUdfId）
 */
public class ShortcutVO extends Shortcut {

	private static final long serialVersionUID = 1L;
}
