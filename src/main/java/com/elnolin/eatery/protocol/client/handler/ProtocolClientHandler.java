/*
 * A MINA handler that dispatches decoded server messages for the client. Login results and
 * notifications update the loggedIn flag. Incoming data batches are stored through
 * IClientCoreService and acknowledged. Commands end initialization or trigger a full upload
 * through IClientHandler, and server acknowledgements confirm earlier sends. User-facing events go
 * to an optional IMessageCallback with a level: 1 for normal events, 2 for an unreachable server,
 * 4 for other errors. isLogin() exposes the flag to the client handler, which checks it before
 * sending data.
 */
package com.elnolin.eatery.protocol.client.handler;

import com.elnolin.eatery.protocol.client.service.IClientCoreService;
import com.elnolin.protocol.core.domain.IProtocolItem;
import com.elnolin.protocol.core.domain.IProtocolSort;
import com.elnolin.protocol.core.exception.NotProtocolObjectException;
import com.elnolin.protocol.domain.item.AbstractBagItem;
import com.elnolin.protocol.domain.item.AbstractCommandItem;
import com.elnolin.protocol.domain.item.AbstractResultItem;
import com.elnolin.protocol.domain.item.InitializeEnd;
import com.elnolin.protocol.domain.item.InitializeResult;
import com.elnolin.protocol.domain.item.Save;
import com.elnolin.protocol.domain.item.SaveResult;
import com.elnolin.protocol.domain.item.Synchronization;
import com.elnolin.protocol.cluster.domin.sort.LoginNotify;
import com.elnolin.protocol.domain.sort.LoginResult;
import com.elnolin.protocol.domain.sort.Operator;
import com.elnolin.protocol.domain.sort.OperatorReply;

import java.net.PortUnreachableException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProtocolClientHandler extends IoHandlerAdapter {

	private static final Logger logger = LoggerFactory.getLogger(ProtocolClientHandler.class);

	private DateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss");

	private IClientCoreService coreService;

	private IClientHandler clientHandler;

	private IMessageCallback messageCallback;

	private InitializeCallback initializeCallback;

	/**
	 * Set by a successful LoginResult; cleared by a failed one, a LoginNotify or a closed session.
	 */
	private boolean loggedIn;

	/**
	 * Running count of stored items across all batches; it is only ever increased, so batches of 3
	 * and then 5 report a total of 8.
	 */
	private long totalItems = 0;

	public ProtocolClientHandler(IClientHandler clientHandler, IClientCoreService coreService) {
		this.clientHandler = clientHandler;
		this.coreService = coreService;
	}

	public void exceptionCaught(IoSession session, Throwable t) {
		// An unreachable port is reported to the user without logging a stack trace.
		if (t instanceof PortUnreachableException) {
			if (messageCallback != null) {
				messageCallback.onMessage("无法连接上服务器", 2);
			}
		} else {
			logger.error("exceptionCaught(IoSession, Throwable) - 协议部分出现错误\ue1e4 - session=" + session + ", t=" + t, t);

			if (messageCallback != null) {
				messageCallback.onMessage(t.getMessage(), 4);
			}
		}
	}

	public void messageReceived(IoSession session, Object message) {
		if (!(message instanceof IProtocolSort)) {
			// Non-protocol objects are rejected with an exception, which MINA routes to
			// exceptionCaught.
			throw new NotProtocolObjectException("接收到的对象不是协议里面的对象,不能进行处理!");
		}

		final IProtocolSort protocolSort = (IProtocolSort) message;
		if (protocolSort instanceof LoginResult) {
			final LoginResult result = (LoginResult) protocolSort;
			if (result.isSuccess()) {
				loggedIn = true;
				if (logger.isInfoEnabled()) {
					logger.info("messageReceived(IoSession, Object) - 登录服务器成功");
				}
			} else {
				loggedIn = false;
				if (logger.isInfoEnabled()) {
					logger.info("messageReceived(IoSession, Object) - 登录服务器失败 - 失败原因 = " + result.getMessage());
				}
			}
			if (messageCallback != null) {
				messageCallback.onMessage(result.getMessage(), 1);
			}
		} else if (protocolSort instanceof LoginNotify) {
			// The server reports another login for this client, so the flag is cleared and a new
			// login is attempted; doRepeatLogin applies its own checks.
			loggedIn = false;
			clientHandler.doRepeatLogin();
		} else if (protocolSort instanceof Operator) {
			final IProtocolItem param = ((Operator) protocolSort).getProtocolItem();

			if (param instanceof AbstractBagItem) {
				AbstractBagItem sr = (AbstractBagItem) param;

				// Empty or missing batches are neither stored nor acknowledged.
				if (sr.getItems() == null || sr.getItems().isEmpty()) {
					return;
				}
				SaveResult result = null;
				// Any bag item that is not a Save is handled as an initialization result.
				if (sr instanceof Save) {
					result = coreService.save((Save) sr);
				} else {
					result = coreService.saveInitialized((InitializeResult) sr);
				}

				// The acknowledgement is written and awaited before the progress message; a null
				// result sends no acknowledgement.
				if (result != null) {
					// 回复确认
					session.write(new OperatorReply(result)).awaitUninterruptibly();
				}
				if (messageCallback != null) {
					if (result != null && result.getItems() != null) {
						totalItems += result.getItems().size();
						messageCallback.onMessage("时间:" + dateFormat.format(new Date()) + ";收到" + result.getItems().size()
								+ "条数据!总计:" + totalItems, 1);
					}
				}
			} else if (param instanceof AbstractCommandItem) {
				final AbstractCommandItem command = (AbstractCommandItem) param;
				if (command instanceof InitializeEnd) {
					if (messageCallback != null) {
						messageCallback.onMessage("时间:" + dateFormat.format(new Date()) + ";完成餐店初始化!", 1);
					}
					if (initializeCallback != null) {
						// Ends the initialization monitoring once the server signals the end.
						initializeCallback.stop();
					}
				} else if (command instanceof Synchronization) {
					if (messageCallback != null) {
						messageCallback.onMessage("时间:" + dateFormat.format(new Date()) + ";服务器端要求同步数据上去!",
								1);
					}
					// Uploads all records; sendAll does nothing unless the client is connected and
					// logged in.
					clientHandler.sendAll();
				}
			}
		} else if (protocolSort instanceof OperatorReply) {
			// 确认服务器通知事件
			final OperatorReply r = (OperatorReply) protocolSort;
			final AbstractResultItem resultItem = r.getResultItem();
			// Hands the acknowledged result to the core service before the count is reported.
			coreService.confirmSend2(resultItem);
			if (messageCallback != null) {
				if (resultItem.getItems() != null) {
					messageCallback.onMessage(
							"时间:" + dateFormat.format(new Date()) + ";收到回复确认" + resultItem.getItems().size() + "条!",
							1);
				}
			}
		}
	}

	public void sessionClosed(IoSession session) {
		// Closing the session drops the login, so every send except login and heartbeat is refused
		// until a new LoginResult arrives.
		loggedIn = false;
		if (messageCallback != null) {
			messageCallback.onDisconnected();
		}
		if (logger.isDebugEnabled()) {
			logger.debug("sessionClosed(IoSession) - 餐店会话关闭");
		}
	}

	public void sessionCreated(IoSession session) {
		logger.debug("sessionCreated(IoSession) - write timeout = " + session.getConfig().getWriteTimeout());
		logger.debug("sessionCreated(IoSession) - write idle time = " + session.getConfig().getWriterIdleTime());
		logger.debug("sessionCreated(IoSession) - both idle time = " + session.getConfig().getBothIdleTime());
		logger.debug("sessionCreated(IoSession) - read idle time = " + session.getConfig().getReaderIdleTime());
	}

	public void sessionOpened(IoSession session) {
		if (messageCallback != null) {
			messageCallback.onConnected();
		}
	}

	public void setMessageCallback(IMessageCallback messageCallback) {
		// A null argument keeps the current callback instead of clearing it.
		if (messageCallback != null) {
			this.messageCallback = messageCallback;
		}
	}

	public void setInitializeCallback(InitializeCallback initializeCallback) {
		this.initializeCallback = initializeCallback;
	}

	public boolean isLogin() {
		return loggedIn;
	}
}
