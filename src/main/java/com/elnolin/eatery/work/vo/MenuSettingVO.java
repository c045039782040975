/*
 * Serializable pair of counts for menu statistics: how many items are set up and how many are not.
 * The two counts are independent fields, so any total has to be added by the caller.
 */
package com.elnolin.eatery.work.vo;

import java.io.Serializable;

public class MenuSettingVO implements Serializable {
	private static final long serialVersionUID = 3378906305292142753L;
	/**
	 * 		[统计] 菜单设置
	 */
	
	/**
	 * 已设置
	 */
	private Integer settingNum;
	
	/**
	 * 未做设置
	 */
	private Integer unSettingNum;

	public Integer getSettingNum() {
		return settingNum;
	}

	public void setSettingNum(Integer settingNum) {
		this.settingNum = settingNum;
	}

	public Integer getUnSettingNum() {
		return unSettingNum;
	}

	public void setUnSettingNum(Integer unSettingNum) {
		this.unSettingNum = unSettingNum;
	}
	
	
}
