/*
 * Column layer for the INSTANCEGETOP table: each row points at one pick-up bill through
 * instanceGetBillId and records a signed quantity, an action code and a phrase id, with plain
 * accessors and no checks.
 */
package com.elnolin.kitchen.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 取餐操作实例
 */
public abstract class BaseInstanceGetOp extends BaseDiff {


	private static final long serialVersionUID = 1L;
	
	public static final String TABLE_NAME = "INSTANCEGETOP";
	/**
	 * Holds the id of an INSTANCEGETBILL row; nothing here checks that the row exists.
	 */
	public static final String INSTANCEGETBILLID = "INSTANCEGETBILLID";
	public static final String OPNUM = "OPNUM";
	public static final String ACTION = "ACTION";
	public static final String KITCHENPALMID = "KITCHENPALMID";
	/**
	 *取餐单据id
	 */
	private String instanceGetBillId;
	/**
	 *操作数量 正负
	 */
	private Double opNum;
	/**
	 *操作类型 0 无 1 催菜
	 */
	private Short action;
	/**
	 *习惯用语id
	 */
	private String kitchenPalmId;

	
	/**
	*取餐单据id
	*/
	public String getInstanceGetBillId(){
		return instanceGetBillId;
	}
	/**
	*取餐单据id
	*/
	public void setInstanceGetBillId(String instanceGetBillId){
		this.instanceGetBillId = instanceGetBillId;
	}
	
	/**
	*操作数量 正负
	*/
	public Double getOpNum(){
		return opNum;
	}
	/**
	*操作数量 正负
	*/
	public void setOpNum(Double opNum){
		// Adjusted in place by InstanceGetOp.reduceOpNum, which can take it below zero.
		this.opNum = opNum;
	}
	
	/**
	*操作类型 0 无 1 催菜
	*/
	public Short getAction(){
		// InstanceGetOp defines ACTION_RELATIVE as 1 and ACTION_END as 9 for this field.
		return action;
	}
	/**
	*操作类型 0 无 1 催菜
	*/
	public void setAction(Short action){
		this.action = action;
	}
	
	/**
	*习惯用语id
	*/
	public String getKitchenPalmId(){
		return kitchenPalmId;
	}
	/**
	*习惯用语id
	*/
	public void setKitchenPalmId(String kitchenPalmId){
		this.kitchenPalmId = kitchenPalmId;
	}
	

}
