/*
 * Serializable holder of three string values, isUser, isCard and isKind, with plain getters and
 * setters. It runs no checks, and each value is null until set.
 */
package com.elnolin.eatery.setting.vo;

import java.io.Serializable;

public class DiscountPlanEditVO implements Serializable {
	private static final long serialVersionUID = -5920882599561107279L;
	/**
	 * Kept as strings rather than booleans, so whatever text a caller stores is returned
	 * unchanged.
	 */
	private String isUser;
	private String isCard;
	private String isKind;

	public String getIsUser() {
		return isUser;
	}

	public void setIsUser(String isUser) {
		this.isUser = isUser;
	}

	public String getIsCard() {
		return isCard;
	}

	public void setIsCard(String isCard) {
		this.isCard = isCard;
	}

	public String getIsKind() {
		return isKind;
	}

	public void setIsKind(String isKind) {
		this.isKind = isKind;
	}

}
