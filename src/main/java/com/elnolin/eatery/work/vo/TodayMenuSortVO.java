/*
 * Holds one menu item's name, ID, kind ID, count and fee for a listing, all as Strings.
 */
package com.elnolin.eatery.work.vo;

import java.io.Serializable;

public class TodayMenuSortVO implements Serializable {
	private static final long serialVersionUID = -4367523540814078584L;
	private String menuName;
	private String menuId;
	/**
	 * menuCount and fee are Strings, so numeric ordering needs parsing first; compared as text, 10
	 * comes before 9.
	 */
	private String menuCount;
	private String fee;
	private String kindMenuId;

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public String getMenuId() {
		return menuId;
	}

	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}

	public String getMenuCount() {
		return menuCount;
	}

	public void setMenuCount(String menuCount) {
		this.menuCount = menuCount;
	}

	public String getFee() {
		return fee;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	public String getKindMenuId() {
		return kindMenuId;
	}

	public void setKindMenuId(String kindMenuId) {
		this.kindMenuId = kindMenuId;
	}
}
