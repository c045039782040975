/*
 * Column layer for the MSGBILL table, where each row describes one action on an order line. A row
 * holds the target work point, order and instance, an action code, two quantities, and the earlier
 * and current seat and order ids. All fields are nullable boxed values with plain accessors, and
 * MsgBill adds only the IChangeNotStore marker.
 */
package com.elnolin.kitchen.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 消息传递单据
 */
public abstract class BaseMsgBill extends BaseDiff {


	private static final long serialVersionUID = 1L;
	
	/**
	 * Constant names match the fields in upper case; OLDSEATID and SEATID, like OLDORDERID and
	 * ORDERID, pair a value before and after.
	 */
	public static final String TABLE_NAME = "MSGBILL";
	public static final String PANTRYPOINTID = "PANTRYPOINTID";
	public static final String ORDERID = "ORDERID";
	public static final String INSTANCEID = "INSTANCEID";
	public static final String ACTION = "ACTION";
	/**
	 * BUYNUMBER and ACCOUNTNUMBER are boxed Doubles, so any reader that unboxes them must handle
	 * null.
	 */
	public static final String BUYNUMBER = "BUYNUMBER";
	public static final String ACCOUNTNUMBER = "ACCOUNTNUMBER";
	public static final String OLDSEATID = "OLDSEATID";
	public static final String SEATID = "SEATID";
	public static final String OLDORDERID = "OLDORDERID";
	/**
	 *工作点id
	 */
	private String pantryPointId;
	/**
	 *订单id
	 */
	private String orderId;
	/**
	 *实例id
	 */
	private String instanceId;
	/**
	 *动作（0：退菜；1：新增；2：修改；3：等位取菜）
	 */
	private Short action;
	/**
	 *退菜数量
	 */
	private Double buyNumber;
	/**
	 *免单数量
	 */
	private Double accountNumber;
	/**
	 *原餐位id
	 */
	private String oldSeatId;
	/**
	 *现餐位id
	 */
	private String seatId;
	/**
	 *旧order id
	 */
	private String oldOrderId;

	
	/**
	*工作点id
	*/
	public String getPantryPointId(){
		return pantryPointId;
	}
	/**
	*工作点id
	*/
	public void setPantryPointId(String pantryPointId){
		this.pantryPointId = pantryPointId;
	}
	
	/**
	*订单id
	*/
	public String getOrderId(){
		return orderId;
	}
	/**
	*订单id
	*/
	public void setOrderId(String orderId){
		this.orderId = orderId;
	}
	
	/**
	*实例id
	*/
	public String getInstanceId(){
		return instanceId;
	}
	/**
	*实例id
	*/
	public void setInstanceId(String instanceId){
		this.instanceId = instanceId;
	}
	
	/**
	*动作（0：退菜；1：新增；2：修改；3：等位取菜）
	*/
	public Short getAction(){
		// A boxed Short code; compare it with equals, since == on Short is only reliable for
		// cached small values.
		return action;
	}
	/**
	*动作（0：退菜；1：新增；2：修改；3：等位取菜）
	*/
	public void setAction(Short action){
		this.action = action;
	}
	
	/**
	*退菜数量
	*/
	public Double getBuyNumber(){
		return buyNumber;
	}
	/**
	*退菜数量
	*/
	public void setBuyNumber(Double buyNumber){
		this.buyNumber = buyNumber;
	}
	
	/**
	*免单数量
	*/
	public Double getAccountNumber(){
		return accountNumber;
	}
	/**
	*免单数量
	*/
	public void setAccountNumber(Double accountNumber){
		this.accountNumber = accountNumber;
	}
	
	/**
	*原餐位id
	*/
	public String getOldSeatId(){
		return oldSeatId;
	}
	/**
	*原餐位id
	*/
	public void setOldSeatId(String oldSeatId){
		this.oldSeatId = oldSeatId;
	}
	
	/**
	*现餐位id
	*/
	public String getSeatId(){
		return seatId;
	}
	/**
	*现餐位id
	*/
	public void setSeatId(String seatId){
		this.seatId = seatId;
	}
	
	/**
	*旧order id
	*/
	public String getOldOrderId(){
		return oldOrderId;
	}
	/**
	*旧order id
	*/
	public void setOldOrderId(String oldOrderId){
		this.oldOrderId = oldOrderId;
	}
	

}
