/*
 * Abstract enterprise record adding only the ENTITY table name constant to Base.
 */
package com.elnolin.zm.security.bo.base;

import com.elnolin.bo.Base;

/**
 * 企业
 * @对象功能:Entity对象
 */
public abstract class BaseEntity extends Base {

	public BaseEntity() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "ENTITY";


}
