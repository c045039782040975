/*
 * Result that carries a list of User records for the cashiers, next to the success flag and
 * message passed to ResultMessage; the list stays null until setUsers is called.
 */
package com.elnolin.eatery.ipad.result.vo;

import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.util.ResultMessage;

import java.util.List;

/**
 * 收银员列表
 */
public class GetAllCashierResultMessage extends ResultMessage {

	private static final long serialVersionUID = 1L;
	private List<User> users;

	public GetAllCashierResultMessage(Boolean success, String message) {
		super(success, message);
	}

	public List<User> getUsers() {
		return users;
	}

	public void setUsers(List<User> users) {
		this.users = users;
	}
}
