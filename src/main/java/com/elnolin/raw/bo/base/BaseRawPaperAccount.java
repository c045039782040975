/*
 * Abstract link record tying a rawId to a rawAccountId under a kind, each nullable with a plain
 * accessor pair and an upper-case key constant.
 */
package com.elnolin.raw.bo.base;

import com.elnolin.bo.BaseDiff;

public abstract class BaseRawPaperAccount extends BaseDiff {
	private static final long serialVersionUID = 1L;
	public static final String TABLE_NAME = "RAWPAPERACCOUNT";
	public static final String RAWID= "RAWID";
	public static final String KIND= "KIND";
	public static final String RAWACCOUNTID= "RAWACCOUNTID";

	private String rawId;
	/**
	 * kind is a boxed Short with no allowed values checked, and nothing here stops the same rawId
	 * and rawAccountId pair from appearing under several kinds.
	 */
	private Short kind;
	private String rawAccountId;

	public BaseRawPaperAccount() {
	}

	public String getRawId() {
		return this.rawId;
	}
	
	public void setRawId(String rawId) {
		this.rawId = rawId;
	}

	public Short getKind() {
		return this.kind;
	}
	
	public void setKind(Short kind) {
		this.kind = kind;
	}

	public String getRawAccountId() {
		return this.rawAccountId;
	}
	
	public void setRawAccountId(String rawAccountId) {
		this.rawAccountId = rawAccountId;
	}

}
