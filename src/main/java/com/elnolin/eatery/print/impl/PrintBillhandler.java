/*
 * Turns each verified print bill into one print task per producing-plan printer and queues the
 * result. verify runs first: it asks the verify handler for an entry for each bill and keeps it in
 * pendingEntries. execute then removes that entry, copies it once per printer, passes the combined
 * list through entryProcessor, and adds the result to "PRINT_BILL.QUEUE". A bill that fails either
 * step is removed from the caller's list and reported to the error handler.
 */
package com.elnolin.eatery.print.impl;

import com.elnolin.eatery.print.IErrorHandler;
import com.elnolin.eatery.print.IPrintBillErrorHandler;
import com.elnolin.eatery.print.IPrintBillHandler;
import com.elnolin.eatery.print.IPrintBillQueueFactory;
import com.elnolin.eatery.print.IPrintBillVerifyHandler;
import com.elnolin.eatery.print.IVerifyHandler;
import com.elnolin.eatery.produce.bo.ProducePlanPrinter;
import com.elnolin.eatery.work.bo.PrintBill;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 账单数据处理器
 */
public class PrintBillhandler extends AbstractDataHandler<PrintBill, PrintBillEntry> implements IPrintBillHandler {
    /**
     * Holds entries between verify and execute, keyed by bill; execute removes each one, so each
     * stored entry is used by one execute call.
     */
    private Map<PrintBill, PrintBillEntry> pendingEntries = new ConcurrentHashMap<PrintBill, PrintBillEntry>();

    @Autowired
    private IPrintBillErrorHandler handler;

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IPrintBillQueueFactory printBillQueueFactory;

    @Autowired
    private IPrintBillVerifyHandler verifyHandler;

    /**
     * 真正去处理信息 构造任务项
     */
    @Override
    public final void execute(List<PrintBill> printBills) {
        logger.debug("execute(List<PrintBill>) - start");
        List<PrintBillEntry> entriesToPrint = new ArrayList<PrintBillEntry>();
        for (Iterator<PrintBill> iterator = printBills.iterator(); iterator.hasNext(); ) {
            PrintBill bill = iterator.next();
            try {

                // If verify stored no entry for this bill, entry is null and the next line throws;
                // the catch below then drops and reports the bill.
                PrintBillEntry entry = pendingEntries.remove(bill);
                // 拆分成为多个打印任务项
                for (ProducePlanPrinter printer : entry.getProducePlanPrinters()) {
                    PrintBillEntry printerEntry = new PrintBillEntry();
                    // Each copy takes every bill-level property from the shared entry and then
                    // gets its own printer, so a bill with three printers yields three tasks.
                    BeanUtils.copyProperties(entry, printerEntry);
                    // 设置当前打印任务
                    printerEntry.setProducePlanPrinter(printer);
                    entriesToPrint.add(printerEntry);
                }
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
                // Removes the failed bill from the caller's list, so callers see only bills that
                // produced tasks.
                iterator.remove();
                getErrorHandler().handleError(bill, e.getMessage());
            }
        }
        // Runs once per call over the tasks of all bills, so one list goes onto the queue per
        // call, even when it is empty.
        List<PrintBillEntry> processed = entryProcessor.process(entriesToPrint);
        printBillQueueFactory.getQueue("PRINT_BILL.QUEUE").add(processed);
        logger.debug("execute(List<PrintBill>) - end");
    }

    @Override
    protected IErrorHandler<PrintBill> getErrorHandler() {
        return handler;
    }

    @Override
    protected IVerifyHandler<PrintBill, PrintBillEntry> getVerifyHandler() {
        return verifyHandler;
    }

    /**
     * 检查参数
     */
    @Override
    public final void verify(List<PrintBill> printBills) {
        if (verifyHandler == null) {
            return;
        }
        logger.debug("verify(List<PrintBill>) - start");
        // 检查数据的有效性
        for (Iterator<PrintBill> iterator = printBills.iterator(); iterator.hasNext(); ) {
            PrintBill bill = iterator.next();
            try {
                PrintBillEntry entry = getVerifyHandler().verify(bill);
                // A null entry is not stored because ConcurrentHashMap rejects null values; the
                // bill stays in the list with no pending entry.
                if (entry != null) {
                    pendingEntries.put(bill, entry);
                }
            } catch (Exception e) {
                // 数据无效直接删除
                String message = String.format("data is invalid %s", e.getMessage());
                logger.error(message, e);
                // An invalid bill is removed before execute, so execute never looks it up.
                iterator.remove();
                getErrorHandler().handleError(bill, message);
            }
        }
        logger.debug("verify(List<PrintBill>) - end");
    }

}
