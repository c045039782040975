/*
 * A priority blocking queue that gives each IIndexable element still at index 0 the next value of
 * a counter shared with its factory before enqueuing it. Offers, polls and takes are logged with
 * the queue id and a per-instance serial. poll and take rethrow InterruptedException unchecked,
 * since their overrides do not declare it.
 */
package com.elnolin.eatery.print.queue;

import com.elnolin.eatery.print.IIndexable;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class InternalPriorityBlockingQueue<T> extends PriorityBlockingQueue<T> {
	private final static AtomicLong serials = new AtomicLong();
	private final AtomicLong indexCounter;
	private final static Logger logger = LoggerFactory.getLogger(InternalPriorityBlockingQueue.class);
	private static final long serialVersionUID = -4193154132967802477L;
	private final String id;
	/**
	 * Numbered from a static counter, so two queues with the same id can be told apart in logs.
	 */
	private long serial = 0;

	InternalPriorityBlockingQueue(String id, AtomicLong atomicLong) {
		this.indexCounter = atomicLong;
		this.id = id;
		this.serial = serials.incrementAndGet();
	}

	public final String getId(){
		return this.id;
	}

	@Override
	public final boolean offer(T e) {
		// Only elements at index 0 are stamped, so an element offered again keeps its first index.
		// PriorityBlockingQueue's add and put delegate to offer, so they stamp elements too.
		if (e instanceof IIndexable && ((IIndexable) e).getIndex() == 0) {
			((IIndexable) e).setIndex(indexCounter.incrementAndGet());
			logger.debug("queue: {}:{}; element: {}; index: {} ", new Object[] { this.getId(), this.serial,
					String.valueOf(e), ((IIndexable) e).getIndex() });
		} else {
			logger.debug("queue: {}:{}; element: {} ", new Object[] { this.getId(), this.serial, String.valueOf(e) });
		}
		boolean b;
		// PriorityBlockingQueue is unbounded, so offer returns true for any accepted element; a
		// null element throws NullPointerException.
		if (b = super.offer(e)) {
			logger.debug("return: {}", b);
		} else {
			logger.debug("queue: {}:{}; offer element: {} ",
					new Object[] { this.getId(), this.serial, String.valueOf(e) });
		}
		return b;
	}

	@Override
	public final T poll(long timeout, TimeUnit unit) {
		try {
			logger.debug("queue: {}:{}", this.getId(), this.serial);
			// Returns null if the timeout passes with the queue still empty.
			T element = super.poll(timeout, unit);

			logger.debug("queue: {}:{}; element: {} ",
					new Object[] { this.getId(), this.serial, String.valueOf(element) });

			return element;
		} catch (Throwable thrown) {
			// sneakyThrow never returns; the throw is only there to satisfy the compiler's return
			// checks.
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public final T take() {
		try {
			logger.debug("queue: {}:{}", this.getId(), this.serial);
			T element = super.take();

			logger.debug("queue: {}:{}; element: {} ",
					new Object[] { this.getId(), this.serial, String.valueOf(element) });

			return element;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows a checked exception without declaring it in the method signature.
	@SuppressWarnings("unchecked")
	private static <X extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws X {
		// The cast is erased at runtime, so any Throwable, checked or not, is thrown as it is.
		throw (X) thrown;
	}

}
