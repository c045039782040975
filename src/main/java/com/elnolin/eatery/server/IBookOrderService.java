package com.elnolin.eatery.server;

import com.elnolin.eatery.work.bo.Instance;

/**
 * 预订菜单(多菜单)点菜、赠菜
 */
public interface IBookOrderService {

	/**
	 * 赠菜
	 */
	void addGiveInstance(Instance instance, boolean isPC, String changeId);

	/**
	 * 点菜
	 *
	 * @return 新点单或被合并点单的ID
	 */
	String addInstance(Instance instance, boolean isPC, String changeId);
}
