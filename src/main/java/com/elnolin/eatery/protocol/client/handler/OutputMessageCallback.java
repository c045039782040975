/*
 * A message callback that only writes connection events and messages to the debug log; the level
 * argument is ignored.
 */
package com.elnolin.eatery.protocol.client.handler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OutputMessageCallback implements IMessageCallback {
	private static final Logger logger = LoggerFactory.getLogger(OutputMessageCallback.class);

	@Override
	public final void onConnected() {
		logger.debug("连接上服务器");
	}

	@Override
	public final void onDisconnected() {
		logger.debug("断开服务器连接");
	}

	@Override
	public final void onMessage(String message, int level) {
		logger.debug(message);
	}
}
