/*
 * Abstract spec row for table SPEC that holds a name and a sort code on top of BaseDiff. Each
 * constant gives one field's column name, and the accessors store values unchecked.
 */
package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 规格
 * @对象功能:Spec对象
 */
public abstract class BaseSpec extends BaseDiff {

	public BaseSpec() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "SPEC";
    public static final String NAME = "NAME";
    public static final String SORTCODE = "SORTCODE";

	/** 名称 */
	private String name;
	/** 排序码 */
	private Integer sortCode;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getSortCode() {
		return sortCode;
	}

	public void setSortCode(Integer sortCode) {
		this.sortCode = sortCode;
	}

}
