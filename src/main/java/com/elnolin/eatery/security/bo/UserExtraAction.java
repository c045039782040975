/*
 * Extends BaseUserExtraAction with an action name, a select mode and an option name, each a plain
 * field with a getter and setter that stays null until set.
 */
package com.elnolin.eatery.security.bo;

import com.elnolin.eatery.security.bo.base.BaseUserExtraAction;

/**
 * 用户拥有的扩展权限点
 *
 */
public class UserExtraAction extends BaseUserExtraAction{/*Generated:zm*/
	private static final long serialVersionUID = 1L;
	
	private String actionName;
	
	/**
	 * Boxed Integer, so an unset mode reads as null rather than 0.
	 */
	private Integer selectMode;
	
	private String optionName;

	public String getActionName() {
		return actionName;
	}
	public void setActionName(String actionName) {
		this.actionName = actionName;
	}
	public Integer getSelectMode() {
		return selectMode;
	}
	public void setSelectMode(Integer selectMode) {
		this.selectMode = selectMode;
	}
	public String getOptionName() {
		return optionName;
	}
	public void setOptionName(String optionName) {
		this.optionName = optionName;
	}
	
}//end UserExtraAction
