/*
 * Wraps another initialization callback and, between start() and stop(), sends an InitializeIsEnd
 * operator through the client handler every 60 seconds, first after a 60-second delay. start()
 * shuts down any earlier scheduler before creating a new one, so repeated starts never leave two
 * monitors running. It then delegates to the wrapped callback, and stop() cancels the scheduler
 * before delegating. The nested task reaches the handler through the outer object's
 * package-visible field.
 */
package com.elnolin.eatery.protocol.client.init;

import com.elnolin.eatery.protocol.client.handler.IClientHandler;
import com.elnolin.eatery.protocol.client.handler.InitializeCallback;
import com.elnolin.protocol.domain.item.InitializeIsEnd;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 初始化监控
 */
public class InitializeMonitorCallback implements InitializeCallback {

	IClientHandler clientHandler;

	private InitializeCallback callback;
	private ScheduledThreadPoolExecutor scheduler;

	public InitializeMonitorCallback(IClientHandler clientHandler,
			InitializeCallback callback) {
		this.clientHandler = clientHandler;
		this.callback = callback;
	}

	@Override
	public final void start() {
		if (scheduler != null) {
			cancelMonitor();
		}
		// Five core threads for a single fixed-delay task; the discard policy only handles tasks
		// the pool rejects.
		scheduler = new ScheduledThreadPoolExecutor(5,
				new ThreadPoolExecutor.DiscardOldestPolicy());
		scheduler.scheduleWithFixedDelay(new InitializeMonitor(this), 60, 60,
				TimeUnit.SECONDS);

		if (callback != null) {
			callback.start();
		}
	}

	@Override
	public final void stop() {
		cancelMonitor();
		if (callback != null) {
			callback.stop();
		}
	}

	/**
	 * 取消调度
	 */
	public final void cancelMonitor() {
		if (scheduler != null) {
			if (!scheduler.isShutdown()) {
				scheduler.shutdownNow();
				// The field is cleared only when the scheduler was still running, so a scheduler
				// already shut down elsewhere stays referenced.
				scheduler = null;
			}
		}
	}

	static class InitializeMonitor implements Runnable {

		private InitializeMonitorCallback callback;

		public InitializeMonitor(InitializeMonitorCallback callback) {
			this.callback = callback;
		}

		@Override
		public void run() {
			callback.clientHandler.sendOperator(new InitializeIsEnd());
		}

	}

}
