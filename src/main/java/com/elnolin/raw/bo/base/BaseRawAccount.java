/*
 * Abstract holder for an account entry tied to a rawId, carrying a name, a convertRatio, a
 * stylename and an accountKind, each nullable with a plain getter and setter and an upper-case key
 * constant.
 */
package com.elnolin.raw.bo.base;

import com.elnolin.bo.BaseDiff;

public abstract class BaseRawAccount extends BaseDiff {
	private static final long serialVersionUID = 1L;
	public static final String TABLE_NAME = "RAWACCOUNT";
	public static final String RAWID= "RAWID";
	public static final String NAME= "NAME";
	public static final String CONVERTRATIO= "CONVERTRATIO";
	public static final String STYLENAME= "STYLENAME";
	public static final String ACCOUNTKIND= "ACCOUNTKIND";

	private String rawId;
	private String name;
	/**
	 * convertRatio is a boxed Double with no default, so a caller that multiplies by it must
	 * handle null itself.
	 */
	private Double convertRatio;
	private String stylename;
	/**
	 * accountKind is a boxed Short, and no value is checked or limited here.
	 */
	private Short accountKind;

	public BaseRawAccount() {
	}

	public String getRawId() {
		return this.rawId;
	}
	
	public void setRawId(String rawId) {
		this.rawId = rawId;
	}

	public String getName() {
		return this.name;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public Double getConvertRatio() {
		return this.convertRatio;
	}
	
	public void setConvertRatio(Double convertRatio) {
		this.convertRatio = convertRatio;
	}

	public String getStylename() {
		return this.stylename;
	}
	
	public void setStylename(String stylename) {
		this.stylename = stylename;
	}

	public Short getAccountKind() {
		return this.accountKind;
	}
	
	public void setAccountKind(Short accountKind) {
		this.accountKind = accountKind;
	}

}
