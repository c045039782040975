/*
 * Extends the menu base type with an extra kind menu name field that has no column constant, plus
 * three Integer codes for menu kinds.
 */
package com.elnolin.eatery.menu.vo;

import com.elnolin.eatery.menu.bo.base.BaseMenu;

import java.io.Serializable;

public class MenuVO extends BaseMenu implements Serializable {
	private static final long serialVersionUID = 2228634614359176056L;
	private String kindMenuName;

   	public static final Integer MENU_NORMAL = 0;
   	public static final Integer MENU_SUIT = 1;
   	public static final Integer MENU_ALL = 9;

	public String getKindMenuName() {
		return kindMenuName;
	}

	public void setKindMenuName(String kindMenuName) {
		this.kindMenuName = kindMenuName;
	}
}
