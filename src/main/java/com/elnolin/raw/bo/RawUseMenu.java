/*
 * Usage entry that adds display names, a raw material id and two type codes for the menu id. The
 * type codes are 0 for a category and 1 for an item.
 */
package com.elnolin.raw.bo;

import com.elnolin.raw.bo.base.BaseRawUseMenu;

/**
 * 耗用统计表
 *
 */
public class RawUseMenu extends BaseRawUseMenu {

	/**
	 * 序列化ID
	 */
	private static final long serialVersionUID = 1L;
	// 商品id类型
	public static Short TYPE_KIND = 0;
	/**
	 * The codes are distinct Short values: 0 and 1.
	 */
	public static Short TYPE_MENU =1;
	// 商品名
	private String menuName;
	// 仓库名
	public String warehouseName;
	// 原料名
	private String rawInfoName;
	// 消耗品名
	private String rawUseName;
	// 做法名
	private String makeName;
	// 原料id
	private String rawId;

	/**
	 * Accessors only; they apply no formatting, defaults or null handling.
	 */
	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	/**
	 * warehouseName is also a public field, so it can change without going through this setter.
	 */
	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public String getRawInfoName() {
		return rawInfoName;
	}

	public void setRawInfoName(String rawInfoName) {
		this.rawInfoName = rawInfoName;
	}

	public String getRawUseName() {
		return rawUseName;
	}

	public void setRawUseName(String rawUseName) {
		this.rawUseName = rawUseName;
	}

	/**
	 * rawId is held only on this subclass, as a String.
	 */
	public String getRawId() {
		return rawId;
	}

	public void setRawId(String rawId) {
		this.rawId = rawId;
	}

	public String getMakeName() {
		return makeName;
	}

	public void setMakeName(String makeName) {
		this.makeName = makeName;
	}

}
