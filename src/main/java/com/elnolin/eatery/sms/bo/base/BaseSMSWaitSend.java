/*
 * Base for SMS messages waiting to be sent. It defines the table name SMSWAITSEND and column
 * constants for kind, mobile, content, linkman id and send time, alongside matching fields with
 * plain getters and setters that store values unchecked.
 */
package com.elnolin.eatery.sms.bo.base;

import com.elnolin.bo.BaseDiff;

public abstract class BaseSMSWaitSend extends BaseDiff {

	private static final long serialVersionUID = 1L;

	public static final String TABLE_NAME = "SMSWAITSEND";

	public static final String KIND = "KIND";

	public static final String MOBILE = "MOBILE";

	public static final String CONTENT = "CONTENT";

	public static final String LINKMANID = "LINKMANID";

	public static final String SENDTIME = "SENDTIME";

	/**
	 * kind应用类型：1桌台（使用MOBILE_SETTING中的"tablesms"选项), 2VIP会员（"membersms"）,4员工（"staffsms"）,8邮件（"emailsms"）,或者以上类型的组合。
	 */
	private Short kind;

	private String mobile;

	private String content;

	/**
	 * linkmanId:记录本短信最终转发的人员Id
	 */
	private String linkmanId;

	/**
	 * sendTime:如果null则立即发送、否则定时发送
	 */
	private Long sendTime;

	public Short getKind() {
		return this.kind;
	}

	/**
	 * The kind values 1, 2, 4 and 8 are distinct bits, so a combined kind is their sum. For
	 * example, member plus staff is 2 + 4 = 6. The setter accepts any Short.
	 */
	public void setKind(Short kind) {
		this.kind = kind;
	}

	public String getMobile() {
		return this.mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getContent() {
		return this.content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getLinkmanId() {
		return this.linkmanId;
	}

	public void setLinkmanId(String linkmanId) {
		this.linkmanId = linkmanId;
	}

	public Long getSendTime() {
		return this.sendTime;
	}

	/**
	 * Stored as given; a null send time stays null, and no unit or range is checked here.
	 */
	public void setSendTime(Long sendTime) {
		this.sendTime = sendTime;
	}

}
