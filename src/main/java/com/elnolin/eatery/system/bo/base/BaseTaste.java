/*
 * Abstract taste row for table TASTE with a sort code and a taste name on top of BaseDiff, the
 * same pair of fields that BaseSpec holds. Each constant names one field's column.
 */
package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 口味
 * @对象功能:Taste对象
 */
public abstract class BaseTaste extends BaseDiff {

	public BaseTaste() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "TASTE";
    public static final String SORTCODE = "SORTCODE";
    public static final String NAME = "NAME";

	/** 排序码 */
	private Integer sortCode;

	/** 口味名称 */
	private String name;

	public Integer getSortCode() {
		return sortCode;
	}

	public void setSortCode(Integer sortCode) {
		this.sortCode = sortCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
