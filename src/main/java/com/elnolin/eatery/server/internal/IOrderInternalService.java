/*
 * Declares order and table-instance operations: parking an instance's order, releasing, closing,
 * loading and saving orders, attaching an order after a merge, merging instances, and adjusting
 * dish counts and order status.
 */
package com.elnolin.eatery.server.internal;

import com.elnolin.eatery.server.vo.MergeResult;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.Order;

public interface IOrderInternalService {

	/**
	 * 挂单
	 * @param sourceInstance
	 */
	void checkoutInstance(Instance sourceInstance);
	
	void releaseOrder(String orderId);
	
	void closeOrder(String orderId);
	
	Order getOrder(String orderId);
	
	void saveOrder(Order order);
	
	/**
	 * 桌台完成合并后的处理
	 */
	void attachOrder(Instance targetInstance,Order order);
	
	/**
	 * 合并桌台，targetInstanceId关联源订单，sourceInstanceId不关联订单
	 */
	MergeResult mergeInstance(Instance instance,Double number,Double accountNumber,Short status);
	
	/**
	 * These three methods take a seat id rather than an order id.
	 */
	void changeDishCount(String seatId,Integer peopleCount,Integer orderNum);
	
	void changeDishQuantity(String seatId,Integer peopleCount,Integer orderNum,Integer printCount);
	
	void setOrderStatus(String seatId,Integer printCount);
}
