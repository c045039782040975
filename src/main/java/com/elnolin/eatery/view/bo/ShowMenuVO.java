/*
 * Menu subclass with no members of its own beyond serialVersionUID; all fields come from Menu.
 */
package com.elnolin.eatery.view.bo;

import com.elnolin.eatery.menu.bo.Menu;

/**
 * 点菜时显示的菜品（菜品及其显示用的关联字段）
 */
public class ShowMenuVO extends Menu {

	private static final long serialVersionUID = 1L;
}
