/*
 * Concrete ad-slot entity over BaseAdAdress, adding int codes 1 (image) and 2 (text) for display
 * mode.
 */
package com.elnolin.eatery.ad.bo;

import com.elnolin.eatery.ad.bo.base.BaseAdAdress;

public class AdAdress extends BaseAdAdress {
	
	private static final long serialVersionUID = 1L;

	/**
	 * 广告显示方式：图片
	 */
	public static final int ADPHOTO_ADADRESSCODE = 1;
	

	/**
	 * 广告显示方式：文字
	 */
	public static final int ADTEXT_ADADRESSCODE = 2;
	
}
