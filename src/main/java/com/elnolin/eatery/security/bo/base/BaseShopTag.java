/*
 * Abstract shop tag record on BaseDiff that declares no properties of its own and only fixes its
 * table name.
 */
package com.elnolin.eatery.security.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 门店标签
 * @对象功能:ShopTag对象
 */
public abstract class BaseShopTag extends BaseDiff {

	public BaseShopTag() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "SHOPTAG";


}
