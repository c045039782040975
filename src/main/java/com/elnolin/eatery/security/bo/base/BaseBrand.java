/*
 * Abstract brand record on BaseDiff that declares no properties of its own and only fixes its
 * table name.
 */
package com.elnolin.eatery.security.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 品牌
 * @对象功能:Brand对象
 */
public abstract class BaseBrand extends BaseDiff {

	public BaseBrand() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "BRAND";


}
