/*
 * Runs on the filter's schedule. While initialization is running, it sends an InitializeIsEnd
 * query after two seconds without traffic, at most 20 times.
 */
package com.elnolin.eatery.protocol.client.filter;

import com.elnolin.protocol.domain.item.InitializeIsEnd;
import com.elnolin.protocol.domain.sort.Operator;

import org.apache.mina.core.session.IoSession;

class InitializeMonitor implements Runnable {

	private int retryCount;

	private InitializeFilter filter;

	private IoSession session;

	public InitializeMonitor(InitializeFilter filter, IoSession session) {
		this.filter = filter;
		this.session = session;
	}

	@Override
	public void run() {
		if (filter.running) {
			if (retryCount < 20) {
				long now = System.currentTimeMillis();
				if (now - filter.lastActiveTime > 2000) {
					session.write(new Operator(new InitializeIsEnd())).awaitUninterruptibly();
					retryCount++;
					// Moving the activity mark 5000 ms ahead spaces the probes: with activity at
					// 0, a probe goes out near 2000 and the next not before 7000.
					filter.lastActiveTime += 5000;
				}
			}
		}
	}
}
