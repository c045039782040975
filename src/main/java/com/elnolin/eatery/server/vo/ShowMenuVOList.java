/*
 * Wraps changed menu rows with their data time; both are fixed by the constructor and read through
 * getters only.
 */
package com.elnolin.eatery.server.vo;

import com.elnolin.bo.Base;
import com.elnolin.core.IKeepClassMember;

import java.io.Serializable;
import java.util.List;

/**
 * 变化的菜品列表（菜品或预订菜品）
 */
public class ShowMenuVOList implements IKeepClassMember, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 数据时间，客户端下次以此时间请求变化
	 */
	private Long lastTime;

	/**
	 * Bounded only by Base, so readers must cast elements to the concrete menu type.
	 */
	private List<? extends Base> menus;

	public ShowMenuVOList(Long lastTime, List<? extends Base> menus) {
		this.lastTime = lastTime;
		this.menus = menus;
	}

	public Long getLastTime() {
		return lastTime;
	}

	public List<? extends Base> getMenus() {
		return menus;
	}
}
