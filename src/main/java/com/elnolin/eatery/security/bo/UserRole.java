/*
 * Concrete user-role link object that takes userId and roleId from BaseUserRole.
 */
package com.elnolin.eatery.security.bo;

import com.elnolin.eatery.security.bo.base.BaseUserRole;

/**
 * 用户角色
 */
public class UserRole extends BaseUserRole {
	private static final long serialVersionUID = 1L;
}
