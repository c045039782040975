/*
 * Adds the logged-in User to the fields of BaseResult. The class only stores it.
 */
package com.elnolin.eatery.vo;

import com.elnolin.eatery.security.bo.User;

/**
 * 登录结果：成功时带登录的用户
 */
public class LoginResult extends BaseResult {

	private static final long serialVersionUID = 1L;
	private User user;

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}
}
