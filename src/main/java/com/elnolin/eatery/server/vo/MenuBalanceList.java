/*
 * Returns the stock balances that changed, stamped with the time the data was read. The client
 * sends lastTime back to ask for later changes.
 */
package com.elnolin.eatery.server.vo;

import com.elnolin.core.IKeepClassMember;
import com.elnolin.eatery.menu.bo.MenuBalance;

import java.io.Serializable;
import java.util.List;

/**
 * 变化的菜品估清（余量）列表
 */
public class MenuBalanceList implements IKeepClassMember, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 数据时间，客户端下次以此时间请求变化
	 */
	private Long lastTime;

	/**
	 * Stored as passed in, unchecked, so a caller's null stays null.
	 */
	private List<MenuBalance> menuBalances;

	public MenuBalanceList(Long lastTime, List<MenuBalance> menuBalances) {
		this.lastTime = lastTime;
		this.menuBalances = menuBalances;
	}

	public Long getLastTime() {
		return lastTime;
	}

	public List<MenuBalance> getMenuBalances() {
		return menuBalances;
	}
}
