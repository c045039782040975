/*
 * Maps the SUITMENUPROP row that holds a child count, a child select mode and a price mode for a
 * suit menu. Each field has a column-name constant and a plain getter and setter.
 */
package com.elnolin.eatery.menu.bo.base;

import com.elnolin.bo.BaseSyncShop;

public abstract class BaseSuitMenuProp extends BaseSyncShop {
	private static final long serialVersionUID = 1L;
	
	public static final String TABLE_NAME = "SUITMENUPROP";
	public static final String CHILDCOUNT = "CHILDCOUNT";
	public static final String CHILDSELECTMODE = "CHILDSELECTMODE";
	public static final String PRICEMODE = "PRICEMODE";
	/**
	 * Boxed Integer, so null means the count was never set, not zero.
	 */
	private Integer childCount;
	private Short childSelectMode;
	private Short priceMode;
	
	public Integer getChildCount() {
		return childCount;
	}

	public void setChildCount(Integer childCount) {
		this.childCount = childCount;
	}


		public Short getChildSelectMode() {
		return childSelectMode;
	}

	public void setChildSelectMode(Short childSelectMode) {
		this.childSelectMode = childSelectMode;
	}


		public Short getPriceMode() {
		return priceMode;
	}

	public void setPriceMode(Short priceMode) {
		this.priceMode = priceMode;
	}
}
