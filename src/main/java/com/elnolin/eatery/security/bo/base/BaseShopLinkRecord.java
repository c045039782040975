/*
 * Abstract shop link record on BaseDiff that declares no properties of its own and only fixes its
 * table name to SHOPLINKRECORD.
 */
package com.elnolin.eatery.security.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 门店连接记录
 * @对象功能:ShopLinkRecord对象
 */
public abstract class BaseShopLinkRecord extends BaseDiff {

	public BaseShopLinkRecord() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "SHOPLINKRECORD";


}
