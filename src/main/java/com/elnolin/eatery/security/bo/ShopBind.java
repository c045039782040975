/*
 * Extends BaseShopBind, marks it as ISignKey, and adds only a serialVersionUID.
 */
package com.elnolin.eatery.security.bo;

import com.elnolin.bo.ISignKey;
import com.elnolin.eatery.security.bo.base.BaseShopBind;

/**
 * 品牌shop关联表
 *
 */
public class ShopBind extends BaseShopBind implements ISignKey{/*Generated:zm*/
	private static final long serialVersionUID = 1L;
}//end ShopBind
