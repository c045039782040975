package com.elnolin.eatery.print.impl;

import com.elnolin.eatery.print.IPrintBillQueueFactory;
import com.elnolin.eatery.print.queue.DefaultQueueFactory;

import java.util.List;

/**
 * @see IPrintBillQueueFactory
 */
public class PrintBillQueueFactory extends DefaultQueueFactory<List<PrintBillEntry>> implements IPrintBillQueueFactory {

}
