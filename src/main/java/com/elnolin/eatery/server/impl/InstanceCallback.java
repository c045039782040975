package com.elnolin.eatery.server.impl;

import com.elnolin.eatery.work.bo.Instance;

/**
 * 遍历子点单时的回调
 */
public interface InstanceCallback {

	/**
	 * 处理一个子点单
	 *
	 * @param childInstance 子点单
	 * @param opUserId 遍历时传入的附加值(操作员或区域)
	 */
	void handle(Instance childInstance, String opUserId);
}
