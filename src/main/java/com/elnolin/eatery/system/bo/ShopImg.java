/*
 * Concrete shop image entity whose state lives entirely in BaseShopImg.
 */
package com.elnolin.eatery.system.bo;

import com.elnolin.eatery.system.bo.base.BaseShopImg;

/**
 * 门店图片
 */
public class ShopImg extends BaseShopImg {
	private static final long serialVersionUID = 1L;
}
