/*
 * Abstract record on BaseDiff tying an ad slot id to its own maxNum and entityPrice values, each
 * with an uppercase key constant.
 */
package com.elnolin.eatery.ad.bo.base;

import com.elnolin.bo.BaseDiff;

public abstract class BaseEntityAdAdress extends BaseDiff {
	
	private static final long serialVersionUID = 1L;

	public static final String TABLE_NAME = "ENTITYADADRESS";
	
	public static final String MAXNUM = "MAXNUM";
	public static final String ENTITYPRICE = "ENTITYPRICE";
	public static final String ADADRESSID = "ADADRESSID";

	/**
	 * maxNum and entityPrice sit beside slot-level fields of the same kind in BaseAdAdress;
	 * nothing here copies from or falls back to those.
	 */
	private Integer maxNum;
	private Double entityPrice;
	private String adAdressId;

	public Integer getMaxNum() {
		return this.maxNum;
	}

	public void setMaxNum(Integer maxNum) {
		this.maxNum = maxNum;
	}

	public Double getEntityPrice() {
		return this.entityPrice;
	}

	public void setEntityPrice(Double entityPrice) {
		this.entityPrice = entityPrice;
	}

	public String getAdAdressId() {
		return this.adAdressId;
	}

	public void setAdAdressId(String adAdressId) {
		this.adAdressId = adAdressId;
	}

}
