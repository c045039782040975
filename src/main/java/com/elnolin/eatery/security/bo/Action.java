/*
 * Security action object that adds two groups of Short code constants, a display state and a
 * module code to its base class. The state starts at 0 and uses the values listed on its field.
 */
package com.elnolin.eatery.security.bo;

import com.elnolin.eatery.security.bo.base.BaseAction;

public class Action extends BaseAction{/*Generated:zm*/
	private static final long serialVersionUID = 1L;

	/**
	 * Scope codes: cloud 0, local 1, all 2.
	 */
	public static final Short CLOUD_ACTION = 0;
	public static final Short LOCAL_ACTION = 1;
	public static final Short ALL_ACTION = 2;
	
	/**
	 * Cash client codes 1 to 3; the value 1 also occurs in the scope group, so the two groups are
	 * not interchangeable.
	 */
	public static final Short PC_CASH_ACTION   = 1;
	public static final Short PAD_CASH_ACTION = 2;
	public static final Short ALL_CASH_ACTION = 3;	
	
	/**按钮状态 0:正常显示   1:禁用   2:隐藏*/
	private Integer state = 0 ;

	public Integer getState() {
		return state;
	}
	public void setState(Integer state) {
		this.state = state;
	}

	/** 所属模块编码(查询时关联模块取得，不存表) */
	private String moduleCode;

	public String getModuleCode() {
		return moduleCode;
	}
	public void setModuleCode(String moduleCode) {
		this.moduleCode = moduleCode;
	}
}//end Action
