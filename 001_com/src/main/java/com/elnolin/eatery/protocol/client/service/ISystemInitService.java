package com.elnolin.eatery.protocol.client.service;

import com.elnolin.eatery.security.bo.Agent;

/**
 * ShopConnectMonitor calls initialize() to test the remote connection.
 */
public interface ISystemInitService {

	/**
	 * 探测店面是否初始化
	 */
	boolean isShopInited();

	/**
	 * 获取代理商信息
	 */
	Agent getAgentInfo();

	/**
	 * 系统初始化
	 */
	void initialize();

}
