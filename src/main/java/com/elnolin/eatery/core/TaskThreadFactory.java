/*
 * Builds daemon threads for background task executors, naming each one with the given prefix plus
 * a number drawn from a counter shared by every thread this factory creates.
 */
package com.elnolin.eatery.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 后台任务线程工厂：线程名为前缀加序号（如message-1），守护线程
 */
public class TaskThreadFactory implements ThreadFactory {

	private final String prefix;

	/**
	 * Incremented before use, so with prefix "message-" the first thread is "message-1", then
	 * "message-2".
	 */
	private final AtomicInteger count = new AtomicInteger(0);

	public TaskThreadFactory(String prefix) {
		this.prefix = prefix;
	}

	@Override
	public Thread newThread(Runnable runnable) {
		Thread thread = new Thread(runnable, prefix + count.incrementAndGet());
		// Daemon threads do not stop the JVM from exiting when only they remain.
		thread.setDaemon(true);
		return thread;
	}
}
