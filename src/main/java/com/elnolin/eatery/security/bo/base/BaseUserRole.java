/*
 * Abstract link record on BaseDiff that pairs one user ID with one role ID. USERID and ROLEID name
 * the two columns.
 */
package com.elnolin.eatery.security.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 用户角色
 * @对象功能:UserRole对象
 */
public abstract class BaseUserRole extends BaseDiff {

	public BaseUserRole() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "USERROLE";
    public static final String USERID = "USERID";
    public static final String ROLEID = "ROLEID";

	/** 用户ID */
	private String userId;
	/** 角色ID */
	private String roleId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

}
