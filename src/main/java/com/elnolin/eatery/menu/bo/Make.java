/*
 * Cooking-method record extending BaseMake with a member-dish id list held as one string, a
 * keyword, and a surcharge mode and amount. Both surcharge fields are boxed, so null means unset,
 * and nothing here combines them into a price.
 */
package com.elnolin.eatery.menu.bo;

import com.elnolin.eatery.menu.bo.base.BaseMake;

/**
 * 做法
 */
public class Make extends BaseMake{
	private static final long serialVersionUID = 1L;
	
	//标签成员菜品 由id组成
	private String menuArr;
	
	//摘要
	private String keyword;
	
	/** 加价方式 */
	private Short makePriceMode;
	
	/** 加价 */
	private Double makePrice;

	public String getMenuArr() {
		return menuArr;
	}

	public void setMenuArr(String menuArr) {
		this.menuArr = menuArr;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public Short getMakePriceMode() {
		return makePriceMode;
	}

	public void setMakePriceMode(Short makePriceMode) {
		this.makePriceMode = makePriceMode;
	}

	public Double getMakePrice() {
		return makePrice;
	}

	public void setMakePrice(Double makePrice) {
		this.makePrice = makePrice;
	}
	
}
