/*
 * Login reply for the tablet cashier. Next to the success flag and message passed to
 * ResultMessage, it carries the logged-in User, the allowed Action list, a list of sold-out
 * dishes, the shop name and a ticket. It also carries an expiry as text, a limit count and whether
 * this node is the server.
 */
package com.elnolin.eatery.ipad.result.vo;

import com.elnolin.eatery.security.bo.Action;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.util.ResultMessage;

import java.util.List;

/**
 * 平板收银登录结果
 */
public class LoginResultMessage extends ResultMessage {

	private static final long serialVersionUID = 1L;
	private User user;
	/**
	 * Typed as a list of unknown elements, so any list fits here and readers must cast its entries
	 * themselves.
	 */
	private List<?> menuBalances;
	private List<Action> actions;
	/**
	 * A primitive, so it reads false until setIsServer is called.
	 */
	private boolean isServer;
	private String expire;
	/**
	 * A primitive, so it reads 0 until setLimitCount is called.
	 */
	private int limitCount;
	private String shopName;
	private String ticket;

	public LoginResultMessage(Boolean success, String message) {
		super(success, message);
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public List<?> getMenuBalances() {
		return menuBalances;
	}

	public void setMenuBalances(List<?> menuBalances) {
		this.menuBalances = menuBalances;
	}

	public List<Action> getActions() {
		return actions;
	}

	public void setActions(List<Action> actions) {
		this.actions = actions;
	}

	public boolean isServer() {
		return isServer;
	}

	public void setIsServer(boolean isServer) {
		this.isServer = isServer;
	}

	public String getExpire() {
		return expire;
	}

	public void setExpire(String expire) {
		this.expire = expire;
	}

	public int getLimitCount() {
		return limitCount;
	}

	public void setLimitCount(int limitCount) {
		this.limitCount = limitCount;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getTicket() {
		return ticket;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}
}
