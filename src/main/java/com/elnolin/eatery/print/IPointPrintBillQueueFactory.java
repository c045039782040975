/*
 * Returns a blocking queue of PointPrintBillEntry items for a given string ID.
 */
package com.elnolin.eatery.print;

import com.elnolin.eatery.print.impl.PointPrintBillEntry;

import java.util.concurrent.BlockingQueue;

/**
 * 点打印单队列工厂
 */
public interface IPointPrintBillQueueFactory {

    BlockingQueue<PointPrintBillEntry> getQueue(String id);
}
