/*
 * Shop object implementing IShop that defines code constants and extra fields: keyword, email,
 * language, an Integer shop kind and an opened flag. Each extra field has a plain getter and
 * setter. The Short constants cover connection status, join mode and customer kind. The String
 * constants name the cash client type.
 */
package com.elnolin.eatery.security.bo;

import com.elnolin.bo.IShop;
import com.elnolin.eatery.security.bo.base.BaseShop;

public class Shop extends BaseShop implements IShop {
	private static final long serialVersionUID = 1L;
	/**
	 * Connection status codes: 0 not yet connected, 1 connected, 2 stopped.
	 */
	public static final Short STATUS_INIT = 0; //还未连接
	public static final Short STATUS_RUN = 1; //已连接
	public static final Short STATUS_STOP = 2; //已停
	
	/**
	 * Join mode codes: 1 chain store, 2 franchise.
	 */
	public static final Short JOINMODE_CHAIN = 1; //连锁
	public static final Short JOINMODE_JOIN = 2; //加盟
	
	public static final Short COMMON_CUSTOMER=1; //普通客户
	public static final Short CLOUD_CUSTOMER=2; //云顾客

	/**
	 * Cash client type codes are strings, not numbers: "PC" for the standalone client and
	 * "ANDROID" for the ordering pad.
	 */
	public static final String CASHTYPE_PC = "PC"; //独立客户端
	public static final String CASHTYPE_PAD = "ANDROID"; //点餐Pad
	
	private String keyword;
	
	private String email;
	
	private String lang;
	
	private Integer shopKind;

	/**
	 * Primitive flag that defaults to false; its accessors are named getIsOpened and setIsOpened,
	 * so bean tools see a property called isOpened.
	 */
	private boolean isOpened;

	public Shop() {
		super();
	}//end Constructor
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public String getLang() {
		return lang;
	}
	public void setLang(String lang) {
		this.lang = lang;
	}
	public Integer getShopKind() {
		return shopKind;
	}
	public void setShopKind(Integer shopKind) {
		this.shopKind = shopKind;
	}
	public boolean getIsOpened() {
		return isOpened;
	}
	public void setIsOpened(boolean isOpened) {
		this.isOpened = isOpened;
	}
	
	
}//end class
