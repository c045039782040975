/*
 * Concrete shop initialisation entity that adds nothing to BaseShopInit.
 */
package com.elnolin.eatery.system.bo;

import com.elnolin.eatery.system.bo.base.BaseShopInit;

/**
 * 门店初始化
 */
public class ShopInit extends BaseShopInit {
	private static final long serialVersionUID = 1L;
}
