/*
 * Extends the EBook record with a cover image path, a background advert path and a base-package
 * flag, plus two kind codes for menu and book.
 */
package com.elnolin.eatery.emenu.vo;

import com.elnolin.eatery.ebook.bo.EBook;

public class EbookMenuVO extends EBook {

	private static final long serialVersionUID = 1253417312196096857L;

	public final static Integer KIND_MENU = 1;
	
	public final static Integer KIND_BOOK = 2;
	
	//封面
	private String coverPath;
	
	//背景广告
	private String bgPath;
	
	//是否购买了基础套餐
	private String isSet;

	public String getCoverPath() {
		return coverPath;
	}

	public void setCoverPath(String coverPath) {
		this.coverPath = coverPath;
	}

	public String getBgPath() {
		return bgPath;
	}

	public void setBgPath(String bgPath) {
		this.bgPath = bgPath;
	}

	public String getIsSet() {
		return this.isSet;
	}

	/**
	 * The flag is kept as a String rather than a boolean, so callers must agree on its text
	 * values.
	 */
	public void setIsSet(String isSet) {
		this.isSet = isSet;
	}
	
	
}
