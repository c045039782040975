/*
 * Adds nothing to BaseShopOrg except a serialVersionUID.
 */
package com.elnolin.eatery.security.bo;

import com.elnolin.eatery.security.bo.base.BaseShopOrg;

/**
 * 门店组织项目用户权限
 *
 */
public class ShopOrg extends BaseShopOrg{/*Generated:zm*/
	private static final long serialVersionUID = 1L;
}//end ShopOrg
