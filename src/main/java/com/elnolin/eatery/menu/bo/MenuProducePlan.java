/*
 * Production plan record extending BaseMenuProducePlan with dish and category names for display.
 * Going by their names, TYPE_KIND 0 and TYPE_MENU 1 tell whether a plan targets a category or a
 * single dish.
 */
package com.elnolin.eatery.menu.bo;

import com.elnolin.eatery.menu.bo.base.BaseMenuProducePlan;

public class MenuProducePlan extends BaseMenuProducePlan{

	private static final long serialVersionUID = 1L;
	
	public final static Short TYPE_KIND=0;
	
	public final static Short TYPE_MENU=1;
	
	private String menuName;
	
	private String kindName;

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public String getKindName() {
		return kindName;
	}

	public void setKindName(String kindName) {
		this.kindName = kindName;
	}
	
}
