/*
 * Client operations for checking shop initialization, reading agent information and running system
 * or shop initialization.
 */
package com.elnolin.eatery.protocol.client.service;

import com.elnolin.eatery.security.bo.Agent;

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

	/**
	 * 店铺初始化:以店铺编码和初始化密码登录同步服务器,服务器随后发下店铺数据
	 */
	void initSystem(String shopCode, String password);

}
