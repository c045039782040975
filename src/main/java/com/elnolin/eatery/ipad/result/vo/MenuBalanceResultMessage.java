/*
 * Result that carries the list of sold-out dishes, next to the success flag and message passed to
 * ResultMessage; the list's element type is left open.
 */
package com.elnolin.eatery.ipad.result.vo;

import com.elnolin.eatery.util.ResultMessage;

import java.util.List;

/**
 * 沽清菜列表
 */
public class MenuBalanceResultMessage extends ResultMessage {

	private static final long serialVersionUID = 1L;
	private List<?> menuBalances;

	public MenuBalanceResultMessage(Boolean success, String message) {
		super(success, message);
	}

	/**
	 * Callers get a list of unknown elements and must cast each entry to whatever type the sender
	 * stored.
	 */
	public List<?> getMenuBalances() {
		return menuBalances;
	}

	public void setMenuBalances(List<?> menuBalances) {
		this.menuBalances = menuBalances;
	}
}
