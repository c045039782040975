/*
 * Abstract enterprise permission-point record that declares no properties of its own and only
 * fixes its table name to ACTIONENTITY.
 */
package com.elnolin.eatery.security.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 企业权限点
 * @对象功能:ActionEntity对象
 */
public abstract class BaseActionEntity extends BaseDiff {

	public BaseActionEntity() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "ACTIONENTITY";


}
