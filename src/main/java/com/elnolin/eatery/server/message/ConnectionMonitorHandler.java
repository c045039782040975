/*
 * Keeps one non-blocking socket to the message server alive. A timer calls connect over and over,
 * and each call opens a new connection only when there is none yet or the shared
 * MessageClientHandler says the link has dropped. That handler receives the socket's connect, data
 * and disconnect callbacks, so its connected flag is what isConnected reads. close stops the
 * handler's login thread before it closes the socket.
 */
package com.elnolin.eatery.server.message;

import java.io.IOException;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xsocket.connection.INonBlockingConnection;
import org.xsocket.connection.NonBlockingConnection;

/**
 * @在连接断开的时候负责重新连接
 *
 */
public class ConnectionMonitorHandler {
	private static final Logger logger = LoggerFactory
			.getLogger(ConnectionMonitorHandler.class);

	/**
	 * 构造
	 */
	public ConnectionMonitorHandler(String host, int port,
			MessageClientHandler clientHandler) {
		this.host = host;
		this.port = port;
		this.clientHandler = clientHandler;
	}

	private String host;
	private int port;
	private MessageClientHandler clientHandler;
	private INonBlockingConnection connection;

	/**
	 * 初始化连接
	 */
	public final synchronized void connect() {
		// The connecting flag is cleared in finally, so an attempt that throws does not block the
		// next timer tick.
		if (!isConnected() && !connecting) {
			connecting = true;
			try {
				this.initConnection();
			} finally {
				connecting = false;
			}
		}
	}

	/**
	 * 假如longin处于连接中，就不去连接
	 */
	private boolean connecting = false;

	private synchronized void initConnection() {
		logger.debug("initConnection() - start");

		if (!StringUtils.isBlank(host)) {
			try {
				// Clears the handler's connected and logged-in flags first, so state left from the
				// previous socket is not read as belonging to the new one.
				this.clientHandler.reset();
				logger.debug("initConnection() - start");
				this.connection = new NonBlockingConnection(this.host,
						this.port, clientHandler);
				// The idle timeout is 32 * 1000 = 32000 ms.
				this.connection.setIdleTimeoutMillis(32 * 1000);				
				
				logger.debug("initConnection() - success");
			} catch (Throwable e) {
				// The exception is logged and swallowed; connection keeps its old value, so
				// isConnected stays false and the next timer tick tries again.
				logger.error("initConnection() - 出现错误！", e);
			}
		}
	}

	/**
	 * 关闭连接
	 */
	public final synchronized void close() {
		this.clientHandler.stopLogin();
		if (this.connection != null) {
			try {
				this.connection.close();
			} catch (IOException e) {
				logger.error("close() - 出现错误！", e);
			}
		}
	}

	/**
	 * 是否已连接
	 */
	public boolean isConnected() {
		// Both a socket object and the handler's flag are needed, because the connection field
		// keeps its old value after a disconnect and only the flag shows that the link dropped.
		if (connection == null) {
			return false;
		} else {
			if (!this.clientHandler.isConnected()) {
				return false;
			} else {
				return true;
			}
		}
	}
}
