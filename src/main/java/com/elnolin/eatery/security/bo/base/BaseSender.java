/*
 * Abstract delivery-person record on BaseDiff that declares no properties of its own and only
 * fixes its table name.
 */
package com.elnolin.eatery.security.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 送餐员
 * @对象功能:Sender对象
 */
public abstract class BaseSender extends BaseDiff {

	public BaseSender() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "SENDER";


}
