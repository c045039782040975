/*
 * Extends ShopVO with a member id and a check status that records whether a member's link to the
 * shop is pending or checked.
 */
package com.elnolin.eatery.security.vo;

public class ShopMemberVO extends ShopVO {
	private static final long serialVersionUID = -4724546755531523323L;

	/**待审核**/
	public static final Short MEMBER_UNCHECKED = (short)0;
	
	/**已审核**/
	public static final Short MEMBER_CHECKED = (short)1;
	
	public String memberId;
	
	/**
	 * Both fields are public, so callers can bypass the setters. The setter takes any Short, not
	 * just 0 or 1, and the value is null until set.
	 */
	public Short checkStatus;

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
