/*
 * Speaks a line protocol with the message server over one xSocket connection: each message ends
 * with CRLF, its fields are split on "|", and the first field is the message type. xSocket calls
 * onConnect, onData and onDisconnect, which set the connected and loggedIn flags. A daemon login
 * thread, started in the constructor, reads those flags and keeps sending the login line until a
 * type-2 success reply sets loggedIn. Login results and refresh signals are passed on to the
 * IMessageClientService listener.
 */
package com.elnolin.eatery.server.message;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xsocket.MaxReadSizeExceededException;
import org.xsocket.connection.IConnectHandler;
import org.xsocket.connection.IDataHandler;
import org.xsocket.connection.IDisconnectHandler;
import org.xsocket.connection.INonBlockingConnection;

/**
 * 消息传送类
 * 
 */
public class MessageClientHandler implements IConnectHandler, IDataHandler,
		IDisconnectHandler {

	/**
	 * Resends the login message once a second while the socket is open and no successful login
	 * reply has arrived. The loop ends when the thread is interrupted (stopLogin).
	 */
	static class MonitorLogin implements Runnable {
		private MessageClientHandler handler;

		MonitorLogin(MessageClientHandler handler) {
			this.handler = handler;
		}

		@Override
		public void run() {
			while (true) {
				// Sends only while connected and not logged in, so after a failed login (type 2
				// with a result other than "1") the login line goes out again on the next pass.
				if (!this.handler.loggedIn && this.handler.connected
						&& this.handler.connection != null
						&& this.handler.connection.isOpen()) {
					try {
						this.handler.connection.write(this.handler.loginMessage);
					} catch (BufferOverflowException e) {
						logger
								.debug(
										"MonitorLogin.run() - BufferOverflowException.",
										e);
					} catch (IOException e) {
						logger.debug("MonitorLogin.run() - IOException.", e);
					}
				}
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					return;
				}
			}
		}

	}

	static final Logger logger = LoggerFactory
			.getLogger(MessageClientHandler.class);

	/** 心跳报文 **/
	private String heartbeat = "0,";

	/**
	 * 构造器
	 * 
	 * @param entityId
	 * @param mac
	 * @param listener
	 */
	public MessageClientHandler(String entityId, String mac,
			IMessageClientService listener) {

		// 登录报文格式: 1|商户号|mac
		StringBuilder loginBuilder = new StringBuilder();
		// For entityId "E1" and mac "M" this builds "1|E1|M\r\n". The thread starts before any
		// connection is attached and stays idle until onConnect sets connection.
		loginBuilder.append(1).append("|").append(entityId).append("|")
				.append(mac).append("\r\n");
		this.loginMessage = loginBuilder.toString();
		this.listener = listener;

		// 启动登录监控线程
		this.loginThread = new Thread(new MonitorLogin(this));
		// 设置成守候线程
		this.loginThread.setDaemon(true);
		this.loginThread.start();
	}

	private IMessageClientService listener;

	boolean connected;
	/**
	 * 是否已登录
	 */
	boolean loggedIn = false;
	INonBlockingConnection connection;
	private Thread loginThread = null;

	/**
	 * 登录报文
	 */
	String loginMessage = null;

	/**
	 * 建立连接
	 */
	@Override
	public boolean onConnect(INonBlockingConnection connection)
			throws IOException {
		logger.debug("onConnect(INonBlockingConnection) - start");

		this.connected = true;
		// A new socket always starts logged out, which makes the login thread send the login line
		// for it.
		this.loggedIn = false;
		this.connection = connection;

		logger.debug("onConnect(INonBlockingConnection) - end");

		return true;
	}

	/**
	 * 断开连接
	 */
	@Override
	public boolean onDisconnect(INonBlockingConnection connection)
			throws IOException {
		logger.debug("onDisconnect(INonBlockingConnection) - start");
		this.connected = false;
		this.loggedIn = false;
		logger.debug("onDisconnect(INonBlockingConnection) - end");

		return true;
	}

	/**
	 * 监听数据
	 */
	@Override
	public boolean onData(INonBlockingConnection nbc) throws IOException,
			BufferUnderflowException, MaxReadSizeExceededException {
		logger.debug("onData(INonBlockingConnection) - start");

		String msg = nbc.readStringByDelimiter("\r\n");
		// The heartbeat line "0," is dropped without changing any state.
		if (this.heartbeat.equals(msg)) {
			logger.debug("onData(INonBlockingConnection) - heart");
			logger.debug("onData(INonBlockingConnection) - end");
			return true;
		}
		if (StringUtils.isBlank(msg)) {
			return true;
		}
		logger.debug(String.format("onData(INonBlockingConnection) - msg = %s",
				msg));
		String[] msgArray = msg.split("[|]");
		// Splitting "2|1" gives ["2","1"]: type 2 with result "1", which is a successful login. A
		// first field that is not a number makes parseInt throw out of onData, and unknown types
		// are ignored.
		switch (Integer.parseInt(msgArray[0])) {

		case 2:
			// 服务器返回登录结果
			if ("1".equals(msgArray[1])) {
				this.loggedIn = true;
				// The listener is called from inside onData, so a slow listener delays the reading
				// of further messages.
				listener.loginSuccess();
			} else {

				this.loggedIn = false;
				listener.loginFailed(msgArray[2]);
			}
			break;
		case 3:
			listener.refreshWaitOrderFromServer();
			break;
		default:
			break;
		}

		logger.debug("onData(INonBlockingConnection) - end");

		return true;
	}

	/**
	 * 是不是已连接
	 */
	public boolean isConnected() {
		return this.connected;
	}

	/**
	 * 停止登录监控线程
	 */
	final void stopLogin() {
		this.loginThread.interrupt();
	}

	/**
	 * 将状态设为未连接
	 */
	public final void reset() {
		// Called before each new connection attempt; the login thread stays idle until onConnect
		// sets connected again.
		this.connected = false;		
		this.loggedIn = false;
	}
}
