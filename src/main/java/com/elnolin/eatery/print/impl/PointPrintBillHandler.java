/*
 * Turns point print bills into grouped print jobs and hands them to a shared queue. execute takes
 * raw bills, sends those older than two hours to the inherited data processor, and for the rest
 * loads each referenced order, seat, area, user, instance, printer, print bill and menu record
 * into a PrintBillEntry; the public dispatch takes entries that are already built. Both paths
 * group entries in a per-call priority queue. Entries are merged when they share change type,
 * order, printer id and printer name, unless the printer cuts. Each batch then drains into the
 * factory queue named POINT_PRINT_BILL.QUEUE.
 */
package com.elnolin.eatery.print.impl;

import com.elnolin.eatery.menu.bo.KindMenu;
import com.elnolin.eatery.print.IPointPrintBillHandler;
import com.elnolin.eatery.print.IPointPrintBillQueueFactory;
import com.elnolin.eatery.print.IPrintBillDispatcher;
import com.elnolin.eatery.produce.bo.ProducePlanPrinter;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.work.bo.Area;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.PointPrintBill;
import com.elnolin.eatery.work.bo.PrintBill;
import com.elnolin.eatery.work.bo.Seat;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The Class PointPrintBillHandler.
 */
public class PointPrintBillHandler extends
        AbstractDataHandler<PointPrintBill, PointPrintBillEntry> implements
        IPointPrintBillHandler, IPrintBillDispatcher {

    /**
     * The logger.
     */
    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Supplies the shared queue by name; both batch methods drain into the one named
     * POINT_PRINT_BILL.QUEUE, and only after all grouping for the call is done.
     */
    @Autowired(required = true)
    private IPointPrintBillQueueFactory pointPrintBillQueueFactory;

    /**
     * Grouping is done per call, so bills for the same order and printer are merged only when they
     * arrive in the same list.
     */
    @Override
    public final void execute(final List<PointPrintBill> t) {
        logger.debug("execute(List<PointPrintBill>) - start");

        // Uses the entries' natural ordering, unlike the public dispatch, which passes
        // PointPrintBillEntryComparator.
        BlockingQueue<PointPrintBillEntry> queue = new PriorityBlockingQueue<PointPrintBillEntry>();
        for (PointPrintBill pointPrintBill : t) {
            // bills older than two hours are not dispatched
            if (System.currentTimeMillis() - pointPrintBill.getCreateTime() <= 7200000L) {
                // The age limit is 2 × 3600 × 1000 = 7,200,000 ms. A bill made 90 minutes ago
                // (5,400,000 ms) is dispatched, and one made 121 minutes ago (7,260,000 ms) is
                // expired. Any exception while loading or grouping one bill is logged and the loop
                // goes on to the next.
                try {
                    dispatch(queue, createPrintBillEntry(pointPrintBill));
                } catch (Exception e) {
                    logger.error("execute(List<PointPrintBill>) - 处理PointPrintbill出错", e);
                }
            } else {
                // Over-age bills go to the inherited dataProcessor instead and never reach the
                // queue.
                dataProcessor.expire(pointPrintBill);
            }
        }
        // drainTo empties the local queue into the shared one in a single call, after the whole
        // batch is grouped.
        queue.drainTo(pointPrintBillQueueFactory.getQueue("POINT_PRINT_BILL.QUEUE"));

        logger.debug("execute(List<PointPrintBill>) - end");
    }

    /**
     * Builds one entry by looking up, through the base service, each id the bill carries. An id
     * that is null or blank after trimming is skipped, so its field stays unset; for example, a
     * bill with seatId "  " gets no seat and therefore no area.
     */
    private PrintBillEntry createPrintBillEntry(PointPrintBill pointPrintBill) {
        PrintBillEntry printBillEntry = new PrintBillEntry();
        printBillEntry.setChangeType(ChangeType.getChangeType(pointPrintBill
                .getAction()));
        if (pointPrintBill.getOrderId() != null
                && pointPrintBill.getOrderId().trim().length() > 0) {
            printBillEntry.setOrder(getBaseService().get(Order.class,
                    pointPrintBill.getOrderId()));
            if (printBillEntry.getOrder() != null) {
                printBillEntry.setWaiter(getBaseService().get(User.class,
                        printBillEntry.getOrder().getWorkerId()));
            }
        }
        if (pointPrintBill.getOldOrderId() != null
                && pointPrintBill.getOldOrderId().trim().length() > 0) {
            printBillEntry.setOldOrder(getBaseService().get(Order.class,
                    pointPrintBill.getOldOrderId()));
        }
        if (pointPrintBill.getInstanceId() != null
                && pointPrintBill.getInstanceId().trim().length() > 0) {
            printBillEntry.setInstance(getBaseService().get(Instance.class,
                    pointPrintBill.getInstanceId()));
        }
        if (pointPrintBill.getSeatId() != null
                && pointPrintBill.getSeatId().trim().length() > 0) {
            printBillEntry.setSeat(getBaseService().get(Seat.class,
                    pointPrintBill.getSeatId()));
        }
        if (pointPrintBill.getOldSeatId() != null
                && pointPrintBill.getOldSeatId().trim().length() > 0) {
            printBillEntry.setOldSeat(getBaseService().get(Seat.class,
                    pointPrintBill.getOldSeatId()));
        }
        if (pointPrintBill.getOpUserId() != null
                && pointPrintBill.getOpUserId().trim().length() > 0) {
            printBillEntry.setOperator(getBaseService().get(User.class,
                    pointPrintBill.getOpUserId()));
        }
        // Areas are resolved from the loaded seats, not from the bill, so they are set only when
        // the seat lookup returned a record.
        if (printBillEntry.getSeat() != null) {
            printBillEntry.setArea(getBaseService().get(Area.class,
                    printBillEntry.getSeat().getAreaId()));
        }
        if (printBillEntry.getOldSeat() != null) {
            printBillEntry.setOldArea(getBaseService().get(Area.class,
                    printBillEntry.getOldSeat().getAreaId()));
        }
        Instance instance = printBillEntry.getInstance();
        // The printer and the print bill are looked up without the blank check used above. The
        // printer record is what findQueueEntry groups by.
        printBillEntry.setProducePlanPrinter(getBaseService().get(ProducePlanPrinter.class, pointPrintBill.getPointDetailId()));
        // Sets the waiter again, with the same order check as above.
        if (printBillEntry.getOrder() != null) {
            printBillEntry.setWaiter(getBaseService().get(User.class,
                    printBillEntry.getOrder().getWorkerId()));
        }
        printBillEntry.setPointPrintBill(pointPrintBill);
        printBillEntry.setPrintBill(getBaseService().get(PrintBill.class,
                pointPrintBill.getPrintbillId()));
        // The menu kind comes from the loaded instance, so it is set only when the bill named an
        // instance that was found.
        if (instance != null)
            printBillEntry.setKindMenu(getBaseService().get(KindMenu.class,
                    instance.getKindMenuId()));
        return printBillEntry;
    }

    /**
     * Places one entry into its group, creating the group first when none matches. The group is
     * added to the queue before any item is attached.
     */
    private void dispatch(BlockingQueue<PointPrintBillEntry> queue,
                          PrintBillEntry printBillEntry) {
        logger.debug("dispatch(BlockingQueue<PointPrintBillEntry>, PointPrintBill, PointDetail) - start");

        PointPrintBillEntry pointPrintBillEntry = findQueueEntry(queue, printBillEntry);

        if (pointPrintBillEntry == null) {
            pointPrintBillEntry = createQueueElement(queue, printBillEntry);
        }
        Instance instance = printBillEntry.getInstance();
        // The test reduces to instance == null || !instance.isSuit(). A suit instance still finds
        // or creates a group but adds no item to it, so a bill whose only entry is a suit yields a
        // group with no items.
        if ((instance != null && !instance.isSuit()) || instance == null)
            pointPrintBillEntry.addItem(printBillEntry);

        logger.debug("dispatch(BlockingQueue<PointPrintBillEntry>, PointPrintBill, PointDetail) - end");
    }

    private PointPrintBillEntry findQueueEntry(BlockingQueue<PointPrintBillEntry> queue,
                                               PrintBillEntry printBillEntry) {
        logger.debug("findQueueEntry(BlockingQueue<PointPrintBillEntry>, PointDetail, PointPrintBill) - start");

        // Searches a snapshot array of the queue and returns the first match, so for non-cutting
        // printers at most one group per key is built within a batch.
        PointPrintBillEntry[] queueEntries = queue.toArray(new PointPrintBillEntry[0]);
        ProducePlanPrinter producePlanPrinter = printBillEntry.getProducePlanPrinter();
        // a cutting printer always gets its own queue entry
        if (producePlanPrinter.getIsCut() == null
                || producePlanPrinter.getIsCut().equals(ProducePlanPrinter.FALSE)) {
            for (PointPrintBillEntry queueEntry : queueEntries) {
                // Matching needs the order and the printer loaded on both sides, since both are
                // dereferenced; an exception here is caught by the caller's loop. Change types are
                // compared with ==.
                if (printBillEntry.getChangeType() == queueEntry.getChangeType()
                        && queueEntry.getOrder().getId().equals(printBillEntry.getOrder().getId())
                        && producePlanPrinter.getPrinterId().equals(queueEntry.getProducePlanPrinter().getPrinterId())
                        && producePlanPrinter.getName().equals(queueEntry.getProducePlanPrinter().getName())) {
                    logger.debug("findQueueEntry(BlockingQueue<PointPrintBillEntry>, PointDetail, PointPrintBill) - end");
                    return queueEntry;
                }
            }
        }

        logger.debug("findQueueEntry(BlockingQueue<PointPrintBillEntry>, PointDetail, PointPrintBill) - end");
        return null;
    }

    /**
     * Copies only header fields from the first entry of a group: change type, orders, seats,
     * areas, waiter, create time and printer. Later entries of the same group add items through
     * dispatch and do not change these fields.
     */
    private PointPrintBillEntry createQueueElement(BlockingQueue<PointPrintBillEntry> queue,
                                                   PrintBillEntry printBillEntry) {
        logger.debug("createQueueElement(BlockingQueue<PointPrintBillEntry>, PointDetail, PointPrintBill) - start");

        PointPrintBillEntry pointPrintBillEntry = new PointPrintBillEntry();
        pointPrintBillEntry.setChangeType(printBillEntry.getChangeType());
        pointPrintBillEntry.setOrder(printBillEntry.getOrder());
        pointPrintBillEntry.setWaiter(printBillEntry.getWaiter());
        pointPrintBillEntry.setOldOrder(printBillEntry.getOldOrder());
        pointPrintBillEntry.setOldSeat(printBillEntry.getOldSeat());
        pointPrintBillEntry.setOldArea(printBillEntry.getOldArea());
        pointPrintBillEntry.setSeat(printBillEntry.getSeat());
        pointPrintBillEntry.setArea(printBillEntry.getArea());
        pointPrintBillEntry.setCreateTime(printBillEntry.getCreateTime());
        pointPrintBillEntry.setProducePlanPrinter(printBillEntry.getProducePlanPrinter());
        queue.add(pointPrintBillEntry);

        logger.debug("createQueueElement(BlockingQueue<PointPrintBillEntry>, PointDetail, PointPrintBill) - end");
        return pointPrintBillEntry;
    }

    /**
     * Groups the given entries into point print bill entries and hands them to the point print bill queue.
     *
     * @param printBillEntries the entries to dispatch
     */
    @Override
    public final void dispatch(List<PrintBillEntry> printBillEntries) {

        // The initial capacity must be at least 1, so an empty list still gets a capacity of 1.
        BlockingQueue<PointPrintBillEntry> pointQueue = new PriorityBlockingQueue<PointPrintBillEntry>(Math.max(1, printBillEntries.size()), new PointPrintBillEntryComparator());

        // Same grouping as execute, but the entries arrive already built, so there is no age check
        // and no expiry. Each failure is logged and that entry is skipped.
        for (PrintBillEntry printBillEntry : printBillEntries) {
            try {
                dispatch(pointQueue, printBillEntry);
            } catch (Exception e) {
                logger.error("dispatch(List<PointPrintBill>) - 处理PointPrintbill出错", e);
            }
        }

        // Hands the grouped batch to the same shared queue that execute fills.
        pointQueue.drainTo(pointPrintBillQueueFactory.getQueue("POINT_PRINT_BILL.QUEUE"));
    }
}
