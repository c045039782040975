/*
 * Tracks incoming traffic during store initialization and runs a background monitor that prompts
 * the server when traffic goes quiet. start() arms the filter. The first raw buffer after that
 * schedules an InitializeMonitor every 100 ms on a pool, and each later buffer refreshes
 * lastActiveTime. stop() and destroy() shut the monitor down. The running and lastActiveTime
 * fields are shared with InitializeMonitor, which reads and advances them from the pool thread.
 */
package com.elnolin.eatery.protocol.client.filter;

import com.elnolin.eatery.protocol.client.handler.InitializeCallback;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.filterchain.IoFilter;
import org.apache.mina.core.filterchain.IoFilter.NextFilter;
import org.apache.mina.core.filterchain.IoFilterAdapter;
import org.apache.mina.core.session.IoSession;

public class InitializeFilter extends IoFilterAdapter implements InitializeCallback, IoFilter {

	boolean running;

	long lastActiveTime;

	private ScheduledThreadPoolExecutor monitorExecutor;

	@Override
	public void messageReceived(NextFilter nextFilter, IoSession session, Object message) throws Exception {
		if (!running) {
			nextFilter.messageReceived(session, message);
			return;
		}

		if (!(message instanceof IoBuffer)) {
			nextFilter.messageReceived(session, message);
			return;
		}

		// Zero marks the first buffer since start(), so the monitor is created only once per
		// start.
		if (lastActiveTime == 0) {
			lastActiveTime = System.currentTimeMillis();
			shutdownMonitor();
			monitorExecutor = new ScheduledThreadPoolExecutor(5, new ThreadPoolExecutor.DiscardOldestPolicy());
			monitorExecutor.scheduleWithFixedDelay(new InitializeMonitor(this, session), 0, 100, TimeUnit.MILLISECONDS);
		} else {
			lastActiveTime = System.currentTimeMillis();
		}

		super.messageReceived(nextFilter, session, message);
	}

	@Override
	public final void start() {
		shutdownMonitor();
		lastActiveTime = 0;
		running = true;
	}

	@Override
	public void destroy() throws Exception {
		super.destroy();
		shutdownMonitor();
	}

	@Override
	public final void stop() {
		running = false;
		shutdownMonitor();
	}

	/**
	 * Nulls the executor so that the next first buffer creates a fresh one.
	 */
	private void shutdownMonitor() {
		if (monitorExecutor != null && (!monitorExecutor.isShutdown())) {
			monitorExecutor.shutdownNow();
			monitorExecutor = null;
		}
	}
}
