/*
 * Moves print documents from a shared printable queue onto per-printer queues, then drains those
 * queues on background threads that render each document's template and send it to a resolved
 * printer. A dispatcher thread is started in afterPropertiesSet and waits for the Spring context
 * refresh event and for Platform's data root. It then takes each entry, looks up the configured
 * printer and queues the entry for it. For a printer with a blank entity id it starts a
 * PrintTaskThread for that port if none is registered; otherwise it starts a Worker for the entity
 * id. Both thread kinds read the content, call printDocument and report to the shared success and
 * failure queues. Per-printer queues are keyed by entity id followed by port, so routing and
 * draining must build the same key.
 */
package com.elnolin.eatery.print.impl;

import com.elnolin.eatery.Platform;
import com.elnolin.eatery.print.IDocumentInfoQueueFactory;
import com.elnolin.eatery.print.IFileSystem;
import com.elnolin.eatery.print.IOutputDeviceService;
import com.elnolin.eatery.print.IPersistentService;
import com.elnolin.eatery.print.PrintException;
import com.elnolin.eatery.print.PrinterConfigFactory;
import com.elnolin.eatery.print.impl.DocumentEntry.ErrorType;
import com.elnolin.eatery.print.template.Document;
import com.elnolin.eatery.print.template.TemplateParser;
import com.elnolin.eatery.produce.bo.Printer;
import com.elnolin.eatery.server.IBaseService;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;
import org.xml.sax.SAXException;

public final class PrinterRunnable implements Runnable, DisposableBean, InitializingBean,
        ApplicationListener<ContextRefreshedEvent> {
    /**
     * A distinct String instance used as the marker for a missing entity id. Worker compares
     * against it by identity, so an empty string obtained elsewhere does not count as the marker.
     */
    final static String emptyEntityId = new String();
    final Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    IDocumentInfoQueueFactory documentInfoQueueFactory;
    @Autowired
    IOutputDeviceService outputDeviceService;
    @Autowired
    IPersistentService persistentService;

    /**
     * The dispatcher thread that runs this object's run method; it is created in
     * afterPropertiesSet and interrupted in destroy.
     */
    private Thread thread;
    /**
     * Volatile because the Spring event thread sets it while the dispatcher thread polls it.
     */
    private volatile boolean contextRefreshed = false;

    /**
     * Worker threads keyed by entity id. A worker removes its own entry on exit with remove(key,
     * value), so a replacement registered under the same id is kept.
     */
    private Map<Object, Worker> workers = new ConcurrentHashMap<>();

    /**
     * Daemon thread serving every printer that findPrinters returns for one entity id. On each
     * pass it sleeps 500 ms, re-lists the printers and takes at most one entry from each printer's
     * queue.
     */
    private static class Worker extends Thread {

        private final String entityId;
        private PrinterRunnable owner;

        public Worker(PrinterRunnable owner, String entityId) {
            this.owner = owner;
            this.entityId = entityId;
            this.setDaemon(true);
        }

        @Override
        public void run() {
            try {
                BlockingQueue<DocumentEntry> successQueue = owner.documentInfoQueueFactory
                        .getQueue("SUCCESS.QUEUE");
                BlockingQueue<DocumentEntry> failureQueue = owner.documentInfoQueueFactory
                        .getQueue("FAILURE.QUEUE");

                while (!Thread.interrupted()) {
                    Thread.sleep(500L);
                    Iterable<Printer> printerSet = owner.outputDeviceService
                            .findPrinters(entityId == emptyEntityId ? null : entityId);
                    for (Printer printer : printerSet) {

                        owner.logger.debug("Read from queue: {}", printer.getPort());
                        BlockingQueue<DocumentEntry> printQueue = owner.getPrinterQueue(printer);
                        try {
                            // The bounded wait keeps an idle printer from holding up the rest of
                            // the list; an empty queue costs at most 500 ms per printer per pass.
                            DocumentEntry entry = printQueue.poll(500L, TimeUnit.MILLISECONDS);
                            if (entry != null) {
                                owner.logger.debug(
                                        "\u6b63\u5728\u5904\u7406  DoucumentInfo: {} ", entry.getDocumentInfo()
                                                .getId());
                                String content = owner.readContent(entry);
                                if (content == null) {
                                    owner.handleError(
                                            "read document content error! fileName="
                                                    + entry.getDocumentInfo().getPrintFileName(),
                                            "Value is null", ErrorType.UNRECOVERABLE, failureQueue, entry);
                                    // The entry is left on the failure queue as unrecoverable, and
                                    // the worker moves on to the next printer.
                                    continue;
                                }
                                // A failure on this pass goes to the failure queue again, which
                                // records and retries it.
                                entry.setErrorType(null);
                                owner.printDocument(successQueue, failureQueue, entry, content,
                                        printer);
                            }
                        } catch (InterruptedException error) {
                            // The interrupt status is already cleared when InterruptedException is
                            // thrown, so the while condition does not see it and the loop
                            // continues.
                            Thread.interrupted();
                        }
                    }
                }
            } catch (Exception e) {
                // Any other exception ends the loop, and the worker then deregisters itself, so
                // the dispatcher starts a new worker on the next entry for this entity id.
                owner.logger.error(e.getMessage(), e);
            }
            owner.logger.warn("Printer worker {} exit!", entityId);
            owner.workers.remove(entityId, this);
        }
    }

    /**
     * Serves one printer port for printers with a blank entity id. It blocks on take and retries
     * each entry once a second until printDocument returns true or the entry's age passes two
     * hours.
     */
    private static final class PrintTaskThread extends Thread implements Runnable {
        private PrinterRunnable owner;
        private final Printer printer;

        private PrintTaskThread(PrinterRunnable owner, Printer printer) {
            super();
            this.owner = owner;
            this.printer = printer;
        }

        @Override
        public final void run() {
            try {
                BlockingQueue<DocumentEntry> successQueue = owner.documentInfoQueueFactory
                        .getQueue("SUCCESS.QUEUE");
                BlockingQueue<DocumentEntry> failureQueue = owner.documentInfoQueueFactory
                        .getQueue("FAILURE.QUEUE");
                owner.logger.debug("Read from queue: {}", printer.getPort());
                BlockingQueue<DocumentEntry> printQueue = owner.getPrinterQueue(printer);
                DocumentEntry entry;
                while (!Thread.interrupted()) {
                    try {
                        sleep(500L);

                        long start = System.currentTimeMillis();
                        // take blocks until an entry arrives, so entry is never null past this
                        // point.
                        entry = printQueue.take();
                        if (entry != null) {
                            owner.logger.debug(
                                    "\u6b63\u5728\u5904\u7406  DoucumentInfo: {} Printer: {}",
                                    entry.getDocumentInfo().getId(), printer.getPort());
                            String content = owner.readContent(entry);
                            if (content != null) {
                                while (true) {
                                    if (owner.printDocument(successQueue, failureQueue, entry,
                                            content, printer)) {
                                        break;
                                    }
                                    long delta = System.currentTimeMillis()
                                            - entry.getDocumentInfo().getCommitTime();
                                    // 7,200,000 ms is two hours, the same limit printDocument
                                    // applies. printDocument already returns true beyond that age,
                                    // so this branch is reached only when an attempt fails just as
                                    // the limit is crossed, for example at commit time plus
                                    // 7,200,001 ms.
                                    if (delta > 7200000L) {
                                        owner.handleError(
                                                "read document content error! fileName="
                                                        + entry.getDocumentInfo()
                                                                .getPrintFileName(),
                                                "Print time out", ErrorType.UNRECOVERABLE, failureQueue,
                                                entry);
                                        // The entry goes onto the success queue in addition to the
                                        // failure queue that handleError just filled.
                                        successQueue.put(entry);
                                        break;
                                    }

                                    sleep(1000L);
                                }
                            } else {
                                // can't find print file.
                                owner.handleError(
                                        "read document content error! fileName="
                                                + entry.getDocumentInfo().getPrintFileName(),
                                        "Value is null", ErrorType.UNRECOVERABLE, failureQueue,
                                        entry);

                                successQueue.put(entry);
                            }
                        }

                        // Math.abs keeps the elapsed value non-negative if the wall clock steps
                        // backwards between the two reads.
                        long stop = System.currentTimeMillis();
                        long elapsed = Math.abs(stop - start);

                        // After a pass shorter than one second that left an error type on the
                        // entry, the thread pauses another second. For example, a missing file
                        // handled in 20 ms is flagged UNRECOVERABLE and is followed by a 1000 ms
                        // pause.
                        if (elapsed < 1000L) {
                            if (entry.getErrorType() != null) {
                                sleep(1000L);
                            }
                        }
                    } catch (InterruptedException error) {
                        Thread.interrupted();
                    }
                }

            } catch (Throwable e) {
                // A Throwable ends this thread; only the message is logged, not the stack trace.
                owner.logger.error(e.getMessage());
            } finally {
                // The port is removed from the registry even on failure, so the dispatcher can
                // start a fresh thread for the port on its next entry.
                owner.printTaskThreads.remove(printer.getPort());
            }
        }
    }

    /**
     * Print-task threads keyed by port alone, unlike the per-printer queues, which also include
     * the entity id.
     */
    final Map<Object, Thread> printTaskThreads = new ConcurrentHashMap<>();

    @Autowired
    private PrinterConfigFactory printerFactory;
    @Autowired
    private IFileSystem fileSystem;
    @Autowired
    private IBaseService baseService;

    /**
     * Returns the content already cached on the entry, or loads it from the file system by print
     * file name and caches it. It returns null when there is no file name or the read throws
     * IOException, and callers treat null as an unrecoverable error.
     */
    private String readContent(DocumentEntry entry) {
        String content = entry.getContent();
        if (content == null) {
            String fileName = entry.getDocumentInfo().getPrintFileName();
            if (fileName != null) {
                try {
                    content = fileSystem.readFile(fileName);
                    entry.setContent(content);
                } catch (IOException e) {
                    logger.error(e.getMessage(), e.getCause());
                }
            }
        }
        return content;
    }

    /**
     * Dispatcher loop: it first waits in 10 ms steps for the refresh event and then in 1 s steps
     * for the data root, before serving the printable queue.
     */
    @Override
    public final void run() {
        // step 1, wait spring context ready.
        while (contextRefreshed == false && !Thread.interrupted()) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.interrupted();
            }
        }

        // make sure the data location is be ready.
        while (!Thread.interrupted() && Platform.getDataRoot() == null) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // Breaking here leaves the interrupt flag cleared, so the dispatch loop below
                // still runs.
                break;
            }
        }

        BlockingQueue<DocumentEntry> printableQueue = this.documentInfoQueueFactory
                .getQueue("PRINTABLE_DOCUMENTINFO.QUEUE");
        BlockingQueue<DocumentEntry> failureQueue = this.documentInfoQueueFactory
                .getQueue("FAILURE.QUEUE");
        while (!Thread.interrupted()) {
            try {
                // take blocks until an entry arrives; an interrupt reaches the catch below and
                // ends the dispatcher.
                DocumentEntry entry = printableQueue.take();
                logger.debug(
                        "\u6b63\u5728\u5904\u7406  DoucumentInfo: {} ", entry.getDocumentInfo().getId());
                // The printer id comes from the produce-plan printer of the entry's bill entry; an
                // unknown id yields null and the entry fails as unrecoverable.
                Printer printer = this.baseService.get(Printer.class,
                        entry.getPointPrintBillEntry()
                                .getProducePlanPrinter().getPrinterId());
                if (printer == null) {
                    handleError(
                            "Can not find the configured output device. printer name = "
                                    + entry.getPointPrintBillEntry()
                                            .getProducePlanPrinter().getName(),
                            "OutputDevice is null", ErrorType.UNRECOVERABLE, failureQueue, entry);

                } else {
                    // Resolving here only checks that some usable device exists; printDocument
                    // resolves again on every attempt.
                    com.elnolin.eatery.print.Printer impl = resolvePrinter(printer);
                    if (impl != null) {
                        BlockingQueue<DocumentEntry> printQueue = getPrinterQueue(printer);
                        // The entry is queued before any thread is started, so a newly started
                        // thread finds it at once.
                        printQueue.put(entry);
                        
                        String entityId = printer.getEntityId();
                        if (entityId == null) {
                            entityId = PrinterRunnable.emptyEntityId;
                        }
                        // Blank ids, whether null, empty or whitespace only, are served per port;
                        // any other id shares one Worker per entity id.
                        if (entityId.trim().isEmpty()) {
                            // Interning the port gives one lock object per port value, which makes
                            // the check-and-start atomic for equal ports.
                            synchronized (printer.getPort().intern()) {
                                if (!printTaskThreads.containsKey(printer.getPort())) {
                                    Thread thread = new PrintTaskThread(this, printer);
                                    printTaskThreads.put(printer.getPort(), thread);
                                    thread.start();
                                }
                            }
                        } else {
                            // Only the dispatcher thread adds to workers, so this check-then-put
                            // does not race with another add.
                            if (!workers.containsKey(entityId)) {
                                Worker worker = new Worker(this, entityId);
                                workers.put(entityId, worker);
                                worker.start();
                            }
                        }
                    } else {
                        handleError("Can not find the usable output device. printer name = "
                                + entry.getPointPrintBillEntry()
                                        .getProducePlanPrinter().getName(), "Printer is null",
                                ErrorType.UNRECOVERABLE, failureQueue, entry);
                    }
                }
                try {
                    // A minimal pause between entries; if it is interrupted, the flag is set again
                    // so the while condition stops the loop.
                    Thread.sleep(0, 10);
                } catch (Exception e) {
                    Thread.currentThread().interrupt();
                }
            } catch (InterruptedException e) {
                break;
            } catch (Exception e) {
                // Any other exception is logged, and the loop continues with the next entry.
                logger.error(e.getMessage());
            }
        }
    }

    /**
     * Tries the preferred printer, then the printer itself, then the fallback printer, and returns
     * the first non-null implementation the factory creates, or null if none is created. The lock
     * is the interned entity-id-plus-port string, the same text as the queue key.
     */
    private com.elnolin.eatery.print.Printer resolvePrinter(Printer printer) {
        com.elnolin.eatery.print.Printer impl = null;
        synchronized (String.format("%s%s", printer.getEntityId(), printer.getPort()).intern()) {
            Printer entity = outputDeviceService.findPreferredPrinter(printer);
            if (entity != null) {
                impl = printerFactory.createPrinter(entity);
            }
            if (impl == null) {
                impl = printerFactory.createPrinter(printer);
            }
            if (impl == null) {
                entity = outputDeviceService.findFallbackPrinter(printer);
                if (entity != null) {
                    impl = printerFactory.createPrinter(entity);
                }
            }
        }
        return impl;
    }

    /**
     * Logs the first message, stores the second message and the error type on the entry, and
     * appends it to the failure queue. BlockingQueue.add throws IllegalStateException when a
     * bounded queue is full.
     */
    private void handleError(String printerErrorMessage, String errorMessage, ErrorType errorType,
            BlockingQueue<DocumentEntry> failureQueue, DocumentEntry entry) {
        logger.error(printerErrorMessage);
        entry.setErrorMessage(errorMessage);
        entry.setErrorType(errorType);
        failureQueue.add(entry);
    }

    /**
     * Worker threads are daemons, and PrintTaskThreads inherit daemon status from the dispatcher
     * that creates them, so none of them keeps the JVM alive.
     */
    @Override
    public final void destroy() {
        if (thread != null) {
            thread.interrupt();
        }
        workers.clear();
    }

    /**
     * Runs after dependency injection. The dispatcher starts at once but does no queue work until
     * onApplicationEvent sets contextRefreshed.
     */
    @Override
    public final void afterPropertiesSet() {
        this.thread = new Thread(this);
        this.thread.setDaemon(true);
        this.thread.start();
    }

    /**
     * Returns true when the caller should stop retrying the entry: it printed, was handed to a
     * backup queue, could not be parsed, found no usable device, or is older than 120 minutes.
     * Returns false when the print failed and should be retried on this printer.
     */
    private boolean printDocument(BlockingQueue<DocumentEntry> successQueue,
            BlockingQueue<DocumentEntry> failureQueue, DocumentEntry entry, String content,
            Printer printer) {
        boolean result = false;
        long now = System.currentTimeMillis() - entry.getDocumentInfo().getCommitTime();
        // 1000 * 60 * 120 equals 7,200,000 ms, or two hours. An older entry is moved to the
        // success queue unprinted, and the result of add is returned.
        if (now > (1000 * 60 * 120)) {
            return successQueue.add(entry);
        }
        com.elnolin.eatery.print.Printer impl = resolvePrinter(printer);
        if (impl != null) {
            Document document = parseDocument2(entry, content);

            if (document == null) {
                this.handleError("parse document error! content=" + content, "Document is null",
                        ErrorType.UNRECOVERABLE, failureQueue, entry);
                // template file parse failure, ignore it.
                result = true;
            } else {
                document.setAttribute(entry.getClass().getName(), entry);
                document.setOpenCashDrawerType(entry.getOpenCashDrawerType());
                document.setId(entry.getDocumentInfo().getId());
                try {
                    impl.print(document, entry.getPriority(), entry);
                    successQueue.add(entry);
                    result = true;
                } catch (PrintException e) {
                    result = false;
                    // resend to backup printer.
                    if (printer.getBackupId() != null
                            && !printer.getBackupId().isEmpty()) {
                        // If the backup id resolves to no printer, result stays false and the
                        // entry is added to the failure queue once, so the caller retries it on
                        // this printer.
                        printer = this.baseService.get(Printer.class, printer.getBackupId());
                        if (printer != null) {
                            BlockingQueue<DocumentEntry> printQueue = getPrinterQueue(printer);
                            if (!printQueue.offer(entry)) {
                                handleError(String.format(
                                        "print document error. file:%s,msg:%s", entry
                                                .getDocumentInfo().getPrintFileName(),
                                        e.getMessage()), e.getMessage(), ErrorType.RECOVERABLE,
                                        failureQueue, entry);
                                result = false;
                            } else {
                                result = true;
                            }
                        } else if (entry.getErrorType() != ErrorType.RECOVERABLE) {
                            handleError(String.format(
                                    "print document error. file:%s,msg:%s", entry
                                            .getDocumentInfo().getPrintFileName(),
                                    e.getMessage()), e.getMessage(), ErrorType.RECOVERABLE,
                                    failureQueue, entry);
                        }
                    } else if (entry.getErrorType() != ErrorType.RECOVERABLE) {
                        this.handleError(String.format(
                                "print document error. file:%s,msg:%s", entry.getDocumentInfo()
                                        .getPrintFileName(), e.getMessage()), e.getMessage(),
                                ErrorType.RECOVERABLE, failureQueue, entry);
                        result = false;
                    }
                }
            }

        } else {
            // declare the printed document's printer is not exists or disable.
            this.handleError("Can not find the usable output device. printerName = "
                    + entry.getPointPrintBillEntry()
                            .getProducePlanPrinter().getPrinterName(), "Printer is null",
                    ErrorType.UNRECOVERABLE, failureQueue, entry);
            // Returning true ends the caller's retry loop, because the device cannot be resolved
            // at all.
            result = true;
        }
        return result;
    }

    /**
     * Builds the key as entity id followed by port; a null entity id is formatted as the text
     * null. For example, entity id E1 with port P gives E1P, and a null entity id with port P
     * gives nullP.
     */
    final BlockingQueue<DocumentEntry> getPrinterQueue(Printer printer) {
        String role = String.format("%s%s", printer.getEntityId(), printer.getPort());

        return this.documentInfoQueueFactory.getQueue(role);
    }

    @Override
    public final void onApplicationEvent(ContextRefreshedEvent event) {
        this.contextRefreshed = true;
    }

    /**
     * Parses the content into a Document and, when a commit time is present, copies it onto the
     * document as its timestamp. On SAXException or IOException it logs, saves the error through
     * persistentService and returns null. Runtime exceptions from parsing propagate to the caller.
     */
    private Document parseDocument2(DocumentEntry entry, String content) {
        logger.debug("parseDocument(File, DocumentEntry, String) - start");
        Document document = null;
        try {
            document = TemplateParser.parse(content);
            if (entry.getDocumentInfo() != null
                    && entry.getDocumentInfo().getCommitTime() != null) {
                document.setTimestamp(entry.getDocumentInfo().getCommitTime());
            }
        } catch (SAXException e) {
            String errorMessage = String.format("MULTI_001039", entry.getDocumentInfo()
                    .getPrintFileName(), e.getMessage());
            logger.error(errorMessage);
            persistentService.saveError(entry.getDocumentInfo(), errorMessage, null);
        } catch (IOException e) {
            String errorMessage = String.format("MULTI_001040", entry.getDocumentInfo()
                    .getPrintFileName(), e.getMessage());
            logger.error(errorMessage);
            persistentService.saveError(entry.getDocumentInfo(), errorMessage, null);
        }
        logger.debug("parseDocument(File, DocumentEntry, String) - end");
        return document;
    }
}
