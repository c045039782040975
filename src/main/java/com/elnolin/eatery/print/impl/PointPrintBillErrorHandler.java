/*
 * Logs a point print bill that could not be turned into a print file, as one error line with its
 * change type, printer name, order id, item count and the reason. Printer and order may be null
 * and are then logged as null, but the entry's item array is read without a check and must be
 * non-null.
 */
package com.elnolin.eatery.print.impl;

import com.elnolin.eatery.print.IPointPrintBillErrorHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 生成打印文件出错：记录日志，该点打印单不再打印
 */
public class PointPrintBillErrorHandler implements IPointPrintBillErrorHandler {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Override
    public void handle(PointPrintBillEntry entry, String message) {
        logger.error("{} for printer {} of order {} ({} items) not printed: {}", new Object[] {entry.getChangeType(),
                entry.getProducePlanPrinter() == null ? null : entry.getProducePlanPrinter().getName(),
                entry.getOrder() == null ? null : entry.getOrder().getId(), entry.getItems().length, message});
    }
}
