/*
 * Buffers posted messages in memory for a consumer to drain, with every list access guarded by one
 * lock. getMessages hands back the current list and replaces it, so each message is returned at
 * most once. A background task started in afterPropertiesSet prunes messages older than five
 * minutes, and destroy stops it.
 */
package com.elnolin.eatery.server.impl;

import com.elnolin.eatery.core.TaskThreadFactory;
import com.elnolin.eatery.server.IMessageService;
import com.elnolin.eatery.vo.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Component;

@Component("messageService")
public class MessageServiceImpl implements IMessageService, InitializingBean, DisposableBean {
	private List<Message> messages = new ArrayList<Message>();
	private Lock lock = new ReentrantLock();
	/**
	 * Serves as both the message age limit and the pruning delay: 300000 ms, or five minutes.
	 */
	private static final long OUT_TIME = 300000;
	private ScheduledExecutorService service;

	@Override
	public void addMessage(final Message message) {
		lock.lock();
		try {
			messages.add(message);
		} finally {
			lock.unlock();
		}

	}

	@Override
	public List<Message> getMessages() {
		lock.lock();
		try {
			// The caller receives the old list itself, and later adds go to the fresh list, so no
			// copy is needed.
			List<Message> result = messages;
			messages = new ArrayList<Message>();
			return result;
		} finally {
			lock.unlock();
		}
	}

	public void afterPropertiesSet() throws Exception {
		final Runnable task = new Runnable() {
			@Override
			public void run() {
				lock.lock();
				try {
					if (messages.isEmpty()) {
						return;
					}
					List<Message> result = new ArrayList<Message>();
					long time = System.currentTimeMillis();
					for (Message message : messages) {
						// Keeps only messages younger than OUT_TIME: one dated 360000 ms ago is
						// dropped, while one dated 120000 ms ago is kept. getDate must not be
						// null.
						if (time - message.getDate().getTime() < OUT_TIME) {
							result.add(message);
						}
					}
					messages = result;
				} finally {
					lock.unlock();
				}

			}
		};
		service = new ScheduledThreadPoolExecutor(1, new TaskThreadFactory("message-"));
		// Runs once immediately, then again 300000 ms after each run finishes, on a single thread.
		service.scheduleWithFixedDelay(task, 0, OUT_TIME, TimeUnit.MILLISECONDS);
	}

	public void destroy() throws Exception {
		// Stops further scheduled pruning runs.
		service.shutdown();
	}

}
