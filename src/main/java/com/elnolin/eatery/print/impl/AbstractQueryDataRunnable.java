/*
 * Background loader that, once Spring has injected its ThreadFactory and called
 * afterPropertiesSet, creates a cached thread pool and starts one thread that executes run once.
 * run takes the Callable from getCallable and executes it on the pool with a five-minute limit. It
 * then sorts a non-empty result with getComparator and passes it to the data handler's preHandle
 * and then handle. Subclasses supply those three parts and must extend this class directly with a
 * concrete entity type, which the constructor reads by reflection. destroy interrupts the loader
 * thread and shuts the pool down.
 */
package com.elnolin.eatery.print.impl;

import com.elnolin.bo.Base;
import com.elnolin.eatery.print.IDataHandler;
import com.elnolin.eatery.print.IPersistentService;

import java.lang.reflect.ParameterizedType;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class AbstractQueryDataRunnable<T extends Base> implements
		Runnable, DisposableBean, InitializingBean {
	private final Logger logger = LoggerFactory.getLogger(this.getClass());

	private ThreadFactory threadFactory;

	private ExecutorService executor;
	private Thread thread = null;

	private final Class<T> entityClass;

	private IPersistentService persistentService;

	protected AtomicBoolean running = new AtomicBoolean(true);

	@SuppressWarnings("unchecked")
	public AbstractQueryDataRunnable() {
		entityClass = (Class<T>) this.getSuperClassGenricType(this.getClass());
	}

	public void afterPropertiesSet() {
		logger.debug("afterPropertiesSet() - start");
		// Requires threadFactory to be injected first, since both the pool threads and the loader
		// thread come from it.
		executor = Executors.newCachedThreadPool(this.getThreadFactory());
		thread = this.getThreadFactory().newThread(this);
		thread.start();
		logger.debug("afterPropertiesSet() - end");
	}

	public final void activate() {
		// compareAndSet makes this a no-op when the flag is already true.
		running.compareAndSet(false, true);
	}

	public void destroy() {
		logger.debug("destroy() - start");
		thread.interrupt();
		thread = null;
		if (executor != null) {
			// shutdown accepts no new tasks but lets a query already running on the pool continue.
			executor.shutdown();
		}
		logger.debug("destroy() - end");
	}

	private Class<?> getSuperClassGenricType(
			Class<? extends AbstractQueryDataRunnable> clazz) {
		logger.debug("getSuperClassGenricType(Class<? extends AbstractQueryCallable>) - start");

		ParameterizedType pt = (ParameterizedType) clazz.getGenericSuperclass();
		int index = 0;
		Class<?> ret = (Class<?>) pt.getActualTypeArguments()[index];

		logger.debug("getSuperClassGenricType(Class<? extends AbstractQueryCallable>) - end");

		return ret;
	}

	protected abstract Callable<List<T>> getCallable();

	public abstract IDataHandler<T> getDataHandler();

	public abstract Comparator<T> getComparator();

	protected final <V> V queryWithTimeout(Callable<V> call) {
		// 1000 * 60 * 5 = 300000 ms, which is five minutes per query.
		long timeout = 1000L * 60 * 5;
		Future<V> future = executor.submit(call);

		V result = null;
		try {
			// On timeout, failure or interruption the result stays null, which run treats as no
			// data. A timed-out query is cancelled and its pool thread is interrupted.
			result = future.get(timeout, TimeUnit.MILLISECONDS);
		} catch (TimeoutException e) {
			future.cancel(true);
			logger.error("query time out ( {}ms)，error message:{}", timeout,
					e.getMessage());
		} catch (ExecutionException e) {
			logger.error("query error: {}", e.getCause().getMessage());
		} catch (InterruptedException e) {
			logger.error("query Interrupted:{}", e.getMessage());
		} catch (Throwable e) {
			logger.error("query error:{}", e.getMessage());
		}

		return result;
	}

	@Override
	public synchronized void run() {
		String strThreadName = Thread.currentThread().getName();
		// The thread is named after the entity for log output, and its old name is restored in
		// finally.
		Thread.currentThread().setName(
				String.format("Query %s thread", entityClass.getSimpleName()));
		try {
			logger.info("query {} start", entityClass);
			List<T> lst = queryWithTimeout(getCallable());
			logger.info("query {} end , record: {}", entityClass, (lst == null ? 0
					: lst.size()));

			if (lst == null || lst.isEmpty()) {
				logger.debug("no data found {}", entityClass);
				return;
			}

			// The sort works in place on the returned list, so the handler receives it ordered. An
			// unmodifiable list fails here and the failure is logged by the catch below.
			if (getComparator() != null) {
				Collections.sort(lst, getComparator());
			}
			if (getDataHandler() != null) {
				getDataHandler().preHandle(lst);
				getDataHandler().handle((List<? extends Base>) lst);
			}
		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
		} finally {
			Thread.currentThread().setName(strThreadName);
		}
	}

	@Autowired(required = true)
	public void setPersistentService(IPersistentService persistentService) {
		this.persistentService = persistentService;
	}

	public IPersistentService getPersistentService() {
		return this.persistentService;
	}

	@Autowired(required = true)
	public void setThreadFactory(ThreadFactory threadFactory) {
		this.threadFactory = threadFactory;
	}

	public ThreadFactory getThreadFactory() {
		return threadFactory;
	}

}
