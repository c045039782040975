/*
 * Returns a blocking queue of DocumentEntry items for a given string ID.
 */
package com.elnolin.eatery.print;

import com.elnolin.eatery.print.impl.DocumentEntry;

import java.util.concurrent.BlockingQueue;

/**
 * 文档队列工厂，按名称提供DocumentEntry队列
 */
public interface IDocumentInfoQueueFactory {

    BlockingQueue<DocumentEntry> getQueue(String id);
}
