/*
 * Abstract entity base for the SIGNSET table that holds a sign code and a valid-date value, with
 * string constants naming the table and its two columns for mapping and queries done by subclasses
 * or callers.
 */
package com.elnolin.eatery.work.bo.base;

import com.elnolin.bo.BaseEntity;

/**
 * SignSet设置
 */
public abstract class BaseSignSet extends BaseEntity{
	
	
	/**
	 * 序列化的id
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * 表名
	 */
	public static final String TABLE_NAME = "SIGNSET";

	/**
	 * Each column constant is the upper-case form of its matching field name.
	 */
	public static final String SIGNCODE = "SIGNCODE";
	
	public static final String VALIDDATE = "VALIDDATE";
	
	//标识码
	private String signCode;
	
	// 有效期
	private Long validDate;

	
	public String getSignCode() {
		return signCode;
	}
	
	public void setSignCode(String signCode) {
		this.signCode = signCode;
	}
	
	
	public Long getValidDate() {
		return validDate;
	}
	
	public void setValidDate(Long validDate) {
		this.validDate = validDate;
	}
	
}
