package com.elnolin.eatery.server.message;

/**
 * 排队单服务接口定义
 */
public interface IWaitingOrderService {
	/**
	 * 更新排队单明细信息
	 */
	void updateWaitingOrders(WaitingOrderDetail[] waitingOrderList);

	/**
	 * 上报排队单点单失败信息
	 */
	void reportOrderFailure(String waitingOrderIdi, String errorMsg);
}
