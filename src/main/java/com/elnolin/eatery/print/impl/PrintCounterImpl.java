/*
 * Bumps one of two print counters on a stored TotalPay, chosen by the entry's change type. Each
 * branch reloads the TotalPay by the entry's id through baseService, adds one to its counter,
 * writes it back with update and logs the elapsed milliseconds at debug level. The finance branch
 * times its work in a finally block, so the time is logged even when the update fails.
 */
package com.elnolin.eatery.print.impl;

import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.print.IPrintCounter;
import com.elnolin.eatery.server.IBaseService;
import com.elnolin.eatery.work.bo.TotalPay;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * Counts printed finance and customer copies on TotalPay. Other change types change nothing.
 */
public class PrintCounterImpl implements IPrintCounter {

    private static final Logger logger = LoggerFactory.getLogger(PrintCounterImpl.class);

    @Autowired
    private IBaseService baseService;


    /**
     * Both the reload and the update run inside this one writable transaction.
     */
    @Override
    @Transactional(readOnly = false)
    public final void updatePrintCount(DocumentEntry printBillEntry) {
        TotalPay totalPay;
        // A null change type, or any other type, matches neither branch, so nothing is read or
        // logged.
        ChangeType changeType = printBillEntry.getChangeType();
        if (changeType == ChangeType.FINANCE_BILL) { //账单联
            // The timer starts before anything is read, so the finally log covers the reload and
            // the update.
            long pretime = System.currentTimeMillis();
            totalPay = printBillEntry.getTotalPay();
            try {
                // Reloaded by id so the increment applies to the stored counter, not the entry's
                // copy.
                totalPay = baseService.get(TotalPay.class, totalPay.getId());
                Integer printnum2 = totalPay.getPrintnum2();
                // A null counter counts as 0, so the first print stores 1.
                totalPay.setPrintnum2((printnum2 == null ? 0 : printnum2.intValue()) + 1);
                baseService.update(totalPay);
            } catch (Exception e) {
                // A finance-copy failure propagates as BizException. A customer-copy failure below
                // is only logged.
                throw new BizException("MULTI_001038", e);
            } finally {
                long endtime = System.currentTimeMillis();
                logger.debug("\u4fee\u6539\u8d22\u52a1\u8054\u6253\u5370\u6807\u8bb0\u7528\u65f6\uff1a{}ms", endtime - pretime);
            }

        } else if (changeType == ChangeType.CUSTOMER_BILL) { //客户联
            totalPay = printBillEntry.getTotalPay();
            // Here timing starts after the entry's TotalPay is read, and the start log shows its
            // id and the raw start time.
            long pretime = System.currentTimeMillis();
            logger.debug("\u6253\u5370\u5ba2\u6237\u8054{}:{} \u4fee\u6539\u6253\u5370\u6807\u8bb0\u5f00\u59cb {}ms", totalPay.getId(), pretime);
            try {
                totalPay = baseService.get(TotalPay.class, totalPay.getId());
                Integer printnum1 = totalPay.getPrintnum1();
                // Worked example: a stored printnum1 of 3 becomes 4.
                totalPay.setPrintnum1((printnum1 == null ? 0 : printnum1.intValue()) + 1);
                baseService.update(totalPay);
            } catch (Exception e) {
                // The exception is logged and swallowed, so the call returns normally to its
                // caller.
                logger.error("\u4fee\u6539\u5ba2\u6237\u8054\u6253\u5370\u6807\u8bb0\u5931\u8d25\uff01", e);
            }
            long endtime = System.currentTimeMillis();
            // The id comes from the entry again, which equals the reloaded one since the reload
            // used it.
            logger.debug("\u6253\u5370\u5ba2\u6237\u8054{}:{} \u4fee\u6539\u6253\u5370\u6807\u8bb0\u7528\u65f6 {}ms", printBillEntry.getTotalPay().getId(), endtime - pretime);
        }
    }
}
