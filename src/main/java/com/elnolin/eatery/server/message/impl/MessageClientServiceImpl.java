/*
 * Links the local order system with the message server. After Spring has set the properties,
 * afterPropertiesSet looks up the entity id (polling every 5 s if no entity exists yet) and builds
 * a RemoteCall for HTTP calls. MessageInitRunnable then asks the server for permission and starts
 * a MessageClient with this object as its listener. When a login succeeds or the server signals
 * new orders, refreshWaitOrderFromServer fetches the waiting orders over HTTP, stores them, places
 * an order for each one and confirms the handled ids to the server. destroy stops the poller and
 * the client.
 */
package com.elnolin.eatery.server.message.impl;

import com.google.gson.Gson;
import com.elnolin.eatery.Platform;
import com.elnolin.eatery.security.bo.Entity;
import com.elnolin.eatery.server.IBaseService;
import com.elnolin.eatery.server.IOrderService;
import com.elnolin.eatery.server.message.IMessageClientService;
import com.elnolin.eatery.server.message.IWaitingOrderService;
import com.elnolin.eatery.server.message.MessageClient;
import com.elnolin.eatery.server.message.WaitingOrder;
import com.elnolin.eatery.server.message.WaitingOrderDetail;
import com.elnolin.eatery.utils.SleepUtils;
import com.elnolin.mac.IMac;
import com.elnolin.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

/**
 * 消息传送服务
 * 1、负责与消息服务器交互，及时接收服务器的消息
 * 2、负责与服务器交互，平时与服务器没有交互，在接到服务器的消息提示后，与服务器交互，获取服务器的消息
 */
public class MessageClientServiceImpl implements IMessageClientService,
		DisposableBean, InitializingBean {
	
	/**
	 * Asks the server (method "0001") whether this entity may connect. Only the result "true"
	 * starts the message client; if the call throws or the server refuses, it retries on a new
	 * thread after 30 s.
	 */
	static class MessageInitRunnable implements Runnable {
		MessageInitRunnable(MessageClientServiceImpl service) {
			this.service = service;
		}
		private MessageClientServiceImpl service;
		@Override
		public void run() {
			String result;
			try {
				result = this.service.remoteCall.call("0001");
			} catch (Throwable e) {
				logger.error("initMessageClient() - end with exception");
				SleepUtils.sleep(30000);
				// Each retry runs on a fresh thread with the same runnable after this one has
				// slept 30000 ms (30 s); this thread then ends.
				new Thread(this.service.messageInitRunnable).start();
				return;
			}
			if (!"true".equals(result)) {
				logger.error("initMessageClient() - end.不允许连接到消息服务器 ");
				SleepUtils.sleep(30000);
				new Thread(this.service.messageInitRunnable).start();
				return;
			}
			// The mac sent at socket login comes from Platform, while the key in RemoteCall comes
			// from the injected IMac.
			this.service.messageClient = new MessageClient(
					this.service.messageServer, this.service.messagePort,
					this.service.entityId, Platform.getMacString(), this.service);
			this.service.messageClient.start();
		}
	}

	static final Logger logger = LoggerFactory
			.getLogger(MessageClientServiceImpl.class);

	private String serverRoot = null;
	String messageServer = null;
	/**
	 * Default port, used unless setMessagePort is called before afterPropertiesSet.
	 */
	int messagePort = 9999;
	private IBaseService baseService = null;
	
	public void setWaitingOrderService(IWaitingOrderService waitingOrderService) {
		this.waitingOrderService = waitingOrderService;
	}

	public void setMac(IMac mac) {
		this.mac = mac;
	}

	public void setMessageServer(String messageServer) {
		this.messageServer = messageServer;
	}

	public void setMessagePort(int messagePort) {
		this.messagePort = messagePort;
	}

	public void setServerRoot(String serverRoot) {
		this.serverRoot = serverRoot;
	}

	public void setOrderService(IOrderService orderService) {
		this.orderService = orderService;
	}

	public void setBaseService(IBaseService baseService) {
		this.baseService = baseService;
	}

	private IWaitingOrderService waitingOrderService = null;
	private IOrderService orderService = null;
	String entityId = null;
	/**
	 * Null until loadEntityId2 finds an entity; every HTTP call in this class goes through it.
	 */
	RemoteCall remoteCall;
	private Gson gson = new Gson();
	MessageClient messageClient = null;

	private IMac mac;

	/**
	 * @提示服务器有新消息了
	 * @需要同步点餐
	 */
	@Override
	public void refreshWaitOrderFromServer() {
		logger.debug("refreshWaitOrderFromServer() - start");

		// 假如entityId为空
		if (this.entityId == null) {
			// Runs the lookup again; if there is still no entity, there is no RemoteCall to use,
			// so the refresh is dropped.
			this.loadEntityId2();
			if (this.entityId == null) {
				return;
			}
		}

		String result;

		// Retries every 1000 ms until the call returns without throwing, however long the server
		// stays unreachable, and holds the calling thread meanwhile.
		while (true) {
			try {
				result = this.remoteCall.call("1001");
				break;
			} catch (Throwable e) {
				logger.error("refreshWaitOrderFromServer() - end with exception", e);
				SleepUtils.sleep(1000);
			}
		}
		// The literal text "null" ends the refresh before parsing; a body that Gson parses to null
		// ends it just below.
		if ("null".equals(result)) {
			logger.debug("refreshWaitOrderFromServer() - end with empty orders");
			return;
		}
		// result是JSON格式的Array，先格式化成数组
		WaitingOrderDetail[] data = this.gson.fromJson(result,
				WaitingOrderDetail[].class);
		if (data == null) {
			logger.debug("refreshWaitOrderFromServer() - end with empty orders");
			return;
		}
		// The whole batch is passed on before any order is placed.
		this.waitingOrderService.updateWaitingOrders(data);

		List<String> waitingOrderIds = new ArrayList<String>();
		for (WaitingOrderDetail waitingOrderDetail : data) {
			WaitingOrder order = waitingOrderDetail.getWaitingOrder();

			// 下单
			try {
				this.orderService.creatTaobaoOrder(order
						.getId(), order.getCode(), order.getSeatcode(), order
						.getPeopleCount());

				logger
						.error(String
								.format(
										"refreshWaitOrderFromServer() - 下单成功. waitingOrderId = %s",
										order.getId()));
			} catch (Throwable e) {
				logger
						.error(String
								.format(
										"refreshWaitOrderFromServer() - 下单失败. waitingOrderId = %s",
										order.getId()), e);
				// A failure is reported for that order only and the loop goes on, and its id is
				// still added below. With two orders where the second fails, both ids go into the
				// confirmation and one failure report is made.
				this.waitingOrderService.reportOrderFailure(order.getId(), e
						.getMessage());
			}
			waitingOrderIds.add(waitingOrderDetail.getWaitingOrder().getId());
		}

		// Gson turns the id list into a JSON array string, sent as form field "oid". Unlike
		// "1001", this call is not retried, so an exception here ends the refresh.
		this.remoteCall.call("1002", new Param("oid", waitingOrderIds));

		logger.debug("refreshWaitOrderFromServer() - end");
	}

	/**
	 * 登录失败
	 */
	@Override
	public void loginFailed(String txt) {
		System.out.println("登录消息服务器失败!");
		logger.warn(new StringBuilder("loginFailed(String) - 登录消息服务器失败. message = ")
				.append(txt).toString());
	}

	@Override
	public void loginSuccess() {
		logger.debug("loginSuccess() - 已经成功登录了消息服务器");
		// The refresh makes blocking HTTP calls, so it runs on its own thread instead of the
		// socket callback that reported the login.
		new Thread(new Runnable() {
			@Override
			public void run() {
				refreshWaitOrderFromServer();
			}
		}).start();
	}

	@Override
	public void destroy() {
		// Interrupting wakes the poller from its 5 s sleep and makes it return; messageClient
		// stays null if the server never allowed a connection.
		if (this.initThread != null) {
			this.initThread.interrupt();
		}
		if (this.messageClient != null) {
			this.messageClient.stop();
		}
	}
	
	MessageInitRunnable messageInitRunnable = null;

	@Override
	public void afterPropertiesSet() {
		this.messageInitRunnable = new MessageInitRunnable(this);

		this.loadEntityId2();
		// 1、读取商户号
		if (this.entityId == null) {
			this.initThread = new Thread(new Runnable() {
				@Override
				public void run() {
					// Tries once every 5000 ms; as soon as an entity appears, it starts the
					// permission check and exits.
					while (true) {
						if (entityId == null) {
							try {
								Thread.sleep(5000);
							} catch (InterruptedException e) {
								return;
							}
							loadEntityId2();
							if (entityId != null) {
								new Thread(messageInitRunnable).start();
								return;
							}
						}
					}
				}
			});
			// A daemon thread, so a poller still waiting for an entity does not keep the JVM
			// alive.
			this.initThread.setDaemon(true);
			this.initThread.start();
		} else {
			// 2、验证消息连接服务器
			new Thread(this.messageInitRunnable).start();
		}

	}

	private Thread initThread = null;

	/**
	 * Synchronized because the startup poller and the refresh threads can call it at the same
	 * time. It queries only while the id is empty, takes the first entity returned, and builds
	 * RemoteCall once, after an id is found.
	 */
	final synchronized void loadEntityId2() {
		logger.debug("loadEntityId() - start");
		if (StringUtils.isEmpty(this.entityId)) {
			List<Entity> entities = this.baseService.query(Entity.class,
					new QueryBuilder());
			if (entities != null && !entities.isEmpty()) {
				this.entityId = entities.iterator().next().getId();
			}
			if (StringUtils.isEmpty(this.entityId)) {
				logger
						.debug("refreshWaitOrderFromServer() - end with not entity");
				return;
			}

			this.remoteCall = new RemoteCall();
			this.remoteCall.setEntityId(this.entityId);
			this.remoteCall.setServerRoot(this.serverRoot);
			this.remoteCall.setMac(this.mac);
		}

		logger.debug("loadEntityId() - end");
	}
}
