/*
 * Base for SMS history records. It pairs the table name SMSHISTORY and one column-name constant
 * with each field: kind, send result, failure cause, mobile, content, linkman id and send id.
 * Every field has a plain getter and setter that store values unchecked, and each is null until
 * set.
 */
package com.elnolin.eatery.sms.bo.base;

import com.elnolin.bo.BaseDiff;

public abstract class BaseSMSHistory extends BaseDiff {
	
	private static final long serialVersionUID = 1L;

    /**
     * Each column constant below holds its field's name in upper case; for example, SENDRESULT
     * goes with the sendResult field.
     */
    public static final String TABLE_NAME = "SMSHISTORY";

    public static final String KIND = "KIND";

    public static final String SENDRESULT = "SENDRESULT";

    public static final String CAUSE = "CAUSE";

    public static final String MOBILE = "MOBILE";

    public static final String CONTENT = "CONTENT";

    public static final String LINKMANID = "LINKMANID";
    
    /**
     * SMSSENDID:
     * 发送标识key，用于查询发送结果
     */
    public static final String SMSSENDID = "SMSSENDID";

    /**
     * kind应对smsConstants.RECEIVER_TYPE_TABLE,RECEIVER_TYPE_MEMBER,RECEIVER_TYPE_STAFF和
     * RECEIVER_TYPE_EMAIL,四种类型
     */
    private Short kind;

    /**
     * sendResult:应对1成功 ,2失败
     */
    private Short sendResult;

    /**
     * cause:应对发送失败时所返回的原因
     */
    private Short cause;

    /**
     * mobile, content and linkmanId use the same column names as in BaseSMSWaitSend, though the
     * two classes share no code.
     */
    private String mobile;

    private String content;

    private String linkmanId;
    
    private String smsSendId;

    public Short getKind() {
        return this.kind;
    }

    public void setKind(Short kind) {
        this.kind = kind;
    }

    public Short getSendResult() {
        return this.sendResult;
    }

    /**
     * Takes any Short; SMSHistory names 1 as SEND_SUCCESS and 2 as SEND_FAIL, but no value is
     * rejected here.
     */
    public void setSendResult(Short sendResult) {
        this.sendResult = sendResult;
    }

    public Short getCause() {
        return this.cause;
    }

    /**
     * SMSHistory names codes 0 to 5, from CAUSE_COMMON through CAUSE_LESSFEE; the setter does not
     * check the range.
     */
    public void setCause(Short cause) {
        this.cause = cause;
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

	/**
	 * Unlike the older fields in this class, this accessor pair uses tab indentation, but it
	 * behaves the same: it returns or stores the field as given.
	 */
	public String getSmsSendId() {
		return smsSendId;
	}

	public void setSmsSendId(String smsSendId) {
		this.smsSendId = smsSendId;
	}
}
