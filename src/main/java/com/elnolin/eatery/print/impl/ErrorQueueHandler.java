/*
 * Handles failed print documents on its own thread. Each entry taken from the failure queue is
 * recorded through the persistence service and then routed. Unrecoverable failures and documents
 * committed more than two hours ago go to the success queue. Any other entry goes back to the
 * printable queue for another attempt, but only if its change type has a positive action. The
 * thread is created by the injected factory after property setup and interrupted on destroy.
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

public class ErrorQueueHandler implements Runnable, DisposableBean, InitializingBean {

    private static final Logger logger = LoggerFactory.getLogger(ErrorQueueHandler.class);

    @Autowired
    private IDocumentInfoQueueFactory documentInfoQueueFactory;

    @Autowired
    private IPersistentService persistentService;

    private ThreadFactory threadFactory;

    private Thread workerThread = null;

    /**
     * Setter injection; the factory must be present before afterPropertiesSet uses it.
     */
    @Autowired(required = true)
    public void setThreadFactory(ThreadFactory threadFactory) {

        this.threadFactory = threadFactory;

    }

    @Override
    public void run() {

        logger.info("Error Queue Handler start");
        BlockingQueue<DocumentEntry> failureQueue = documentInfoQueueFactory.getQueue("FAILURE.QUEUE");
        BlockingQueue<DocumentEntry> successQueue = documentInfoQueueFactory.getQueue("SUCCESS.QUEUE");
        BlockingQueue<DocumentEntry> printableQueue = documentInfoQueueFactory.getQueue("PRINTABLE_DOCUMENTINFO.QUEUE");
        while (!Thread.interrupted()) {
            try {
                DocumentEntry entry;
                try {
                    // Blocks until a failure arrives; an interrupt while waiting ends the loop.
                    entry = failureQueue.take();
                } catch (InterruptedException e1) {
                    break;
                }
                // The printer name is passed as null when the entry has no printer.
                persistentService.recordFailure(entry.getDocumentInfo(), entry.getErrorMessage(),
                        entry.getPrinter() != null ? entry.getPrinter().getName() : null);

                // The error type is checked before the age, so an unrecoverable entry retires even
                // when it is recent. An entry headed for retry whose action is not positive goes
                // to no queue at all once its failure is recorded.
                if (entry.getErrorType() == DocumentEntry.ErrorType.UNRECOVERABLE) {
                    // 不可恢复错误直接丢入成功队列
                    successQueue.put(entry);
                } else if (System.currentTimeMillis() - entry.getDocumentInfo().getCommitTime()
                        > 7200000L) {
                    // 提交超过2小时直接丢入成功队列
                    successQueue.put(entry);
                } else {
                    // 查当前是不是有效的打印变更类型是需要打印的才继续
                    if (entry.getChangeType().getAction() > 0)
                        printableQueue.put(entry);
                    try {
                        // Asks for a 10-nanosecond pause; an interrupt here sets the flag again,
                        // so the loop exits.
                        Thread.sleep(0, 10);
                    } catch (Exception e) {
                        Thread.currentThread().interrupt();// safe close
                    }
                }
            } catch (Throwable e) {
                // Throwable is caught so that one bad entry can't end the thread.
                logger.error(String.format("Error Queue Handler Error: %s ",e.getMessage()), e);
            }
        }
        logger.info("Error Queue Handler end");
    }

    @Override
    public void destroy() {

        // The interrupt wakes the blocking take(), which ends the loop.
        workerThread.interrupt();
    }



    @Override
    public void afterPropertiesSet() {

        workerThread = threadFactory.newThread(this);
        // Named so the thread can be found in thread dumps.
        workerThread.setName("Print error handler thread");
        workerThread.start();

    }

}
