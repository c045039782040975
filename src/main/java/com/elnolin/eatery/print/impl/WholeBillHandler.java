/*
 * Runs a background thread that, about once a second, scans a shared document queue and moves
 * queued print entries of a moved or merged order onto the new order. afterPropertiesSet fetches
 * the queue and starts a daemon thread running run, and destroy interrupts that thread. Entries
 * are only read from the queue, not taken off it, and are changed in place.
 */
package com.elnolin.eatery.print.impl;

import com.elnolin.eatery.print.IDocumentInfoQueueFactory;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.server.IBaseService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;

public class WholeBillHandler implements Runnable, DisposableBean, InitializingBean {

	@Autowired
	private  IDocumentInfoQueueFactory documentInfoQueueFactory;

    /**
     * Set in afterPropertiesSet before the worker thread starts, so run never sees it null.
     */
    private BlockingQueue<DocumentEntry> documentEntryQueue;

    @Autowired
    private IBaseService baseService;

    private Thread workerThread;

	@Override
	public void run() {
		while(!Thread.interrupted()) {

			// toArray takes a snapshot, so entries added during a pass wait until the next one.
			DocumentEntry[] documentEntries = documentEntryQueue.toArray(new DocumentEntry[0]);
			Map<String, List<DocumentEntry>> map = new HashMap<String, List<DocumentEntry>>();
			List<DocumentEntry> separation = new ArrayList<DocumentEntry>();
			for(DocumentEntry documentEntry: documentEntries) {
				// Entries are grouped by order id before any rewrite, so each pass looks up old
				// orders by the ids as they were at the snapshot.
				List<DocumentEntry> entries = map.get(documentEntry.getDocumentInfo().getOrderId());
				if(entries == null){
					map.put(documentEntry.getDocumentInfo().getOrderId(), entries = new ArrayList<DocumentEntry>());
				}
				entries.add(documentEntry);
				// Seat changes and combines carry an old order id. For example, an entry for order
				// B with old order A pulls every queued entry of A over to B.
				if(documentEntry.getChangeType() == ChangeType.ORDER_CHANGE_SEAT || documentEntry.getChangeType() == ChangeType.ORDER_COMBINE) {
					separation.add(documentEntry);
				}
			}
			for(DocumentEntry main: separation) {
				List<DocumentEntry> entries = map.get(main.getDocumentInfo().getOldOrderId());
				// no queued entries belong to the old order
				if(entries == null) {
					continue;
				}
				for(DocumentEntry documentEntry: entries) {
					documentEntry.getDocumentInfo().setOrderId(main.getDocumentInfo().getOrderId());
					documentEntry.getPointPrintBillEntry().getDocumentInfo().setOrderId(main.getDocumentInfo().getOrderId());

					documentEntry.getPointPrintBillEntry().setArea(main.getPointPrintBillEntry().getArea());
					documentEntry.getPointPrintBillEntry().setSeat(main.getPointPrintBillEntry().getSeat());
					documentEntry.getPointPrintBillEntry().setOrder(main.getPointPrintBillEntry().getOrder());

					for(PrintBillEntry entry: documentEntry.getPointPrintBillEntry().getItems()) {
						entry.setOrder(main.getPointPrintBillEntry().getOrder());
						// The waiter is looked up from the new order's worker id. When the order
						// is null, the item's waiter is left unchanged.
						if(entry.getOrder() != null)
							entry.setWaiter(baseService.get(User.class, entry.getOrder().getWorkerId()));
						entry.setSeat(main.getPointPrintBillEntry().getSeat());
						entry.setArea(main.getPointPrintBillEntry().getArea());
						entry.setOldSeat(main.getPointPrintBillEntry().getOldSeat());
						entry.setOldArea(main.getPointPrintBillEntry().getOldArea());
					}
				}
			}

			try {
				// This pause separates passes. Because entries stay queued, the same entries are
				// scanned again on each pass.
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				// restore the flag so the loop condition sees it
				Thread.currentThread().interrupt();
			}
		}
	}

	@Override
	public void destroy() {
		workerThread.interrupt();
	}

	@Override
	public void afterPropertiesSet() {
		documentEntryQueue = documentInfoQueueFactory.getQueue("DOCUMENTINFO.QUEUE");
		workerThread = new Thread(this);
		workerThread.setDaemon(true);
		workerThread.start();
	}

}
