/*
 * Abstract shop member record on BaseDiff that ties a shop-side row to a member account through
 * memberId and carries a review status. MEMBERID and CHECKSTATUS name the matching columns.
 */
package com.elnolin.eatery.security.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 门店会员帐号
 * @对象功能:ShopMember对象
 */
public abstract class BaseShopMember extends BaseDiff {

	public BaseShopMember() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "SHOPMEMBER";
    public static final String MEMBERID = "MEMBERID";
    public static final String CHECKSTATUS = "CHECKSTATUS";

	/** 会员帐号ID */
	private String memberId;
	/** 审核状态 */
	private Short checkStatus;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public Short getCheckStatus() {
		return checkStatus;
	}

	public void setCheckStatus(Short checkStatus) {
		this.checkStatus = checkStatus;
	}

}
