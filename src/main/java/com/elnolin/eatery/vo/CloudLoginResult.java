/*
 * Holds shop, entity, brand and product identifier strings, an expiry Date, a Short join mode and
 * a mnemonic spell code as a mutable serializable bean with no logic of its own; each field is
 * read and written only through its paired getter and setter.
 */
package com.elnolin.eatery.vo;

import com.elnolin.core.IKeepClassMember;

import java.io.Serializable;
import java.util.Date;

public class CloudLoginResult implements Serializable, IKeepClassMember {

	/**
	 * Fixed serialization version; changing it makes previously serialized instances fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -6303625403879749687L;
	private String shopId;
	private String entityId;
	private String entityTypeId;
	private String shopCode;
	/**
	 * The Date is stored and returned as the same object, so a caller that mutates it changes this
	 * bean's expiry too.
	 */
	private Date expire;
	private String sPId;
	private String productId;
	/**
	 * Boxed Short, so it stays null until set; unboxing a null value throws NullPointerException.
	 */
	private Short joinMode;
	private String brandId;//品牌ID
	private String spell;//助记码

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public String getEntityTypeId() {
		return entityTypeId;
	}

	public void setEntityTypeId(String entityTypeId) {
		this.entityTypeId = entityTypeId;
	}

	public String getShopCode() {
		return shopCode;
	}

	public void setShopCode(String shopCode) {
		this.shopCode = shopCode;
	}

	public Date getExpire() {
		return expire;
	}

	public void setExpire(Date expire) {
		this.expire = expire;
	}

	/**
	 * Accessor names keep the field's lowercase s after get/set, so callers use getsPId and
	 * setsPId.
	 */
	public String getsPId() {
		return sPId;
	}

	public void setsPId(String sPId) {
		this.sPId = sPId;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public Short getJoinMode() {
		return joinMode;
	}

	public void setJoinMode(Short joinMode) {
		this.joinMode = joinMode;
	}

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getSpell() {
		return spell;
	}

	public void setSpell(String spell) {
		this.spell = spell;
	}

}
