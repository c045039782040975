/*
 * Runs a background thread that keeps scanning the document queue and expires entries created more
 * than two hours ago. Each expired entry is removed from both the document queue and the printable
 * queue, and the expiry is reported to the persistence service. The thread starts once the
 * container has injected the dependencies and is interrupted when the bean is destroyed.
 */
package com.elnolin.eatery.print.impl;

import com.elnolin.eatery.print.IDocumentInfoQueueFactory;
import com.elnolin.eatery.print.IPersistentService;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;

public class DoeumentEntityTimeoutHandler implements Runnable, DisposableBean, InitializingBean {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private ThreadFactory threadFactory;
    @Autowired
    private IDocumentInfoQueueFactory documentInfoQueueFactory;
    @Autowired
    private IPersistentService persistentService;

    private Thread workerThread;

    @Override
    public void afterPropertiesSet() {

        // The thread comes from the injected factory, so its settings are those of that shared
        // factory.
        workerThread = threadFactory.newThread(this);
        workerThread.start();
    }

    public void destroy() {

        if (workerThread != null) {
            // The loop sees the interrupt at its next check or during its sleep.
            workerThread.interrupt();
        }
    }

    @Override
    public void run() {

        // Both queues are fetched once by name and reused for the life of the thread.
        BlockingQueue<DocumentEntry> printableQueue = documentInfoQueueFactory.getQueue("PRINTABLE_DOCUMENTINFO.QUEUE");
        BlockingQueue<DocumentEntry> documentQueue = documentInfoQueueFactory.getQueue("DOCUMENTINFO.QUEUE");
        while (!Thread.interrupted()) {
            try {
                // 轮询所有的documentQueue
                for (DocumentEntry entry : documentQueue.toArray(new DocumentEntry[0])) {
                    // 创建超过2小时的单据自动过期，不再打印
                    if (System.currentTimeMillis() - entry.getDocumentInfo().getCreateTime() > 7200000L) {
                        // Taken out of the printable queue first, so it isn't picked up for
                        // printing after expiry.
                        printableQueue.remove(entry);
                        // Expiry is recorded only if this thread's removal succeeded, so an entry
                        // another consumer already took is not expired a second time.
                        if (documentQueue.remove(entry)) {
                            persistentService.expireDocument(entry.getDocumentInfo());
                        }
                    }
                }
                // Pauses 10 ms between full passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // 恢复中断标志，使循环结束
                Thread.currentThread().interrupt();
            } catch (Exception e) {
                // Other errors are logged, and the scan carries on with the next pass.
                logger.error(e.getMessage(), e);
            }
        }
    }
}
