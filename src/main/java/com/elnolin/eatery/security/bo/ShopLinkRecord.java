/*
 * Extends BaseShopLinkRecord and adds only a serialVersionUID.
 */
package com.elnolin.eatery.security.bo;

import com.elnolin.eatery.security.bo.base.BaseShopLinkRecord;

public class ShopLinkRecord extends BaseShopLinkRecord{/*Generated:zm*/
	private static final long serialVersionUID = 1L;
}//end ShopLinkRecord
