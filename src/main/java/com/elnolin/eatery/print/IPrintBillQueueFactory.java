/*
 * Returns, for a string ID, a blocking queue whose elements are whole lists of PrintBillEntry
 * items.
 */
package com.elnolin.eatery.print;

import com.elnolin.eatery.print.impl.PrintBillEntry;

import java.util.List;
import java.util.concurrent.BlockingQueue;

/**
 * 打印任务队列工厂，每个元素是一批打印任务项
 */
public interface IPrintBillQueueFactory {

    BlockingQueue<List<PrintBillEntry>> getQueue(String id);
}
