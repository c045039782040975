/*
 * Concrete user object that takes its login, card and admin fields from BaseUser.
 */
package com.elnolin.eatery.security.bo;

import com.elnolin.eatery.security.bo.base.BaseUser;

/**
 * 用户
 */
public class User extends BaseUser {
	private static final long serialVersionUID = 1L;
}
