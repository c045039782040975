/*
 * Specializes the generic queue factory to DocumentEntry so it can serve the named document
 * queues.
 */
package com.elnolin.eatery.print.impl;

import com.elnolin.eatery.print.IDocumentInfoQueueFactory;
import com.elnolin.eatery.print.queue.DefaultQueueFactory;

public class DocumentQueueFactory extends DefaultQueueFactory<DocumentEntry> implements IDocumentInfoQueueFactory {}
