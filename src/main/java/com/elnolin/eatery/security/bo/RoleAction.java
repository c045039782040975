/*
 * Concrete role-permission entity adding only a serial version to BaseRoleAction.
 */
package com.elnolin.eatery.security.bo;

import com.elnolin.eatery.security.bo.base.BaseRoleAction;

/**
 * 角色权限
 */
public class RoleAction extends BaseRoleAction {
	private static final long serialVersionUID = 1L;
}
