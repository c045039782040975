/*
 * Logs a print bill that failed verification or splitting at error level, with its id, action,
 * order id and the reason. The bill itself is not changed or requeued here, and it must be
 * non-null.
 */
package com.elnolin.eatery.print.impl;

import com.elnolin.eatery.print.IPrintBillErrorHandler;
import com.elnolin.eatery.work.bo.PrintBill;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 打印单无效或拆分出错：记录日志，该打印单不再打印
 */
public class PrintBillErrorHandler implements IPrintBillErrorHandler {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Override
    public void handleError(PrintBill printBill, String message) {
        logger.error("PrintBill {} (action {}, order {}) not printed: {}", new Object[] {printBill.getId(),
                printBill.getAction(), printBill.getOrderId(), message});
    }
}
