/*
 * Serializable row linking a menu item to one cooking method, with the method's display name and
 * code and the surcharge settings that apply to it.
 */
package com.elnolin.eatery.view.bo;

import com.elnolin.core.IKeepClassMember;

import java.io.Serializable;

/**
 * 菜品做法视图：菜品可选的做法及其加价
 */
public class MenuMakeView implements IKeepClassMember, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The menuId and makeId pair identifies the link; name and code only describe the method.
	 */
	private String menuId;

	private String makeId;

	/**
	 * 做法名称
	 */
	private String name;

	/**
	 * 做法编码
	 */
	private String code;

	/**
	 * 加价
	 */
	private Double makePrice;

	/**
	 * 加价方式（MenuMake.MAKEPRICE_*）
	 */
	private Short makePriceMode;

	public String getMenuId() {
		return menuId;
	}

	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}

	public String getMakeId() {
		return makeId;
	}

	public void setMakeId(String makeId) {
		this.makeId = makeId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * Nullable, so an unset surcharge reads as null rather than 0, and callers must handle that
	 * case.
	 */
	public Double getMakePrice() {
		return makePrice;
	}

	public void setMakePrice(Double makePrice) {
		this.makePrice = makePrice;
	}

	/**
	 * The mode decides how makePrice is applied; this class stores both values without combining
	 * them.
	 */
	public Short getMakePriceMode() {
		return makePriceMode;
	}

	public void setMakePriceMode(Short makePriceMode) {
		this.makePriceMode = makePriceMode;
	}
}
