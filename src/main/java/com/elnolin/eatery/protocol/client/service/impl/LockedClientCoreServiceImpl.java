/*
 * Wraps an IWaitSendService so that its saves, confirmations and pending-record flushes run one at
 * a time under a single ReentrantLock. There are two send paths, on session close and on
 * sendRecords2. Each flushes pending records under the lock, inspects the session's write queue,
 * then starts a new thread for the long send. The volatile flags sendingRecords and
 * sendingNewRecords mark a send in progress, so an overlapping trigger returns at once.
 * sendRecords2 also skips calls that come within 30 seconds of the end of the last send it
 * started.
 */
package com.elnolin.eatery.protocol.client.service.impl;

import com.elnolin.core.IKeepClassName;
import com.elnolin.eatery.protocol.client.service.IClientCoreService;
import com.elnolin.eatery.protocol.client.service.IWaitSendService;
import com.elnolin.protocol.domain.item.AbstractResultItem;
import com.elnolin.protocol.domain.item.InitializeResult;
import com.elnolin.protocol.domain.item.Save;
import com.elnolin.protocol.domain.item.SaveResult;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.core.write.WriteRequestQueue;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 消息服务锁代理。
 *
 */
public class LockedClientCoreServiceImpl implements IClientCoreService, IKeepClassName {

	/**
	 * 日志
	 */
	static final Logger log = LoggerFactory.getLogger(LockedClientCoreServiceImpl.class);

	/**
	 * 锁
	 */
	private Lock lock = new ReentrantLock();

	/**
	 * 待发送消息服务
	 */
	IWaitSendService waitSendService;

	/**
	 * 是否正在发送记录
	 */
	volatile boolean sendingRecords = false;

	/**
	 * 是否正在发送新记录
	 */
	volatile boolean sendingNewRecords = false;

	/**
	 * 最后发送时间
	 */
	volatile long lastSendTime = 0;

	/**
	 * 设置待发送消息服务
	 * @param waitSendService 待发送消息服务
	 */
	public void setWaitSendService(IWaitSendService waitSendService) {
		this.waitSendService = waitSendService;
	}

	/** 
	 * 确认发送
	 * @param resultItem 结果项目
	 */
	@Override
	public final void confirmSend2(AbstractResultItem resultItem) {
		// The lock makes this exclude save, saveInitialized and the flushes, whichever thread
		// calls them.
		lock.lock();
		try {
			waitSendService.confirmSend3(resultItem);
		} finally {
			lock.unlock();
		}
	}

	@Override
	public final SaveResult saveInitialized(InitializeResult result) {
		lock.lock();
		try {
			return waitSendService.saveInitialized(result);
		} finally {
			lock.unlock();
		}
	}

	@Override
	public final SaveResult save(Save save) {
		lock.lock();
		try {
			return waitSendService.save(save);
		} finally {
			lock.unlock();
		}
	}

	@Override
	public final void onSessionClosed(final IoSession session) {
		// Both flags are read without holding the monitor, so a send running on either path makes
		// this call return.
		if (sendingRecords) {
			return;
		}

		if (sendingNewRecords) {
			return;
		}

		log.debug("sendNewRecords(IoSession) start");

		// Synchronizing on this also excludes sendRecords2, which is a synchronized method.
		synchronized (this) {

			sendingNewRecords = true;

			try {
				refreshTempRecords();

				clearSession(session);
			} finally {
				// The flag is cleared after the flush; the new thread sets it again for the length
				// of its send.
				sendingNewRecords = false;
			}

			Thread sendThread = new Thread(new Runnable() {
				public void run() {
					sendingNewRecords = true;
					try {
						waitSendService.onSessionClosed(session);

						log.debug("sendRecords(IoSession) inner sendRecords end");
					} finally {
						sendingNewRecords = false;
					}

				}
			});

			sendThread.start();
		}

		log.debug("sendNewRecords(IoSession) end");
	}

	/**
	 * 刷新临时记录
	 *
	 */
	private void refreshTempRecords() {
		lock.lock();
		try {
			waitSendService.sendPending();
		} finally {
			lock.unlock();
		}
	}

	/**
	 * 发送记录，距上次发送不足30秒时不处理
	 * @param session 会话
	 */
	@Override
	public final synchronized void sendRecords2(final IoSession session) {
		log.debug("sendRecords(IoSession) start");

		// With the last send ending at time t, a call at t+20000 ms returns here and one at
		// t+30000 proceeds; lastSendTime starts at 0, so the first call passes.
		if (System.currentTimeMillis() - lastSendTime < 30000) {
			log.debug("sendRecords(IoSession) end no process");
			return;
		}

		if (sendingRecords) {
			log.debug("sendRecords(IoSession) end inProcess");
			return;
		}

		sendingRecords = true;

		try {
			log.debug("sendRecords(IoSession) refreshTempRecordToWaitSendRecord");
			refreshTempRecords();
		} finally {
			// The flag covers only the flush here; it is set again below for the background send.
			sendingRecords = false;
		}

		clearSession(session);

		Thread sendThread = new Thread(new Runnable() {
			public void run() {
				sendingRecords = true;
				try {
					log.debug("sendRecords(IoSession) inner sendRecords start");

					waitSendService.sendRecords3(session);

					log.debug("sendRecords(IoSession) inner sendRecords end");
				} finally {
					// Set in finally, so a failed send also starts the 30-second wait.
					lastSendTime = System.currentTimeMillis();
					sendingRecords = false;
				}

			}
		});

		// Set before start, so a call that arrives before the thread runs still sees a send in
		// progress.
		sendingRecords = true;
		sendThread.start();
	}

	/**
	 * 清除会话
	 * @param session 会话
	 */
	private static void clearSession(final IoSession session) {
		log.debug("clear(IoSession) start");

		// Logs when the session's write queue still holds writes; the queue itself is left as it
		// is.
		WriteRequestQueue queue = session.getWriteRequestQueue();

		if (queue != null && !queue.isEmpty(session)) {
			log.debug("clear(IoSession) clear");
		}

		log.debug("clear(IoSession) end");
	}
}
