/*
 * Concrete shop member account object that takes its member link and review status from
 * BaseShopMember.
 */
package com.elnolin.eatery.security.bo;

import com.elnolin.eatery.security.bo.base.BaseShopMember;

/**
 * 门店会员帐号
 */
public class ShopMember extends BaseShopMember {
	private static final long serialVersionUID = 1L;
}
