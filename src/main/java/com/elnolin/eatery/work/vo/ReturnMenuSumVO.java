/*
 * Totals returned items per product: a quantity and an amount, together with the product's name,
 * ID and unit.
 */
package com.elnolin.eatery.work.vo;

import java.io.Serializable;

public class ReturnMenuSumVO implements Serializable {
	/**
	 * Both totals start at 0d, so a new instance reports zero instead of null. With no
	 * serialVersionUID declared, the runtime derives one from the class shape, so any field change
	 * alters it.
	 */
	private Double num = 0d; // 退单数量
	private Double ratioFee = 0d; // 退单金额
	private String menuName; // 商品名称
	private String menuId; // 商品ID
	private String menuUnit; // 商品单位

	public Double getNum() {
		return num;
	}

	public void setNum(Double num) {
		this.num = num;
	}

	public Double getRatioFee() {
		return ratioFee;
	}

	public void setRatioFee(Double ratioFee) {
		this.ratioFee = ratioFee;
	}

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

	public String getMenuUnit() {
		return menuUnit;
	}

	public void setMenuUnit(String menuUnit) {
		this.menuUnit = menuUnit;
	}

}
