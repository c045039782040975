/*
 * One specification of a dish, with its pricing mode, price scale and sort position. The class
 * stores these values and computes nothing.
 */
package com.elnolin.eatery.vo;

import com.elnolin.core.IKeepClassMember;

import java.io.Serializable;

/**
 * 菜品的规格
 */
public class MenuSpecDetailVO implements Serializable, IKeepClassMember {

	private static final long serialVersionUID = 1L;
	private String id;
	private String menuId;
	/**
	 * Refers to the specification item that this row applies to the dish in menuId.
	 */
	private String specItemId;
	private String name;
	/**
	 * priceMode and priceScale are stored as given. No price is derived from them here.
	 */
	private Short priceMode;
	private Double priceScale;
	private Integer sortCode;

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

	public String getSpecItemId() {
		return specItemId;
	}

	public void setSpecItemId(String specItemId) {
		this.specItemId = specItemId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Short getPriceMode() {
		return priceMode;
	}

	public void setPriceMode(Short priceMode) {
		this.priceMode = priceMode;
	}

	public Double getPriceScale() {
		return priceScale;
	}

	public void setPriceScale(Double priceScale) {
		this.priceScale = priceScale;
	}

	public Integer getSortCode() {
		return sortCode;
	}

	public void setSortCode(Integer sortCode) {
		this.sortCode = sortCode;
	}
}
