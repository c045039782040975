/*
 * Serializable holder tying one menuId to a Double total and the Integer number of records behind
 * it. The class performs no aggregation, so the caller must keep total and recordCount consistent.
 */
package com.elnolin.raw.vo;

import java.io.Serializable;

public class MenuWarehouseTotal implements Serializable{
	
	private static final long serialVersionUID = 874746625241796557L;
	
	/**
	 * menuId
	 */
	private String menuId;
	
	/**
	 * 每百元毛利
	 */
	private Double total;
	
	/**
	 * 每百元毛利总条数
	 */
	private Integer recordCount;

	public String getMenuId() {
		return menuId;
	}

	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}

	public Double getTotal() {
		return total;
	}

	public void setTotal(Double total) {
		this.total = total;
	}

	/**
	 * Integer, so null and zero are distinct: null means never set.
	 */
	public Integer getRecordCount() {
		return recordCount;
	}

	public void setRecordCount(Integer recordCount) {
		this.recordCount = recordCount;
	}
	
}
