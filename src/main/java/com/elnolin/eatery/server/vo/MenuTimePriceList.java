/*
 * Returns the time-slot prices that changed, stamped with the data time. The client sends that
 * time back on its next request for changes.
 */
package com.elnolin.eatery.server.vo;

import com.elnolin.core.IKeepClassMember;
import com.elnolin.eatery.menu.bo.MenuTimePrice;

import java.io.Serializable;
import java.util.List;

/**
 * 变化的时段价格列表
 */
public class MenuTimePriceList implements IKeepClassMember, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 数据时间，客户端下次以此时间请求变化
	 */
	private Long lastTime;

	/**
	 * Stored as passed in, without a null check or a copy.
	 */
	private List<MenuTimePrice> menuTimePrices;

	public MenuTimePriceList(Long lastTime, List<MenuTimePrice> menuTimePrices) {
		this.lastTime = lastTime;
		this.menuTimePrices = menuTimePrices;
	}

	public Long getLastTime() {
		return lastTime;
	}

	public List<MenuTimePrice> getMenuTimePrices() {
		return menuTimePrices;
	}
}
