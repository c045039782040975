/*
 * Spring-managed holder of named blocking queues: getQueue creates an
 * InternalPriorityBlockingQueue the first time an id is asked for and returns that same instance
 * afterwards. Every queue shares one static counter for element indexes, and destroy empties all
 * queues and the map.
 */
package com.elnolin.eatery.print.queue;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

public abstract class DefaultQueueFactory<T> implements DisposableBean, InitializingBean {
	private final Logger logger = LoggerFactory.getLogger(getClass());
	/**
	 * Static, so indexes stay unique across every queue of every factory in the class loader.
	 */
	private static final AtomicLong sequence = new AtomicLong();
	private Map<String, BlockingQueue<T>> queues;

	@Override
	public void destroy() {
		logger.debug("destroy() - start");

		synchronized (this) {
			for (BlockingQueue<T> queue : queues.values()) {
				queue.clear();
			}

			queues.clear();
		}

		logger.debug("destroy() - end");
	}

	@Override
	public void afterPropertiesSet() {
		logger.debug("afterPropertiesSet() - start");

		this.queues = new ConcurrentHashMap<String, BlockingQueue<T>>();

		logger.debug("afterPropertiesSet() - end");
	}

	/**
	 * Returns the map's live value view; it throws NullPointerException if neither
	 * afterPropertiesSet nor getQueue has created the map yet.
	 */
	public Collection<BlockingQueue<T>> getQueues(){
		return queues.values();
	}

	public final synchronized BlockingQueue<T> getQueue(String id) {
		logger.debug("getQueue(String, String) - start");

		checkMap();
		// The factory-wide lock makes the check and put atomic, so two callers with the same id
		// get one queue.
		if (!queues.containsKey(id)) {
			synchronized (id.intern()) {
				InternalPriorityBlockingQueue<T> queue = new InternalPriorityBlockingQueue<T>(id, sequence);
				this.queues.put(queue.getId(), queue);
			}
		}
		BlockingQueue<T> returnQueue = queues.get(id);
		logger.debug("getQueue(String, String) - end");
		return returnQueue;
	}

	/**
	 * Lets getQueue work even before Spring has called afterPropertiesSet.
	 */
	private void checkMap() {
		logger.debug("checkMap() - start");

		if (this.queues == null) {
			synchronized (this) {
				try {
					afterPropertiesSet();
				} catch (Exception e) {
					logger.error(e.getMessage());
				}
			}
		}

		logger.debug("checkMap() - end");
	}

}
