/*
 * Contract for a protocol client that talks to a server through an Apache MINA IoConnector.
 * Callers inject the MAC helper, server address, connector and message callback through setters.
 * They can then log in or run an initializing login, send protocol sorts or single items, request
 * an update, and query the connection and login state.
 */
package com.elnolin.eatery.protocol.client.handler;

import com.elnolin.mac.IMac;
import com.elnolin.protocol.core.domain.IProtocolItem;
import com.elnolin.protocol.core.domain.IProtocolSort;

import java.net.SocketAddress;

import org.apache.mina.core.service.IoConnector;

/**
 * 协议客户端:与同步服务器的连接、登录和数据发送
 */
public interface IClientHandler {

	void setIMac(IMac mac);

	void setServerAddress(SocketAddress serverAddress);

	void setConnector(IoConnector connector);

	void setMessageCallback(IMessageCallback messageCallback);

	/**
	 * 以店铺ID登录
	 */
	void login(String appId, Double loginExtra);

	void logout();

	/**
	 * 要求服务器同步
	 */
	void update();

	void send(IProtocolSort data);

	void sendOperator(IProtocolItem item);

	boolean isConnected();

	boolean isLogin();

	/**
	 * 发送全部待发送记录
	 */
	void sendAll();

	/**
	 * 发送最近的待发送记录
	 */
	void sendNewRecords();

	void doRepeatLogin();

	/**
	 * 初始化登录,服务器随后发下店铺数据
	 */
	void initLogin(String initName, String initCode, InitializeCallback initializeCallback, Double loginExtra);

	void testConnectAndRepeartLogin();

	void disconnect();
}
