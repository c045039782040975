/*
 * Column layer for the KITCHENPALM table: a phrase code plus an action flag, with plain accessors.
 */
package com.elnolin.kitchen.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 习惯用语
 */
public abstract class BaseKitchenPalm extends BaseDiff {


	private static final long serialVersionUID = 1L;
	
	public static final String TABLE_NAME = "KITCHENPALM";
	public static final String CODE = "CODE";
	public static final String ACTION = "ACTION";
	/**
	 *编号
	 */
	private String code;
	/**
	 *动作 0 移除 1 加入
	 */
	private Integer action;

	
	/**
	*编号
	*/
	public String getCode(){
		return code;
	}
	/**
	*编号
	*/
	public void setCode(String code){
		this.code = code;
	}
	
	/**
	*动作 0 移除 1 加入
	*/
	public Integer getAction(){
		// An Integer here, while the action fields of the op and message records are Short.
		return action;
	}
	/**
	*动作 0 移除 1 加入
	*/
	public void setAction(Integer action){
		this.action = action;
	}
	

}
