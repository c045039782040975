/*
 * Keeps one priority blocking queue per string id, created on the first request for that id and
 * held in a concurrent map. Subclasses supply the comparator that orders every queue they create.
 * Spring calls afterPropertiesSet to create the map and destroy to empty each queue and then the
 * map. getQueue also creates the map itself if it is still null. Every queue created by any
 * factory instance shares one static counter, which the queues use to number the elements offered
 * to them.
 */
package com.elnolin.eatery.print.queue;

import java.util.Collection;
import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

public abstract class DefaultQueueFactory<T> implements InitializingBean, DisposableBean {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    private Map<String, BlockingQueue<T>> queueMap;

    /**
     * Static, so it is shared by the queues of every factory instance and every subclass, and
     * their element numbers never repeat across them.
     */
    private static final AtomicLong INDEX = new AtomicLong();

    protected abstract Comparator<T> getComparator();

    /*
     * (non-Javadoc)
     *
     * @see org.springframework.beans.factory.DisposableBean#destroy()
     */
    @Override
    public void destroy() throws Exception {
        logger.debug("destroy() - start");

        // Uses the same monitor as the synchronized getQueue, so no queue can be added while the
        // queues and the map are being cleared.
        synchronized (this) {
            Collection<BlockingQueue<T>> c = queueMap.values();
            for (BlockingQueue<T> blockingQueue : c) {
                blockingQueue.clear();
            }
            queueMap.clear();

        }

        logger.debug("destroy() - end");
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * org.springframework.beans.factory.InitializingBean#afterPropertiesSet()
     */
    @Override
    public void afterPropertiesSet() throws Exception {
        logger.debug("afterPropertiesSet() - start");
        this.queueMap = new ConcurrentHashMap<String, BlockingQueue<T>>();
        logger.debug("afterPropertiesSet() - end");
    }

    public Collection<BlockingQueue<T>> getQueues() {
        // Returns a live view of the map's values, so queues created later also appear in it.
        return this.queueMap.values();
    }

    /**
     * 根据id获取打印队列，不存在时新建一个
     *
     * @param id
     * @return
     */
    public synchronized BlockingQueue<T> getQueue(String id) {
        logger.debug("getQueue(String, String) - start");
        checkMap();

        // A queue is created only when the id is absent; an existing queue is returned as it is,
        // with its pending elements.
        if (!this.queueMap.containsKey(id)) {
            // 给id加锁，防止并发问题的出现
            synchronized (id.intern()) {

                InternalPriorityBlockingQueue<T> newQueue =
                        new InternalPriorityBlockingQueue<T>(id, INDEX, getComparator());
                // The key is the queue's own id, which is the id passed in, so the get below finds
                // this queue.
                this.queueMap.put(newQueue.getId(), newQueue);

            }
        }

        BlockingQueue<T> returnBlockingQueue = this.queueMap.get(id);
        logger.debug("getQueue(String, String) - end");
        return returnBlockingQueue;
    }

    /**
     * 确保queueMap被初始化
     */
    private void checkMap() {
        logger.debug("checkMap() - start");
        // Covers use without Spring's afterPropertiesSet call; if creating the map fails, the
        // error is only logged.
        if (this.queueMap == null) {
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
