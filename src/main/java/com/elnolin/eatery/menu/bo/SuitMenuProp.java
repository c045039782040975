/*
 * Set-menu property record that adds to BaseSuitMenuProp three short codes, 1, 2 and 3, for where
 * set items and pictures may be chosen from; code 3 allows both sources.
 */
package com.elnolin.eatery.menu.bo;

import com.elnolin.eatery.menu.bo.base.BaseSuitMenuProp;

public class SuitMenuProp extends BaseSuitMenuProp{

	private static final long serialVersionUID = 1L;
	
	/**
	 * 可从菜品库选择菜品       可从变化图库
	 */   
	public static final short SELECT_FROM_CHANGE=1;  
	/**
	 * 可从选择图库选择图片   不可从变化图库
	 */
	public static final short SELECT_FROM_REPOSITORY=2; 	
	/**
	 * 变化是从选择图库和变化图库中选择
	 */
	public static final short SELECT_FROM_BOTH=3; 	

}
