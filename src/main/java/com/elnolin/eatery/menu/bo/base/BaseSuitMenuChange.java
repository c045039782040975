/*
 * Maps one SUITMENUCHANGE row: a menu id tied to a suit menu detail id, with a quantity, a price
 * mode and a price. Each field pairs with an upper-case column constant and a plain accessor pair,
 * and nothing is checked or derived here, so callers must set every value they need.
 */
package com.elnolin.eatery.menu.bo.base;

import com.elnolin.bo.BaseSyncShop;

public abstract class BaseSuitMenuChange extends BaseSyncShop {
	private static final long serialVersionUID = 1L;
	
	public static final String TABLE_NAME = "SUITMENUCHANGE";
		
	public static final String SUITMENUDETAILID = "SUITMENUDETAILID";
	public static final String MENUID = "MENUID";
	public static final String NUM = "NUM";
	public static final String PRICEMODE = "PRICEMODE";
	public static final String PRICE = "PRICE";
	
	private String suitMenuDetailId;
	private String menuId;
	/**
	 * Quantity is a Double, so it can be fractional or null.
	 */
	private Double num;
	private Short priceMode;
	private Double price;
	
	public String getSuitMenuDetailId() {
		return suitMenuDetailId;
	}

	public void setSuitMenuDetailId(String suitMenuDetailId) {
		this.suitMenuDetailId = suitMenuDetailId;
	}


		public String getMenuId() {
		return menuId;
	}

	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}


		public Double getNum() {
		return num;
	}

	public void setNum(Double num) {
		this.num = num;
	}


		public Short getPriceMode() {
		return priceMode;
	}

	public void setPriceMode(Short priceMode) {
		this.priceMode = priceMode;
	}


		public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}


	
}
