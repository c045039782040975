/*
 * Instantiable form of the abstract shop-bind record, adding only a serial version id.
 */
package com.elnolin.zm.protocol.bo;

import com.elnolin.zm.protocol.bo.base.BaseShopBind;

public class ShopBind extends BaseShopBind
{
	private static final long serialVersionUID = 1L;
}
