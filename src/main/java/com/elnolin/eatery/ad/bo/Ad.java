/*
 * Concrete ad type; every field it has comes from BaseAd.
 */
package com.elnolin.eatery.ad.bo;

import com.elnolin.eatery.ad.bo.base.BaseAd;

/**
 * 广告
 */
public class Ad extends BaseAd {
	private static final long serialVersionUID = 1L;
}
