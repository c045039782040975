/*
 * Connects the socket handler and the connection monitor, and drives reconnection from a timer.
 * start builds both objects and must run before stop, which cancels the timer and closes the link.
 */
package com.elnolin.eatery.server.message;

import java.util.Timer;
import java.util.TimerTask;

public class MessageClient {
	private String host;
	private int port;
	private String entityId;
	private String mac;
	private IMessageClientService listener;

	ConnectionMonitorHandler connectionMonitor = null;

	private int reconnectInterval = 1000;

	private Timer timer;

	/**
	 * 构造
	 */
	public MessageClient(String host, int port, String entityId, String mac,
			IMessageClientService listener) {
		super();
		this.host = host;
		this.port = port;
		this.entityId = entityId;
		this.mac = mac;
		this.listener = listener;
	}

	public final void start() {
		MessageClientHandler clientHandler = new MessageClientHandler(
				entityId, mac, listener);

		this.connectionMonitor = new ConnectionMonitorHandler(host, port,
				clientHandler);
		// 开始检测连接
		this.timer = new Timer("BroadcastHandler", true);
		// A daemon timer, so it does not keep the JVM alive. It calls connect after 1000 ms and
		// then every 1000 ms, and connect does nothing while the link is up.
		this.timer.schedule(new TimerTask() {
			@Override
			public void run() {
				connectionMonitor.connect();
			}
		}, this.reconnectInterval, this.reconnectInterval);
	}

	/**
	 * 停止
	 */
	public final void stop() {
		// Cancels the reconnect timer, then closes the connection. start must have run first, or
		// timer is null.
		this.timer.cancel();
		this.connectionMonitor.close();
	}
}
