/*
 * Drives the PDA service the way a handheld would: login, ordering, editing, urging, cancelling,
 * moving and merging seats, and printing. Before each test, the first run sets up a shared palm: a
 * NetPrinterStub listens on a random loopback address and is given a temp folder, and a printer on
 * that address is linked to the palm through a PalmPoint. The tests check the service's BaseResult
 * messages and the order lines read back through helpers inherited from DeviceTestBase. The print
 * check polls the stub's folder until the text shows up or the wait runs out.
 */
package com.elnolin.eatery.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.palm.bo.Palm;
import com.elnolin.eatery.palm.bo.PalmPoint;
import com.elnolin.eatery.produce.bo.Printer;
import com.elnolin.eatery.server.IPdaService;
import com.elnolin.eatery.server.ISeatService;
import com.elnolin.eatery.vo.BaseResult;
import com.elnolin.eatery.vo.DcjInstanceVO;
import com.elnolin.eatery.work.bo.Area;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.Seat;
import com.elnolin.query.QueryBuilder;
import com.google.gson.Gson;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;

import standin.NetPrinterStub;

/** PDA ordering through pdaService, from the palm's login to the printed order. */
public class PdaJobTest extends DeviceTestBase {

    /**
     * Varies per run, PT plus at most five digits, so repeated runs against one database are
     * unlikely to clash on the palm code.
     */
    private static final String PALM_CODE = "PT" + System.nanoTime() % 100000;
    private static final String PALM_HARD = "PALM-HARD-" + PALM_CODE;

    /**
     * Static and set once under the class lock, so the stub and its palm are created for the first
     * test and reused by the rest.
     */
    private static File printed;

    private IPdaService pda;

    @Before
    public void services() {
        pda = exported("pdaServiceImpl", IPdaService.class);
    }

    @Test
    public void orderAtASeatFromLoginToPrint() throws Exception {
        // Login uses the palm's hard id and returns the user whose id the test then acts as.
        String op = pda.login(PALM_HARD, "1001", "1001").getUser().getId();
        assertEquals(WAITER, op);
        Area area = newArea();
        String seat = newSeat(area).getCode(), other = newSeat(area).getCode();
        ok(pda.creatOrder(seat, "3", op));
        String device = "PDA-" + System.nanoTime();
        ok(pda.dc(seat, Arrays.asList(pdaDish("01", "M301", 2)), op, device, "0001"));
        // The memo given with this batch becomes the order's memo, checked just below.
        ok(pda.bldc(seat, Arrays.asList(pdaDish("01", "M301", 1)), op, device, "0002", "no chilli"));
        Order order = order(seat);
        assertEquals("no chilli", order.getMemo());
        ok(pda.addSelfInstance(seat, "K01", "Soup of the day", "1", "bowl", "15", "0", "hot", "0003", op, device));
        ok(pda.addGiveInstance(seat, "M301", "1", "1", op));
        int count = dishes(order.getId()).size();
        assertEquals(4.0, served(order.getId(), DUMPLING), 0); // 2 and 1 ordered, 1 given
        // The given portion is the dumplings line priced 0.
        assertEquals(1.0, dumplings(order.getId(), 0).getNum(), 0);

        // Price and number edits need ADMIN; they change the existing line instead of adding one,
        // so the line count is unchanged.
        ok(pda.editInstancePrice(seat, "M301", "30", ADMIN));
        ok(pda.editInstanceNum(seat, "M301", "4", ADMIN));
        assertEquals(count, dishes(order.getId()).size());
        Instance edited = dumplings(order.getId(), 30);
        // After the price edit to 30, the line at that price has an account number of 4.
        assertEquals(4.0, edited.getAccountNum(), 0.001);
        ok(pda.urgeInstances(seat, "M301", null, op));
        ok(pda.urgeInstancesByKindMenu(seat, "K01", op));
        ok(pda.urgeOrder(seat, op));
        ok(pda.editOrderMemo(seat, "window", op));
        ok(pda.editOrderPeopleCount(seat, 5, op));
        // Cancelled portions are skipped by the dumplings helper.
        ok(pda.cancelInstance(seat, "M301", 1.0, 1.0, "too slow", ADMIN));
        order = order(seat);
        assertEquals("window", order.getMemo());
        assertEquals(Integer.valueOf(5), order.getPeopleCount());
        List<String> lines = pda.queryOrderInstances(seat);
        // The listing's first line starts with MULTI_000795, and the self-made soup appears among
        // its lines.
        assertTrue(lines.toString(), lines.get(0).startsWith("MULTI_000795"));
        assertTrue(lines.toString(), lines.toString().contains("Soup of the day"));

        // The order moves to the other seat, freeing the first for a new order that is then merged
        // into the other seat.
        ok(pda.changeSeat(seat, other, op));
        assertEquals(other, base.get(Seat.class, order(other).getSeatId()).getCode());
        ok(pda.creatOrder(seat, "2", op));
        ok(pda.mergeSeat(seat, other, op));
        String empty = pda.queryEmptySeat().getMessage();
        assertTrue(empty, empty.contains(seat));
        assertFalse(empty, empty.contains(other));
        String floor = pda.querySeatByAreaCode(area.getCode()).getMessage();
        // Seats are listed as code-status, and the free seat and the occupied seat must carry
        // different status codes.
        assertTrue(floor, floor.contains(seat + "-MULTI_000813") && floor.contains(other + "-MULTI_000812"));

        Gson gson = new Gson();
        assertTrue(gson.toJson(pda.getPdaMenuVOs()).contains("\"id\":\"M301\""));
        assertTrue(gson.toJson(pda.getPdaKindMenuVOs()).contains("\"id\":\"K01\""));
        assertTrue(gson.toJson(pda.getPalms()).contains(PALM_HARD));
        assertEquals("Sample Restaurant", pda.getShopName());

        // Printed by palm code, not hard id; the job reaches the stub on its own thread, hence the
        // polling check.
        ok(pda.printOrder(PALM_CODE, other, op));
        assertTrue(printedContains("Soup of the day"));
    }

    @Test
    public void anUnknownPalmIsRefused() {
        try {
            // An unknown palm raises a BizException instead of returning a failed result.
            pda.login("NO-SUCH-PALM", "1001", "1001");
            fail();
        } catch (BizException e) {
            assertEquals("MULTI_000926", e.getMessage());
        }
        try {
            pda.printOrder("P99", "T01", WAITER);
            fail();
        } catch (BizException e) {
            assertEquals("MULTI_000926", e.getMessage());
        }
        // A wrong password does not throw; the result reports the failure.
        assertFalse(pda.login(PALM_HARD_ID, "1001", "wrong").isSussess());
    }

    @Test
    public void aResentBatchIsTakenOncePerDeviceAndSerial() {
        String seat = newSeat(newArea()).getCode();
        ok(pda.creatOrder(seat, "2", WAITER));
        String orderId = order(seat).getId();
        List<DcjInstanceVO> batch = Arrays.asList(pdaDish("01", "M301", 1), pdaDish("02", "M001", 1));
        // Device and serial together identify a batch: the same pair again is refused with
        // MULTI_000722 and changes nothing, while the same serial from another device is taken.
        ok(pda.dc(seat, batch, WAITER, "PDA-A", "0042"));
        assertEquals(1.0, served(orderId, DUMPLING), 0);
        BaseResult again = pda.dc(seat, batch, WAITER, "PDA-A", "0042");
        assertEquals("MULTI_000722", again.getMessage());
        assertEquals(1.0, served(orderId, DUMPLING), 0);
        assertEquals(1.0, served(orderId, "sample-menu-chicken"), 0);
        ok(pda.dc(seat, Arrays.asList(pdaDish("01", "M301", 1)), WAITER, "PDA-B", "0042"));
        assertEquals(2.0, served(orderId, DUMPLING), 0);
        // An empty batch is refused with its own message.
        assertEquals("MULTI_000822", pda.dc(seat, new ArrayList<DcjInstanceVO>(), WAITER, "PDA-A", "0043").getMessage());
        // a dish code not on the menu is reported on its line, and the batch's other dishes are taken
        BaseResult mixed = pda.dc(seat, Arrays.asList(pdaDish("01", "M301", 1), pdaDish("02", "NOPE", 1)), WAITER,
                "PDA-A", "0044");
        // The unknown code is appended after the message code, and the batch's valid dish is still
        // served, bringing dumplings to three.
        assertTrue(mixed.getMessage(), mixed.getMessage().contains("MULTI_000933NOPE"));
        assertEquals(3.0, served(orderId, DUMPLING), 0);
    }

    @Test
    public void seatsOrdersAndRightsAreChecked() {
        String seat = newSeat(newArea()).getCode();
        // An unknown seat code is appended to the message.
        assertEquals("MULTI_000939NOPE", pda.creatOrder("NOPE", "2", WAITER).getMessage());
        // Ordering dishes before an order is opened is refused, with the seat code between two
        // message codes; opening a second order later gets the same form.
        assertEquals("MULTI_001022" + seat + "MULTI_000930",
                pda.dc(seat, Arrays.asList(pdaDish("01", "M301", 1)), WAITER, "PDA-C", "0001").getMessage());
        ok(pda.creatOrder(seat, "2", WAITER));
        assertEquals("MULTI_001022" + seat + "MULTI_000963", pda.creatOrder(seat, "2", WAITER).getMessage());
        ok(pda.dc(seat, Arrays.asList(pdaDish("01", "M301", 1), pdaDish("02", "M001", 1)), WAITER, "PDA-C", "0002"));
        // a waiter without the rights may not change prices, numbers, dishes or the seat
        assertEquals("MULTI_000970", pda.editInstancePrice(seat, "M301", "10", WAITER).getMessage());
        assertEquals("MULTI_000970", pda.editInstanceNum(seat, "M301", "2", WAITER).getMessage());
        assertEquals("MULTI_000970", pda.cancelInstance(seat, "M301", 1.0, 1.0, null, WAITER).getMessage());
        assertEquals("MULTI_000970", pda.cancelSeat(seat, WAITER).getMessage());
        // a dish whose menu keeps its price, for anyone
        assertEquals("MULTI_000614", pda.editInstancePrice(seat, "M001", "10", ADMIN).getMessage());
        String orderId = order(seat).getId();
        ok(pda.cancelSeat(seat, ADMIN));
        // Cancelling the seat cancels its order.
        assertEquals(Order.STATUS_CANCEL, base.get(Order.class, orderId).getStatus());
    }

    /** The open order at the seat with that code. */
    private Order order(String seatCode) {
        QueryBuilder qb = new QueryBuilder();
        qb.eq("CODE", seatCode);
        // Takes the first seat with that code and fails on none; the seat's first order is
        // returned.
        String seatId = base.query(Seat.class, qb).get(0).getId();
        return bean("seatServiceImpl", ISeatService.class).getSeatOrders(seatId)[0];
    }

    /** The order's dumplings line of that price; the given one costs nothing. */
    private Instance dumplings(String orderId, double price) {
        for (Instance instance : dishes(orderId)) {
            // Price is matched with exact double equality, and cancelled lines are skipped so a
            // cancelled line at the same price is never returned.
            if (DUMPLING.equals(instance.getMenuId()) && price == instance.getPrice()
                    && !Instance.STATUS_CANCEL.equals(instance.getStatus())) {
                return instance;
            }
        }
        throw new AssertionError("dumplings at " + price);
    }

    /**
     * The service's message becomes the assertion text, so a failure shows its reason.
     */
    private static void ok(BaseResult result) {
        assertTrue(result.getMessage(), result.isSussess());
    }


    /**
     * Polls up to 100 times at 100 ms, about ten seconds, reading each job file as ISO-8859-1; a
     * folder that does not exist yet counts as no jobs. It locks the class, as palm does.
     */
    private static synchronized boolean printedContains(String text) throws Exception {
        for (int i = 0; i < 100; i++) {
            for (File job : printed.isDirectory() ? printed.listFiles() : new File[0]) {
                if (FileUtils.readFileToString(job, "ISO-8859-1").contains(text)) {
                    return true;
                }
            }
            Thread.sleep(100);
        }
        return false;
    }

    /** A palm of its own, printing on a printer at a loopback address of this test run's own. */
    @Before
    public void palm() throws Exception {
        // The lock and the null check together make the setup run once even if tests run
        // concurrently.
        synchronized (PdaJobTest.class) {
            if (printed == null) {
                Random random = new Random();
                // The third octet falls in 20-219 and the fourth in 1-250, staying inside
                // 127.0.x.y loopback, so each run most likely gets its own address.
                String host = "127.0." + (20 + random.nextInt(200)) + "." + (1 + random.nextInt(250));
                printed = new File(System.getProperty("java.io.tmpdir"), "pda-printer-" + System.nanoTime());
                // Listens on port 9100 of that address and is given the folder that
                // printedContains scans.
                final NetPrinterStub stub = new NetPrinterStub(new InetSocketAddress(host, 9100), printed, 2000);
                Thread thread = new Thread("pda-printer") {
                    @Override
                    public void run() {
                        try {
                            stub.run();
                        } catch (Exception e) {
                            // A failure is rethrown unchecked and ends only this thread; the tests
                            // then simply find no print output.
                            throw new IllegalStateException(e);
                        }
                    }
                };
                // Daemon, so the listener does not keep the JVM alive after the tests.
                thread.setDaemon(true);
                thread.start();
                Printer printer = new Printer();
                printer.setName("PDA orders");
                printer.setModelId("sample-printermodel");
                // The printer's port field holds the stub's host address.
                printer.setPort(host);
                Palm palm = new Palm();
                palm.setCode(PALM_CODE);
                palm.setHardId(PALM_HARD);
                PalmPoint point = new PalmPoint();
                // The palm and printer ids link them through the PalmPoint, so both must be saved
                // before it.
                point.setPalmId(base.save(palm).getId());
                point.setPointId(base.save(printer).getId());
                base.save(point);
            }
        }
    }
}
