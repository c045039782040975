/*
 * Column layer for the SEATPANTRYCARD table, pairing a seat id with a pantry card number; both are
 * strings with plain accessors.
 */
package com.elnolin.kitchen.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 餐位同餐牌对应表
 */
public abstract class BaseSeatPantryCard extends BaseDiff {


	private static final long serialVersionUID = 1L;
	
	public static final String TABLE_NAME = "SEATPANTRYCARD";
	public static final String SEATID = "SEATID";
	/**
	 * Shares its column name with INSTANCEGETBILL's PANTRYCARD, where a non-empty value makes
	 * isChanged report a change.
	 */
	public static final String PANTRYCARD = "PANTRYCARD";
	/**
	 *餐位id
	 */
	private String seatId;
	/**
	 *餐牌号
	 */
	private String pantryCard;

	
	/**
	*餐位id
	*/
	public String getSeatId(){
		return seatId;
	}
	/**
	*餐位id
	*/
	public void setSeatId(String seatId){
		this.seatId = seatId;
	}
	
	/**
	*餐牌号
	*/
	public String getPantryCard(){
		return pantryCard;
	}
	/**
	*餐牌号
	*/
	public void setPantryCard(String pantryCard){
		this.pantryCard = pantryCard;
	}
	

}
