/*
 * Copies document entries from the "DOCUMENTINFO.QUEUE" queue to the
 * "PRINTABLE_DOCUMENTINFO.QUEUE" queue on a background thread. Spring calls afterPropertiesSet
 * after injecting the factory and type service, and that starts the thread. The thread then takes
 * entries one at a time until it is interrupted. destroy interrupts it, which ends the loop.
 */
package com.elnolin.eatery.print.impl;

import com.elnolin.eatery.print.IDocumentInfoQueueFactory;
import com.elnolin.eatery.server.ITypeService;

import java.util.concurrent.BlockingQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;

public class PreparePrintableDocument implements Runnable, DisposableBean, InitializingBean {

    @Autowired
    private IDocumentInfoQueueFactory documentInfoQueueFactory;
    private final Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private ITypeService typeService;
    private Thread workerThread;

    @Override
    public void destroy() {
        if (workerThread != null) {
            workerThread.interrupt();
        }
    }

    @Override
    public void afterPropertiesSet() {
        // Uses a daemon thread so that a thread blocked in take does not keep the JVM from
        // exiting.
        workerThread = new Thread(this);
        workerThread.setDaemon(true);
        workerThread.start();
    }

    @Override
    public void run() {
        // In server mode the thread ends at once and no entries are ever moved.
        if (typeService.isServer()) {
            logger.info("Server mode, not supported!");
            return;
        }
        BlockingQueue<DocumentEntry> printQueue = documentInfoQueueFactory.getQueue("PRINTABLE_DOCUMENTINFO.QUEUE");
        BlockingQueue<DocumentEntry> docInfoQueue = documentInfoQueueFactory.getQueue("DOCUMENTINFO.QUEUE");
        // The loop ends in one of two ways: Thread.interrupted sees the flag between entries and
        // clears it, or take throws InterruptedException while waiting.
        while (!Thread.interrupted()) {
            try {
                DocumentEntry docEntry = docInfoQueue.take();
                logger.debug("\u6b63\u5728\u5904\u7406 DoucumentInfo: {} ", docEntry.getDocumentInfo().getId());
                printQueue.add(docEntry);
            } catch (InterruptedException e) {
                logger.error(e.getMessage());
                break;
            }
        }

    }

}
