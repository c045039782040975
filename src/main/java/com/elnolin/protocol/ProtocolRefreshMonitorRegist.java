/*
 * Keeps callbacks keyed by data class and runs every callback for a class when refresh is called
 * for it; registration and refresh may run on different threads.
 */
package com.elnolin.protocol;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 协议更新刷新监听器登记:协议收到某类数据的新版本后,运行为该类登记的监听器。
 */
@Component("protocolRefreshMonitorRegist")
public class ProtocolRefreshMonitorRegist {

	private static final Logger logger = LoggerFactory.getLogger(ProtocolRefreshMonitorRegist.class);

	/**
	 * The key is the exact Class object, so refreshing a subclass does not reach monitors
	 * registered for its parent.
	 */
	private final Map<Class<?>, List<Runnable>> monitors = new ConcurrentHashMap<Class<?>, List<Runnable>>();

	/**
	 * 为某类数据登记监听器
	 */
	public void regist(Class<?> clazz, Runnable monitor) {
		// computeIfAbsent creates the list atomically. The same Runnable added twice runs twice.
		monitors.computeIfAbsent(clazz, k -> new CopyOnWriteArrayList<Runnable>()).add(monitor);
	}

	/**
	 * 某类数据已更新:运行其监听器,一个出错不影响其它
	 */
	public void refresh(Class<?> clazz) {
		List<Runnable> list = monitors.get(clazz);
		if (list == null) {
			return;
		}
		// Iterates a snapshot, so a monitor added during this loop first runs on the next refresh.
		// Only RuntimeException is caught, so an Error stops the remaining monitors.
		for (Runnable monitor : list) {
			try {
				monitor.run();
			} catch (RuntimeException e) {
				logger.error("refresh(Class) - clazz=" + clazz.getName(), e);
			}
		}
	}
}
