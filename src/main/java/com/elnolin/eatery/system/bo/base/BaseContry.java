/*
 * Abstract country row for table CONTRY that adds no columns beyond those of Base.
 */
package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.Base;

/**
 * 国家
 * @对象功能:Contry对象
 */
public abstract class BaseContry extends Base {

	public BaseContry() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "CONTRY";


}
