/*
 * Output stream filter that limits the bytes per second sent to the wrapped stream. Every byte
 * goes through write(int), which the array writes of FilterOutputStream also call. The rate is
 * held two ways: a one-second window that allows flowControl bytes, and a lifetime average kept at
 * or below flowControl. A limit of zero or less turns off both kinds of waiting.
 */
package com.elnolin.eatery.print.pos;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

public class FlowControlOutputStream extends FilterOutputStream {

	private final static int DELAY_TIME = 1000;

	private long timestamp;
	private int flowControl;
	private int currentBPS;
	private int bytesWrite;
	private long bytes;
	
	public int getFlowControl() {
		return this.flowControl;
	}

	public void setFlowControl(int flowControl) {
		this.flowControl = flowControl;
	}
	
	private long start = System.currentTimeMillis();

	public FlowControlOutputStream(final OutputStream out, final int maxbps) {
		super(out);
		this.flowControl = maxbps;
		this.currentBPS = 0;
		this.bytesWrite = 0;
		this.timestamp = System.currentTimeMillis();
	}
	
	public OutputStream replace(final OutputStream out) {
		this.out = out;
		return this;
	}

	@Override
	public void write(int b) throws IOException {
		synchronized (this.out) {
			int available = check();
			if (available == 0 && this.flowControl > 0) {
				waitForAvailable();
				available = check();
			}

			super.write(b);
			update(1);
		}
	}

	private int check() {
		feedback();

		long now = System.currentTimeMillis();
		// Starts a new window once a second has passed, saves the old count as currentBPS and
		// grants the full allowance again.
		if (now - this.timestamp >= DELAY_TIME) {
			this.timestamp = now;
			this.currentBPS = this.bytesWrite;
			this.bytesWrite = 0;
			return this.flowControl;
		}

		return this.flowControl - this.bytesWrite;
	}

	private void waitForAvailable() {
		feedback();

		boolean isInterrupted = false;
		// Sleeps out the rest of the window and loops past early wakeups; an interrupt is
		// remembered and restored only after the wait ends.
		for (long time = System.currentTimeMillis() - this.timestamp; time < DELAY_TIME; time = System
				.currentTimeMillis() - this.timestamp) {
			try {
				Thread.sleep(DELAY_TIME - time);
			} catch (InterruptedException e) {
				isInterrupted = true;
			}

		}
		if (isInterrupted) {
			Thread.currentThread().interrupt();
		}
	}

	private void feedback() {
		long now = System.currentTimeMillis();
		if (getAverageRate() > this.flowControl && this.flowControl > 0) {
			// Sleeps until the elapsed time reaches total bytes divided by the limit, truncated to
			// whole seconds; e.g. a limit of 100, 550 bytes and 3 s elapsed give a 5 s target and
			// a 2000 ms sleep.
			long time = TimeUnit.MILLISECONDS.convert((long) (this.bytes * 1d / this.flowControl), TimeUnit.SECONDS)
					- (now - this.start);
			if (time > 0) {
				try {
					Thread.sleep(time);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		}
	}
	
	private void update(int n) {
		this.bytesWrite += n;
		this.bytes += n;
	}
	
	public double getAverageRate() {
		long now = System.currentTimeMillis();
		if (now == this.start) {
			return this.bytes;
		}
		return this.bytes * 1d / TimeUnit.SECONDS.convert(now - this.start, TimeUnit.MILLISECONDS);
	}

	public int getCurrentBPS() {
		return this.currentBPS;
	}
}
