/*
 * Extends BaseShopTag and adds only a serialVersionUID.
 */
package com.elnolin.eatery.security.bo;

import com.elnolin.eatery.security.bo.base.BaseShopTag;

public class ShopTag extends BaseShopTag {

    private static final long serialVersionUID = 5254207273011098482L;

}
