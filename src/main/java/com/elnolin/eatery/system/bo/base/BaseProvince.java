/*
 * Abstract province row for table PROVINCE that adds contryId, the id of its country, to Base;
 * CONTRYID names the column.
 */
package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.Base;

/**
 * 省份
 * @对象功能:Province对象
 */
public abstract class BaseProvince extends Base {

	public BaseProvince() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "PROVINCE";
    public static final String CONTRYID = "CONTRYID";

	/** 国家ID */
	private String contryId;

	public String getContryId() {
		return contryId;
	}

	public void setContryId(String contryId) {
		this.contryId = contryId;
	}

}
