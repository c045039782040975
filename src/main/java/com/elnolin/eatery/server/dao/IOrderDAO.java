package com.elnolin.eatery.server.dao;

import com.elnolin.eatery.vo.ShopOrder;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.Order;

import java.util.List;

/**
 * 订单与点单的查询
 */
public interface IOrderDAO {

	/**
	 * 座位上进行中的订单，按开单时间排列
	 */
	List<Order> querySeatOrders(String seatId);

	/**
	 * 座位上进行中的订单，按开单时间排列
	 */
	List<Order> getOrdersBySeatId(String seatId);

	/**
	 * 座位上进行中的订单，按开单时间排列
	 */
	List<Order> findOpenOrdersBySeatId(String seatId);

	/**
	 * 进行中的订单
	 *
	 * @param areaId 区域，为空时不限
	 */
	List<Order> getOrders(String areaId);

	/**
	 * 进行中且有座位的订单
	 *
	 * @param areaId 区域，为空时不限
	 */
	List<Order> getActiveOrders(String areaId);

	/**
	 * 营业中门店的进行中订单
	 *
	 * @param shopStatus 门店状态
	 * @param areaId 区域，为空时不限
	 */
	List<ShopOrder> queryShopOrders(Short shopStatus, Integer areaId);

	/**
	 * 营业中门店某区域的进行中订单
	 *
	 * @param areaId 区域，为空时不限
	 * @param shopStatus 门店状态
	 * @param totalPayId 账单，为空时不限
	 */
	List<ShopOrder> queryAreaShopOrders(String areaId, Short shopStatus, Integer totalPayId);

	/**
	 * 按ID查询有效的点单
	 */
	List<Instance> queryInstances(String[] ids);

	/**
	 * 订单的全部有效点单(含套餐子点单)，按创建时间排列
	 */
	List<Instance> getInstancesByOrderId(String orderId);
}
