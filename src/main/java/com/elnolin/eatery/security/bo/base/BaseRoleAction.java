/*
 * Abstract link record on BaseDiff that pairs one role ID with one permission-point ID, so each
 * row grants one action to one role. ROLEID and ACTIONID name the two columns.
 */
package com.elnolin.eatery.security.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 角色权限
 * @对象功能:RoleAction对象
 */
public abstract class BaseRoleAction extends BaseDiff {

	public BaseRoleAction() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "ROLEACTION";
    public static final String ROLEID = "ROLEID";
    public static final String ACTIONID = "ACTIONID";

	/** 角色ID */
	private String roleId;
	/** 权限点ID */
	private String actionId;

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getActionId() {
		return actionId;
	}

	public void setActionId(String actionId) {
		this.actionId = actionId;
	}

}
