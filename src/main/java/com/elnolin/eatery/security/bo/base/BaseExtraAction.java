/*
 * Abstract extra permission-point record on Base that holds one code string. CODE is the column
 * name for that code, and TABLE_NAME names its table.
 */
package com.elnolin.eatery.security.bo.base;

import com.elnolin.bo.Base;

/**
 * 扩展权限点
 * @对象功能:ExtraAction对象
 */
public abstract class BaseExtraAction extends Base {

	public BaseExtraAction() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "EXTRAACTION";
    public static final String CODE = "CODE";

	/** 权限点编码 */
	private String code;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

}
