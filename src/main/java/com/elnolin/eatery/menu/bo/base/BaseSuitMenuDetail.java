/*
 * Maps one SUITMENUDETAIL row: a line inside a suit menu keyed by SUITMENUID, with a quantity, the
 * ISREQUIRED and ISCHANGE flags, a change mode, a sort position, the linked DETAILMENUID and an
 * optional name. Every field has a column constant and a plain getter and setter that only store
 * and return values, so no flag or range is enforced here.
 */
package com.elnolin.eatery.menu.bo.base;

import com.elnolin.bo.BaseSyncShop;

public abstract class BaseSuitMenuDetail extends BaseSyncShop {
	private static final long serialVersionUID = 1L;
	
	public static final String TABLE_NAME = "SUITMENUDETAIL";
		
	public static final String SUITMENUID = "SUITMENUID";
	public static final String NUM = "NUM";
	public static final String ISREQUIRED = "ISREQUIRED";
	public static final String ISCHANGE = "ISCHANGE";
	public static final String CHANGEMODE = "CHANGEMODE";
	public static final String SORTCODE = "SORTCODE";
	/**
	 * 关联的entityid 
	 */
	public static final String DETAILMENUID = "DETAILMENUID";
	/**
	 * 套菜明细名，菜品存在时为Null 
	 */
	public static final String NAME = "NAME";
	
	private String suitMenuId;
	private Double num;
	private Short isRequired;
	private Short isChange;
	private Short changeMode;
	/**
	 * Boxed Integer, so an unset position stays null, and nothing in this class sorts by it.
	 */
	private Integer sortCode;
	private String detailMenuId;
	/**
	 * The setters for name and detailMenuId are independent, so keeping the NAME column rule is
	 * left to callers.
	 */
	private String name;
	
	public String getSuitMenuId() {
		return suitMenuId;
	}

	public void setSuitMenuId(String suitMenuId) {
		this.suitMenuId = suitMenuId;
	}


		public Double getNum() {
		return num;
	}

	public void setNum(Double num) {
		this.num = num;
	}


		public Short getIsRequired() {
		return isRequired;
	}

	public void setIsRequired(Short isRequired) {
		this.isRequired = isRequired;
	}


		public Short getIsChange() {
		return isChange;
	}

	public void setIsChange(Short isChange) {
		this.isChange = isChange;
	}


		public Short getChangeMode() {
		return changeMode;
	}

	public void setChangeMode(Short changeMode) {
		this.changeMode = changeMode;
	}


		public Integer getSortCode() {
		return sortCode;
	}

	public void setSortCode(Integer sortCode) {
		this.sortCode = sortCode;
	}


		public String getDetailMenuId() {
    	return detailMenuId;
	}
	
	public String getName() {
    	return name;
	}
	
	public void setName(String name) {
    	this.name = name;
	}

	public void setDetailMenuId(String detailMenuId) {
    	this.detailMenuId = detailMenuId;
	}


	
}
