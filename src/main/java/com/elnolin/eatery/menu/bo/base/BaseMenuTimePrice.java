/*
 * Maps one MENUTIMEPRICE row to fields: a menu id, a menu-time id, a price and the ISRATIO flag,
 * each with a plain getter and setter. Each public column constant spells the matching field name
 * in upper case, and the class is abstract, so only subclasses are instantiated.
 */
package com.elnolin.eatery.menu.bo.base;

import com.elnolin.bo.BaseDiff;

public abstract class BaseMenuTimePrice extends BaseDiff {
	private static final long serialVersionUID = 1L;
	
	public static final String TABLE_NAME = "MENUTIMEPRICE";
		
	public static final String MENUID = "MENUID";
	public static final String PRICE = "PRICE";
	public static final String MENUTIMEID = "MENUTIMEID";
	public static final String ISRATIO = "ISRATIO";
	
	private String menuId;
	/**
	 * Boxed Double, so null marks an unset price rather than zero.
	 */
	private Double price;
	private Short isRatio;
	private String menuTimeId;
	
	public String getMenuId() {
		return menuId;
	}

	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}


		
	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}


		public Short getIsRatio() {
		return isRatio;
	}

	public void setIsRatio(Short isRatio) {
		this.isRatio = isRatio;
	}


		public String getMenuTimeId() {
		return menuTimeId;
	}

	public void setMenuTimeId(String menuTimeId) {
		this.menuTimeId = menuTimeId;
	}


	
}
