package com.elnolin.eatery.server.internal;

import com.elnolin.eatery.server.vo.MergeResult;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.Order;

/**
 * Order operations use an orderId, while merging and attaching work on Instance objects and return
 * or take the affected Order.
 */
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
	MergeResult mergeInstance(Instance instance,Double unitDeposit,Double MinConsumer,Short mapid);
	
	void changeDishCount(String shopId,Integer dishId,Integer num);
	
	void changeDishQuantity(String shopId,Integer dishId,Integer quantity,Integer mapid);
	
	void setOrderStatus(String orderId,Integer status);
}
