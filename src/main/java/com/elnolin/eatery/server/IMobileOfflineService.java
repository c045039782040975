package com.elnolin.eatery.server;

import com.elnolin.eatery.offline.bo.SendResult;
import com.elnolin.eatery.work.bo.Instance;

import java.util.List;

/**
 * 手机离线点菜
 */
public interface IMobileOfflineService {

	/**
	 * 下单(含桌位和就餐人数)，以门店账号登录
	 */
	SendResult sendInstances2(String offlineDeviceId, String offlineOrderId, String seatId, List<Instance> instances,
	                          String menuTimeId, Integer peopleCount, boolean isWait, boolean isPrint, String memo,
	                          String shopId, String shopKey);

	/**
	 * 加菜，以门店账号登录
	 */
	SendResult sendAddInstances2(String offlineDeviceId, String orderId, List<Instance> instances, boolean isWait,
	                             boolean isPrint, String shopId, String shopKey);

	/**
	 * 下单(含桌位和就餐人数)
	 */
	SendResult sendInstancesWithOpUserId2(String offlineDeviceId, String offlineOrderId, String seatId,
	                                      List<Instance> instances, String menuTimeId, Integer peopleCount,
	                                      boolean isWait, boolean isPrint, String memo, String opUserId);

	/**
	 * 加菜
	 */
	SendResult sendAddInstancesWithOpUserId2(String offlineDeviceId, String orderId, List<Instance> instances,
	                                         boolean isWait, String opUserId);
}
