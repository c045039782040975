/*
 * Abstract enterprise-type record on Base that declares no properties of its own and only fixes
 * its table name.
 */
package com.elnolin.eatery.security.bo.base;

import com.elnolin.bo.Base;

/**
 * 企业类型
 * @对象功能:EntityType对象
 */
public abstract class BaseEntityType extends Base {

	public BaseEntityType() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "ENTITYTYPE";


}
