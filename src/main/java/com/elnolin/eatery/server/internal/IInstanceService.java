package com.elnolin.eatery.server.internal;

import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.Order;

/**
 * 点单的准备：所属订单、按菜品或预订菜品填充点单、做法与规格的价格
 */
public interface IInstanceService {

	/**
	 * 点单所属的订单
	 */
	Order findOrder(Instance instance);

	/**
	 * 点单所属的订单
	 */
	Order getInstanceOrder(Instance instance);

	/**
	 * 按预订菜品(无预订菜品时按菜品)填充点单的名称、单位、价格、做法、规格和出品方案
	 */
	void fillInstance(Instance instance);

	/**
	 * 按预订菜品填充点单
	 */
	void fillBookMenuInfo(Instance instance);

	/**
	 * 按菜品填充点单
	 */
	void fillMenuInfo(Instance instance);

	/**
	 * 按菜品填充点单
	 */
	void prepareDetail(Instance instance);

	/**
	 * 按点单的做法ID刷新做法名称和加价
	 */
	void refreshMake(Instance instance);

	/**
	 * 按点单的规格ID刷新规格名称和加价
	 */
	void refreshSpec(Instance instance);

	/**
	 * 重新读取做法和规格的加价
	 */
	void recalculatePrice(Instance instance);

	/**
	 * 按原价和规格加价计算单价
	 */
	void adjustPrice(Instance instance);

	/**
	 * 补齐点单未设置的缺省值并计算金额
	 */
	void prepareInstance(Instance instance);
}
