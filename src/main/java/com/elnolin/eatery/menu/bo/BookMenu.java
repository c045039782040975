/*
 * Book-menu dish record extending BaseBookMenu with a dish name, category name, keyword, category
 * code and buyer count, plus getShowPrice, which picks one displayed price from the special and
 * regular prices held in the base.
 */
package com.elnolin.eatery.menu.bo;

import com.elnolin.bo.Base;
import com.elnolin.eatery.menu.bo.base.BaseBookMenu;

public class BookMenu extends BaseBookMenu{

	private static final long serialVersionUID = 1L;
	private String 		menuName;//菜品名称
	private String	kindBookMenuName;//品类名称
	private String	keyword;//摘要
	/**
	 * The buyer count is a String, so any arithmetic on it needs parsing first.
	 */
	private String buyAccount;//表单上购买人数
	private String kindCode;//品类代码
	public String getMenuName() {
		return menuName;
	}
	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}
	public String getKindBookMenuName() {
		return kindBookMenuName;
	}
	public void setKindBookMenuName(String kindBookMenuName) {
		this.kindBookMenuName = kindBookMenuName;
	}
	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public String getBuyAccount() {
		return buyAccount;
	}
	public void setBuyAccount(String buyAccount) {
		this.buyAccount = buyAccount;
	}
	public String getKindCode() {
		return kindCode;
	}
	public void setKindCode(String kindCode) {
		this.kindCode = kindCode;
	}
	/**
	 * @Desc:获得菜品的显示价格（从特价和原价中决出唯一价格）
	 * @Return: Double 价格
	 */
	public Double getShowPrice(){
		// Base.TRUE is the receiver of equals, so a null special flag falls through to the regular
		// price instead of throwing; e.g. flag null, price 12.0 gives 12.0.
		if(Base.TRUE.equals(this.getIsSpecial())){
			return this.getSpecialPrice();
		}
		return this.getPrice();
	}


}
