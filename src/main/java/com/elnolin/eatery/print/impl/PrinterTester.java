/*
 * Prints a test page on each requested printer in the background and keeps a Future per printer
 * that callers read later. test loads each printer, submits a task to the cached thread pool and
 * stores the task's Future under a view copy of the printer; getTestResult returns that live map.
 * Each task creates a printer from the configuration, fills the test template with the printer's
 * name, message and test time, parses it and prints it at high priority. destroy stops the pool
 * with shutdownNow.
 */
package com.elnolin.eatery.print.impl;

import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.print.IPrinterTester;
import com.elnolin.eatery.print.Printer;
import com.elnolin.eatery.print.PrinterConfigFactory;
import com.elnolin.eatery.print.Priority;
import com.elnolin.eatery.print.template.Document;
import com.elnolin.eatery.print.template.TemplateParser;
import com.elnolin.eatery.print.trans.VelocityTransform;
import com.elnolin.eatery.print.utils.ResourceUtil;
import com.elnolin.eatery.print.vo.PrinterTestObject;
import com.elnolin.eatery.server.IBaseService;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

import org.apache.velocity.VelocityContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 打印机测试：对每台打印机异步打印测试页（模板 /template/printer_test.txt），结果按打印机保存到取走为止
 */
public class PrinterTester implements IPrinterTester, DisposableBean {

    private static final String TEST_TEMPLATE = "/template/printer_test.txt";

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Keyed by a view Printer built by copying properties, so lookups depend on that class's
     * equals and hashCode; testing the same printer again replaces the earlier Future only if the
     * two keys are equal.
     */
    private final Map<com.elnolin.eatery.view.bo.Printer, Future<String>> results =
            new ConcurrentHashMap<com.elnolin.eatery.view.bo.Printer, Future<String>>();

    @Autowired(required = true)
    private IBaseService baseService;

    @Autowired(required = true)
    private PrinterConfigFactory printerConfigFactory;

    /**
     * Created when Spring calls setThreadFactory, which must happen before test is used.
     */
    private ExecutorService executor;

    @Autowired(required = true)
    public void setThreadFactory(ThreadFactory threadFactory) {
        this.executor = Executors.newCachedThreadPool(threadFactory);
    }

    /**
     * Unknown printer ids are skipped.
     */
    @Override
    public void test(String[] printerIds) {
        // A null array does nothing.
        if (printerIds == null) {
            return;
        }
        for (String printerId : printerIds) {
            final com.elnolin.eatery.produce.bo.Printer printer =
                    baseService.get(com.elnolin.eatery.produce.bo.Printer.class, printerId);
            if (printer == null) {
                logger.warn("Test printer {} not found", printerId);
                continue;
            }
            com.elnolin.eatery.view.bo.Printer key = new com.elnolin.eatery.view.bo.Printer();
            // Copies the matching properties into the view type that serves as the result key; the
            // task itself prints using the original record.
            BeanUtils.copyProperties(printer, key);
            // Submission returns at once; a failure shows up only when the caller calls get on the
            // Future, wrapped in an ExecutionException.
            results.put(key, executor.submit(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    return printTestPage(printer);
                }
            }));
        }
    }

    @Override
    public Map<com.elnolin.eatery.view.bo.Printer, Future<String>> getTestResult() {
        return results;
    }

    private String printTestPage(com.elnolin.eatery.produce.bo.Printer printer) throws Exception {
        Printer impl = printerConfigFactory.createPrinter(printer);
        // A null printer from the factory fails the task, and its Future then reports the
        // BizException.
        if (impl == null) {
            throw new BizException("Printer can not be created: " + printer.getName());
        }
        // The message joins name and port with a space; for example, name Kitchen and port 9100
        // give "Kitchen 9100".
        PrinterTestObject testObject = new PrinterTestObject(printer.getName() + " " + printer.getPort());
        Map<String, Object> model = new HashMap<String, Object>();
        model.put("printerName", printer.getName());
        model.put("message", testObject.getMessage());
        model.put("testTime", testObject.getTestTime());
        VelocityTransform transform = new VelocityTransform();
        transform.setObject(new VelocityContext(model));
        // The template is read from the classpath on every test, rendered by Velocity with the
        // model, and then parsed into a printable document.
        Document document = TemplateParser.parse(transform.transform(readTemplate()));
        impl.print(document, Priority.HIGHT, testObject);
        // This result is returned only if print completes without throwing.
        return printer.getName() + ": OK";
    }

    private String readTemplate() throws IOException {
        // The leading slash makes the path start at the classpath root rather than at this class's
        // package.
        InputStream stream = getClass().getResourceAsStream(TEST_TEMPLATE);
        if (stream == null) {
            throw new IOException("Missing " + TEST_TEMPLATE);
        }
        try {
            return ResourceUtil.readStream(stream);
        } finally {
            // Closed in finally so the stream is released even when reading fails.
            stream.close();
        }
    }

    @Override
    public void destroy() {
        if (executor != null) {
            // Interrupts running test tasks and drops any that have not started yet.
            executor.shutdownNow();
        }
    }
}
