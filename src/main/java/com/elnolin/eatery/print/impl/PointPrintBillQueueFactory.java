package com.elnolin.eatery.print.impl;

import com.elnolin.eatery.print.IPointPrintBillQueueFactory;
import com.elnolin.eatery.print.queue.DefaultQueueFactory;

/**
 * 
 * PointPrintBillQueueFactory<br>
 * 点队列工厂。 <br>
 * <p>
 * </p>
 *
 */
public class PointPrintBillQueueFactory extends DefaultQueueFactory<PointPrintBillEntry> implements IPointPrintBillQueueFactory {

}
