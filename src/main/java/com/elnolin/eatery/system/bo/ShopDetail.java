/*
 * Concrete shop detail entity; name, logo attachment and shop kind come from BaseShopDetail.
 */
package com.elnolin.eatery.system.bo;

import com.elnolin.eatery.system.bo.base.BaseShopDetail;

/**
 * 门店详细信息
 */
public class ShopDetail extends BaseShopDetail {
	private static final long serialVersionUID = 1L;
}
