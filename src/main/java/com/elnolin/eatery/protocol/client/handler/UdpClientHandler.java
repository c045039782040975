/*
 * Owns one MINA session to the server and sends protocol messages over it. afterPropertiesSet
 * creates the ProtocolClientHandler that receives replies. connect2 opens the session, and login
 * and initLogin send credentials built from the injected IMac. send allows data only when the
 * handler's login flag is set. The handler calls back into doRepeatLogin and sendAll, and
 * initLogin installs an InitializeMonitorCallback that send starts once an InitLogin goes out.
 * Connecting, repeat login and init login are synchronized on this object.
 */
package com.elnolin.eatery.protocol.client.handler;

import com.elnolin.eatery.protocol.client.init.InitializeMonitorCallback;
import com.elnolin.eatery.protocol.client.service.IClientCoreService;
import com.elnolin.mac.IMac;
import com.elnolin.protocol.core.domain.IProtocolItem;
import com.elnolin.protocol.core.domain.IProtocolSort;
import com.elnolin.protocol.domain.item.Synchronization;
import com.elnolin.protocol.domain.sort.Heartbeat;
import com.elnolin.protocol.domain.sort.ILogin;
import com.elnolin.protocol.domain.sort.InitLogin;
import com.elnolin.protocol.domain.sort.Login;
import com.elnolin.protocol.domain.sort.Operator;

import java.net.SocketAddress;
import java.util.List;

import org.apache.mina.core.future.CloseFuture;
import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.service.IoConnector;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.transport.socket.nio.NioSocketConnector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;

public class UdpClientHandler implements IClientHandler, InitializingBean {

	private static Logger logger = LoggerFactory.getLogger(UdpClientHandler.class);

	private IoSession session;

	private ProtocolClientHandler protocolHandler;

	private IClientCoreService coreService;

	private IMessageCallback messageCallback;

	private String appId;

	/**
	 * Time of the last Login send, used to allow at most one repeat login every 10 seconds.
	 */
	private long lastLoginTime = 0;

	private InitializeMonitorCallback initializeMonitor;

	private IoConnector connector;

	private ConnectFuture connectFuture;

	private Double loginExtra;

	private IMac mac;

	private SocketAddress serverAddress;

	@Override
	public void setIMac(IMac mac) {
		this.mac = mac;
	}

	@Override
	public void setServerAddress(SocketAddress serverAddress) {
		this.serverAddress = serverAddress;
	}

	@Override
	public void setConnector(IoConnector connector) {
		this.connector = connector;
	}

	@Override
	public void setMessageCallback(IMessageCallback messageCallback) {
		this.messageCallback = messageCallback;
	}

	public void setClientCoreService(IClientCoreService coreService) {
		this.coreService = coreService;
	}

	/**
	 * Errors are logged, not thrown, so callers must check isConnected() afterwards.
	 */
	private synchronized void connect2() {
		if (isConnected()) {
			return;
		}

		try {
			if (logger.isDebugEnabled()) {
				logger.debug("connect() - 连接到服务器");
			}

			if (messageCallback != null) {
				messageCallback.onMessage("与服务器建立连接", 1);
			}

			// Cancels the previous connect attempt and closes the old session first, so only one
			// session exists at a time.
			if (session != null) {
				try {
					connectFuture.cancel();
				} catch (Throwable t) {
				}
				session.close(true).awaitUninterruptibly();
			}

			// The handler is installed here because protocolHandler exists only after
			// afterPropertiesSet has run.
			if (connector.getHandler() != protocolHandler) {
				connector.setHandler(protocolHandler);
			}
			connectFuture = connector.connect(serverAddress);

			connectFuture.awaitUninterruptibly();

			// With the socket connector, a failed connect returns without replacing the old
			// session reference, which was closed above, so isConnected() reports false.
			if (connector instanceof NioSocketConnector) {
				if (!connectFuture.isConnected()) {
					if (logger.isWarnEnabled()) {
						logger.warn("connect() - 无法连接上服务器");
					}
					connectFuture.cancel();
					return;
				}
			}

			session = connectFuture.getSession();
			logger.debug("connect() - session = " + session.isWriteSuspended());
		} catch (Throwable e) {
			logger.error("connect() - 连接服务器出现错误 - e=" + e, e);
		}
	}

	@Override
	public void login(String appId, Double loginExtra) {
		this.appId = appId;
		this.loginExtra = loginExtra;
		if (logger.isDebugEnabled()) {
			logger.debug("login() - appId=" + this.appId);
		}
		// The credentials are stored first because doRepeatLogin reads appId and loginExtra.
		testConnectAndRepeartLogin();
	}

	@Override
	public void logout() {
		if (session != null) {
			CloseFuture c = session.close(true);
			if (c != null) {
				c.awaitUninterruptibly();
			}
		}
	}

	/*
	 * 向服务端主动发送一条同步消息
	 */
	@Override
	public void update() {
		send(new Operator(new Synchronization()));
	}

	@Override
	public void send(IProtocolSort data) {
		if (isConnected()) {
			// Login and heartbeat messages may go out before login; anything else needs a
			// successful LoginResult. When the client is not connected, the data is dropped
			// without a message.
			if (data instanceof ILogin || data instanceof Heartbeat || protocolHandler.isLogin()) {
				session.write(data).awaitUninterruptibly();
				// The initialization monitor is started only after the InitLogin write has
				// completed.
				if (data instanceof InitLogin) {
					initializeMonitor.start();
				}
			} else {
				if (messageCallback != null) {
					messageCallback.onMessage("您尚未登录服务器,不能发送数据!", 2);
				}
			}
		}
	}

	@Override
	public void sendOperator(IProtocolItem item) {
		send(new Operator(item));
	}

	@Override
	public boolean isConnected() {
		// A session alone is not enough: the connector must still be active and the last connect
		// attempt must have succeeded.
		if (session == null || (!session.isConnected()) || session.isClosing() || (!connector.isActive())) {
			return false;
		}
		if (connectFuture == null || (!connectFuture.isConnected())) {
			return false;
		}
		return true;
	}

	public void destroy() {
		if (session != null) {
			session.close(true).awaitUninterruptibly();
		}
		if (connector != null) {
			connector.dispose();
		}
	}

	public void stop() {
		this.logout();
	}

	@Override
	public void sendAll() {
		if (logger.isDebugEnabled()) {
			logger.debug("sendAll() - start");
		}

		if (isConnected() && protocolHandler.isLogin()) {
			if (logger.isInfoEnabled()) {
				logger.info("connected sendAll() - start");
			}

			if (messageCallback != null) {
				messageCallback.onMessage("发送所有数据到服务器", 1);
			}

			coreService.sendRecords2(session);

			if (logger.isInfoEnabled()) {
				logger.info("connected sendAll() - end");
			}
		}
		if (logger.isDebugEnabled()) {
			logger.debug("sendAll() - end");
		}
	}

	/**
	 * The shop list is ignored; all records are sent.
	 */
	public void sendShops(List<String> shopIds) {
		sendAll();
	}

	@Override
	public synchronized void doRepeatLogin() {
		// initLogin clears appId, so no regular login is sent during initialization.
		if (appId == null) {
			return;
		}

		if (protocolHandler.isLogin()) {
			return;
		}

		// A login at t=0 blocks repeats until t=10000 ms, even if that earlier send was dropped
		// for lack of a connection.
		if (System.currentTimeMillis() - lastLoginTime < 10000) {
			return;
		}
		String macAsString = mac.getMacAsString();
		if (logger.isInfoEnabled()) {
			logger.info("doRepeatLogin() - 登录到服务器 - shopId=" + appId + " , bindCode=" + macAsString);
		}
		send(new Login(appId, macAsString, loginExtra));
		lastLoginTime = System.currentTimeMillis();
	}

	/**
	 * Runs after Spring sets the properties, so coreService and messageCallback must already be
	 * injected; a callback set later does not reach the protocol handler.
	 */
	public void afterPropertiesSet() {
		protocolHandler = new ProtocolClientHandler(this, coreService);
		protocolHandler.setMessageCallback(messageCallback);
	}

	@Override
	public void sendNewRecords() {
		if (logger.isDebugEnabled()) {
			logger.debug("sendNewRecords() - start");
		}

		if (isConnected() && protocolHandler.isLogin()) {
			if (logger.isInfoEnabled()) {
				logger.info("connected sendNewRecords() - start");
			}

			if (messageCallback != null) {
				messageCallback.onMessage("发送新数据到服务器", 1);
			}

			// Hands the live session to the core service, only while connected and logged in.
			coreService.onSessionClosed(session);

			if (logger.isInfoEnabled()) {
				logger.info("connected sendNewRecords() - end");
			}
		}

		if (logger.isDebugEnabled()) {
			logger.debug("sendNewRecords() - end");
		}
	}

	@Override
	public synchronized void initLogin(String initName, String initCode, InitializeCallback initializeCallback,
			Double loginExtra) {
		this.appId = null;
		// A monitor left over from an earlier initialization is cancelled before a new one
		// replaces it.
		if (initializeMonitor != null) {
			initializeMonitor.cancelMonitor();
		}
		initializeMonitor = new InitializeMonitorCallback(UdpClientHandler.this, initializeCallback);
		// Registers the new monitor with the protocol handler, whose InitializeEnd handling calls
		// its stop().
		protocolHandler.setInitializeCallback(initializeMonitor);

		if (!isConnected()) {
			connect2();
		}

		if (messageCallback != null) {
			messageCallback.onMessage("登录服务器", 1);
		}
		send(new InitLogin(initName, initCode, mac.getMacAsString(), loginExtra));
	}

	@Override
	public void testConnectAndRepeartLogin() {
		if (!isConnected()) {
			connect2();

			// Login follows immediately; if connect2 failed, send drops the Login, but
			// lastLoginTime is still updated and starts the 10-second throttle.
			doRepeatLogin();
		} else {
			if (!protocolHandler.isLogin()) {
				doRepeatLogin();
			}
		}
	}

	@Override
	public void disconnect() {
		if (logger.isDebugEnabled()) {
			logger.debug("disconnect() - start");
		}

		if (session != null) {
			session.close(true).awaitUninterruptibly();
		}

		if (logger.isDebugEnabled()) {
			logger.debug("disconnect() - end");
		}
	}

	public void forceSendShops(List<String> shopIds) {
		sendShops(shopIds);
	}

	@Override
	public boolean isLogin() {
		return protocolHandler.isLogin();
	}
}
