/*
 * Abstract link record pairing a logoId with a rawId, each a nullable String with a plain getter
 * and setter and an upper-case key constant.
 */
package com.elnolin.raw.bo.base;

import com.elnolin.bo.BaseDiff;

public abstract class BaseRawLogo extends BaseDiff {
	private static final long serialVersionUID = 1L;
	public static final String TABLE_NAME = "RAWLOGO";
	public static final String LOGOID= "LOGOID";
	public static final String RAWID= "RAWID";

	/**
	 * Neither id is checked, so both may remain null.
	 */
	private String logoId;
	private String rawId;

	public BaseRawLogo() {
	}

	public String getLogoId() {
		return this.logoId;
	}
	
	public void setLogoId(String logoId) {
		this.logoId = logoId;
	}

	public String getRawId() {
		return this.rawId;
	}
	
	public void setRawId(String rawId) {
		this.rawId = rawId;
	}

}
