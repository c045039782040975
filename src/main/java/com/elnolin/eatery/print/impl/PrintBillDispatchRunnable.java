/*
 * Runs one background consumer thread that takes batches of print bill entries from the
 * PRINT_BILL.QUEUE queue and passes each non-empty batch to the dispatcher. Spring starts the
 * thread in afterPropertiesSet, once the queue factory, dispatcher and thread factory are
 * injected, and destroy stops it by interrupting it. A failed dispatch is logged and the loop goes
 * on with the next batch.
 */
package com.elnolin.eatery.print.impl;

import com.elnolin.eatery.print.IPrintBillDispatcher;
import com.elnolin.eatery.print.IPrintBillQueueFactory;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 打印任务队列（PRINT_BILL.QUEUE）的消费线程：每批任务项交给分派器按打印点分组。
 */
public class PrintBillDispatchRunnable implements Runnable, DisposableBean, InitializingBean {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired(required = true)
    private IPrintBillQueueFactory printBillQueueFactory;

    @Autowired(required = true)
    private IPrintBillDispatcher dispatcher;

    @Autowired(required = true)
    private ThreadFactory threadFactory;

    /**
     * Set only in afterPropertiesSet; destroy checks for null in case startup never got that far.
     */
    private Thread workerThread;

    @Override
    public void run() {
        BlockingQueue<List<PrintBillEntry>> queue = printBillQueueFactory.getQueue("PRINT_BILL.QUEUE");
        // Thread.interrupted clears the flag, so the loop ends either here or when take is
        // interrupted while waiting.
        while (!Thread.interrupted()) {
            List<PrintBillEntry> entries;
            try {
                // Blocks until a batch arrives; an interrupt during the wait is the normal way
                // this thread stops.
                entries = queue.take();
            } catch (InterruptedException e) {
                break;
            }
            // An empty batch has nothing to print; the dispatcher needs at least one entry.
            if (entries.isEmpty()) {
                continue;
            }
            try {
                dispatcher.dispatch(entries);
            } catch (Exception e) {
                // Catching here keeps one bad batch from ending the only consumer thread; the
                // failed batch is not put back on the queue.
                logger.error("dispatch print bills error: " + e.getMessage(), e);
            }
        }
    }

    @Override
    public void afterPropertiesSet() {
        // The thread's daemon status and priority come from the injected factory; only the name is
        // set here.
        workerThread = threadFactory.newThread(this);
        workerThread.setName("Print bill dispatch thread");
        workerThread.start();
    }

    @Override
    public void destroy() {
        if (workerThread != null) {
            workerThread.interrupt();
        }
    }
}
