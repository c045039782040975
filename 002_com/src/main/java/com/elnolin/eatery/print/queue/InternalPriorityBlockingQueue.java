/*
 * An unbounded priority blocking queue, ordered by the given comparator, that logs each offer,
 * poll and take with its string id and a per-instance serial number. On offer, an IIndexable
 * element whose index is still 0 first receives the next value of the counter supplied by the
 * factory. Elements sharing that counter therefore carry increasing sequence numbers in the order
 * they were first offered. Any other element is passed to the parent queue unchanged.
 */
package com.elnolin.eatery.print.queue;

import com.elnolin.eatery.print.IIndexable;

import java.util.Comparator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 默认的优先级无界阻塞队列
 *
 * @param <T>
 */
final class InternalPriorityBlockingQueue<T> extends PriorityBlockingQueue<T> {

    /**
     * Numbers queue instances, starting at 1 for the first one; the number appears only in log
     * lines.
     */
    private static final AtomicLong ATOMIC_ID = new AtomicLong();

    private static final Logger LOGGER = LoggerFactory
            .getLogger(InternalPriorityBlockingQueue.class);

    private static final long serialVersionUID = -4193154132967802477L;
    private final String id;
    private static final int DEFAULT_INITIAL_CAPACITY = 11;// 队列初始化长度
    /**
     * Supplied by the factory and shared with the other queues; an element index of 0 means no
     * number has been assigned yet.
     */
    private final AtomicLong index;

    private long queueId = 0;

    InternalPriorityBlockingQueue(String id, AtomicLong index, Comparator<T> comparator) {
        super(DEFAULT_INITIAL_CAPACITY, comparator);
        this.index = index;
        this.id = id;
        queueId = ATOMIC_ID.incrementAndGet();
    }

    public String getId() {
        return id;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.util.concurrent.PriorityBlockingQueue#offer(java.lang.Object)
     */
    @Override
    public boolean offer(T e) {
        // Only index 0 counts as unassigned, so an element offered again keeps its first number.
        // For example, if the counter stands at 4, the first offer sets the index to 5.
        if (e instanceof IIndexable && ((IIndexable) e).getIndex() == 0L) {
            ((IIndexable) e).setIndex(index.incrementAndGet());    //插入递增的序号
            LOGGER.debug("queue: {}:{}; element: {}; index: {} ", this.getId(), this.queueId,
                    String.valueOf(e), ((IIndexable) e).getIndex());
        } else {
            LOGGER.debug("queue: {}:{}; element: {} ", this.getId(), this.queueId, String.valueOf(e));
        }

        // PriorityBlockingQueue is unbounded and returns true for every non-null element; a null
        // element gets past the logging above and is rejected here with NullPointerException.
        boolean offer = super.offer(e);
        if (offer) {
            LOGGER.debug("return: {}", offer);
        } else {
            LOGGER.debug("queue: {}:{}; offer element: {} ", this.getId(), this.queueId,
                    String.valueOf(e));
        }

        return offer;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * java.util.concurrent.PriorityBlockingQueue#poll(long,
     * java.util.concurrent.TimeUnit)
     */
    @Override
    public T poll(long timeout, TimeUnit unit) throws InterruptedException {
        LOGGER.debug("queue: {}:{}", this.getId(), this.queueId);

        // Returns null when the timeout passes without an element.
        T t = super.poll(timeout, unit);

        LOGGER.debug("queue: {}:{}; element: {} ", this.getId(), this.queueId, String.valueOf(t));
        return t;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.util.concurrent.PriorityBlockingQueue#take()
     */
    @Override
    public T take() throws InterruptedException {
        LOGGER.debug("queue: {}:{}", this.getId(), this.queueId);
        // Blocks until an element is available or the thread is interrupted.
        T t = super.take();

        LOGGER.debug("queue: {}:{}; element: {} ", this.getId(), this.queueId, String.valueOf(t));
        return t;
    }

}
