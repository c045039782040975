/*
 * Listener interface that the protocol client reports connection changes and leveled messages to.
 */
package com.elnolin.eatery.protocol.client.handler;

/**
 * 协议客户端的状态通知:连接、断开和消息(level 1 信息,2 警告,4 错误)
 */
public interface IMessageCallback {

	void onConnected();

	void onDisconnected();

	void onMessage(String message, int level);
}
