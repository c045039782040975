/*
 * Holds an injected system-initialization service and, on testConnectAndRepeartLogin(), reruns its
 * initialize() to exercise the remote login again.
 */
package com.elnolin.eatery.protocol.client.service;

import com.elnolin.core.IKeepClass;

public class ShopConnectMonitor implements IKeepClass {

	private ISystemInitService systemInitService;

	public void setSystemInitService(ISystemInitService systemInitService) {
		this.systemInitService = systemInitService;
	}

	/**
	 * 远程测试登录是否存有错误
	 */
	public void testConnectAndRepeartLogin() {
		systemInitService.initialize();
	}

}
