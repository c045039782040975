/*
 * Serializable row linking a menu to one raw ingredient, giving the ingredient name with a count
 * quantity and a separate weight quantity.
 */
package com.elnolin.eatery.work.vo;

import java.io.Serializable;

public class MenuRawInfoVO implements Serializable {
	private static final long serialVersionUID = 3378906305292142753L;
	/**
	 * 		[菜单]菜单 关联 原料 VO
	 */
	
	/**
	 * 原料名
	 */
	private String rawName;
	
	/**
	 * 数量
	 */
	private Double quantity;
	
	/**
	 * 重量
	 */
	private Double weightQuantity;

	public String getRawName() {
		return rawName;
	}

	public void setRawName(String rawName) {
		this.rawName = rawName;
	}

	public Double getQuantity() {
		return quantity;
	}

	public void setQuantity(Double quantity) {
		this.quantity = quantity;
	}

	/**
	 * Weight is kept apart from quantity, so a row can carry either or both.
	 */
	public Double getWeightQuantity() {
		return weightQuantity;
	}

	public void setWeightQuantity(Double weightQuantity) {
		this.weightQuantity = weightQuantity;
	}

}
