/*
 * Associates one discount with one menu item and the ratio applied to that item, one row per pair,
 * using plain accessors with no checks.
 */
package com.elnolin.eatery.reserve.bo.base;

import com.elnolin.bo.BaseEntity;

/**
 * 优惠券菜品关联表
 */
public abstract class BaseReserveDiscountDetail extends BaseEntity {

	private static final long serialVersionUID = 1L;
	public static final String TABLE_NAME=  "RESERVEDISCOUNTDETAIL";
	/**
	 * 优惠券id
	 */
	public static final String RESERVEDISCOUNTID = "RESERVEDISCOUNTID"; 
	/**
	 * 菜品id
	 */
	public static final String KINDMENUID = "KINDMENUID"; 
	/**
	 * 优惠百分比
	 */
	public static final String RATIO = "RATIO"; 
	

	private String reserveDiscountId;
	private String kindMenuId;
	/**
	 * Stored as given with no scaling or range check, so 80.0 and 0.8 are both kept unchanged;
	 * code that reads the value decides which scale is meant.
	 */
	private Double ratio;

	/**
	 * 优惠券id
	 */	 
	public String getReserveDiscountId(){
		return this.reserveDiscountId;
	}
	/**
	 * 优惠券id
	 */	 
	public void setReserveDiscountId(String reserveDiscountId){		   
		this.reserveDiscountId=reserveDiscountId;
	}
	/**
	 * 菜品id
	 */	 
	public String getKindMenuId(){
		return this.kindMenuId;
	}
	/**
	 * 菜品id
	 */	 
	public void setKindMenuId(String kindMenuId){		   
		this.kindMenuId=kindMenuId;
	}
	/**
	 * 优惠百分比
	 */	 
	public Double getRatio(){
		return this.ratio;
	}
	/**
	 * 优惠百分比
	 */	 
	public void setRatio(Double ratio){		   
		this.ratio=ratio;
	}	
}
