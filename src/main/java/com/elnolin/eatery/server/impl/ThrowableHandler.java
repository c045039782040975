package com.elnolin.eatery.server.impl;

/**
 * 逐项处理时的异常处理器
 */
public interface ThrowableHandler {

	/**
	 * 处理一项时出错
	 *
	 * @param e 异常
	 * @return true表示已处理，继续后面的项；false表示重新抛出
	 */
	boolean handleException(Exception e);
}
