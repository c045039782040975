/*
 * Abstract shop organization record on BaseDiff that declares no properties of its own and only
 * fixes its table name.
 */
package com.elnolin.eatery.security.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 门店组织
 * @对象功能:ShopOrg对象
 */
public abstract class BaseShopOrg extends BaseDiff {

	public BaseShopOrg() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "SHOPORG";


}
