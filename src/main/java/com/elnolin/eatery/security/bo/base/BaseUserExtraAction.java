/*
 * Abstract record on BaseDiff that assigns one extra permission point to one user together with a
 * string value.
 */
package com.elnolin.eatery.security.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 用户扩展权限点
 * @对象功能:UserExtraAction对象
 */
public abstract class BaseUserExtraAction extends BaseDiff {

	public BaseUserExtraAction() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "USEREXTRAACTION";
    public static final String USERID = "USERID";
    public static final String EXTRAACTIONID = "EXTRAACTIONID";
    /**
     * The property is called value, but its column is VAL, so SQL must use this constant rather
     * than the property name.
     */
    public static final String VALUE = "VAL";

	/** 用户ID */
	private String userId;

	/** 扩展权限点ID */
	private String extraActionId;

	/** 权限值 */
	private String value;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getExtraActionId() {
		return extraActionId;
	}

	public void setExtraActionId(String extraActionId) {
		this.extraActionId = extraActionId;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
