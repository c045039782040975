package com.elnolin.eatery.protocol.client.handler;

/**
 * 店铺初始化的开始与结束通知
 */
public interface InitializeCallback {

	/**
	 * 初始化开始(已发出初始化登录)
	 */
	void start();

	/**
	 * 初始化结束(收到 InitializeEnd)
	 */
	void stop();
}
