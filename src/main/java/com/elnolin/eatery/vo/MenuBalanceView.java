/*
 * Flat view of a sold-out record joined with the dish code and name, so a client can show it
 * without a second lookup. The class holds plain fields only.
 */
package com.elnolin.eatery.vo;

import com.elnolin.core.IKeepClassMember;

import java.io.Serializable;

/**
 * 沽清菜（带菜品编码、名称）
 */
public class MenuBalanceView implements Serializable, IKeepClassMember {

	private static final long serialVersionUID = 1L;
	private String id;
	private String menuId;
	private String menuCode;
	private String menuName;
	/**
	 * Boxed Double, so it may be null when no quantity was filled in.
	 */
	private Double balanceNum;
	/**
	 * balanceMode and calMode are raw Short codes. Their values are not interpreted anywhere in
	 * this class.
	 */
	private Short balanceMode;
	private Short calMode;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMenuId() {
		return menuId;
	}

	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}

	public String getMenuCode() {
		return menuCode;
	}

	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
	}

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public Double getBalanceNum() {
		return balanceNum;
	}

	public void setBalanceNum(Double balanceNum) {
		this.balanceNum = balanceNum;
	}

	public Short getBalanceMode() {
		return balanceMode;
	}

	public void setBalanceMode(Short balanceMode) {
		this.balanceMode = balanceMode;
	}

	public Short getCalMode() {
		return calMode;
	}

	public void setCalMode(Short calMode) {
		this.calMode = calMode;
	}
}
