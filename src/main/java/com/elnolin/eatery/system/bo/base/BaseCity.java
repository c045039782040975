/*
 * Abstract city row for table CITY that adds only provinceId, the parent province's id, to what
 * Base supplies; PROVINCEID names its column.
 */
package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.Base;

/**
 * 城市
 * @对象功能:City对象
 */
public abstract class BaseCity extends Base {

	public BaseCity() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "CITY";
    public static final String PROVINCEID = "PROVINCEID";

	/** 省份ID */
	private String provinceId;

	public String getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

}
