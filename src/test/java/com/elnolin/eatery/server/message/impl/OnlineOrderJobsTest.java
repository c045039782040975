package com.elnolin.eatery.server.message.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elnolin.docking.bo.WaitingInstance;
import com.elnolin.docking.bo.WaitingOrder;
import com.elnolin.eatery.ProgramTestBase;
import com.elnolin.eatery.SampleShop;
import com.elnolin.eatery.ServletHarness;
import com.elnolin.eatery.server.message.MessageClient;
import com.elnolin.eatery.server.IBaseService;
import com.elnolin.eatery.web.servlet.IPadCashServlet;
import com.elnolin.eatery.work.bo.Seat;
import com.elnolin.mac.IMac;
import com.elnolin.query.QueryBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;

import standin.MessageServerStandIn;

/** Jobs: online orders handed to the message stand-in become local orders. */
public class OnlineOrderJobsTest extends ProgramTestBase {

    private static final String ENTITY = "sample-entity";
    private static final String NOODLE = "sample-menu-noodle";

    @Autowired
    private ApplicationContext context;

    private IBaseService base;
    private ServletHarness ipad;

    @Before
    public void sampleShop() throws Exception {
        SampleShop.ensure(context);
        base = context.getBean("baseServiceImpl", IBaseService.class);
        ipad = new ServletHarness(context, new IPadCashServlet());
        // This logs in first. The GETORDERS and GETINSTANCES calls later in each test go through
        // this same harness.
        ipad.call("method", "LOGIN_LOCAL", "userName", "1001", "password", "1001");
    }

    @Test
    public void onlineOrderOpensALocalOrderAtItsSeat() throws Exception {
        Seat seat = newSeat();
        // The nanoTime-based id keeps each run's waiting order apart from those of earlier runs on
        // the same database.
        String id = "wo-" + System.nanoTime();
        String order = order(id, seat.getCode(), dish(id, NOODLE, 7));
        handAndAwaitConfirmed(order, id);

        WaitingOrder stored = base.get(WaitingOrder.class, id);
        assertEquals(WaitingOrder.STATUS_CONFIRMED, stored.getStatus());
        JsonObject local = ipadOrder(stored.getOrderId());
        assertEquals(seat.getId(), local.get("seatId").getAsString());
        // The 3 is the peopleCount written into the order JSON by order().
        assertEquals(3, local.get("peopleCount").getAsInt());
        assertDishes(stored.getOrderId(), 7);

        // delivered again (e.g. its confirmation was lost): nothing is added twice
        handAndAwaitConfirmed(order, id);
        // assertDishes() requires exactly one dish with num 7. A second copy would show as two
        // dishes or as num 14.
        assertDishes(stored.getOrderId(), 7);
    }

    @Test
    public void failedOnlineOrderKeepsItsFailureAndTheOthersGoThrough() throws Exception {
        Seat seat = newSeat();
        String bad = "wo-" + System.nanoTime();
        String good = "wo-" + System.nanoTime();
        // The JSON array holds two orders. The bad one is at an unknown seat code with 1 noodle.
        // The good one is at the new seat with 2 noodles plus 1 dish of an unknown menu.
        String orders = "[" + order(bad, "NO-SUCH-SEAT", dish(bad, NOODLE, 1)) + ","
                + order(good, seat.getCode(), dish(good, NOODLE, 2) + "," + dish(good, "no-such-menu", 1)) + "]";
        // The wait only needs both ids to be gone from the pending list, so the failed order must
        // also leave that list.
        handAndAwaitConfirmed(orders, bad, good);

        WaitingOrder failed = base.get(WaitingOrder.class, bad);
        assertEquals(WaitingOrder.STATUS_CONFIRM_FAILED, failed.getStatus());
        // The error text is also the assertion message, so a failure shows it.
        assertTrue(failed.getErrorMsg(), failed.getErrorMsg().contains("NO-SUCH-SEAT"));
        assertNull(failed.getOrderId());
        QueryBuilder qb = new QueryBuilder();
        // The failed order's single waiting instance stays stored under its id.
        qb.eq("ORDERID", bad);
        assertEquals(1, base.query(WaitingInstance.class, qb).size());

        // the next order is opened; its dish of an unknown menu is left out
        WaitingOrder opened = base.get(WaitingOrder.class, good);
        assertEquals(WaitingOrder.STATUS_CONFIRMED, opened.getStatus());
        assertEquals(seat.getId(), ipadOrder(opened.getOrderId()).get("seatId").getAsString());
        // 2 is the noodle quantity. Because assertDishes() expects exactly one dish, this also
        // proves the unknown-menu dish was left out.
        assertDishes(opened.getOrderId(), 2);
    }

    @Test
    public void refusedConnectionStartsNoClient() throws Exception {
        MessageServerStandIn refusing = new MessageServerStandIn("127.0.0.1", 0, 0, "another-entity");
        refusing.start();
        try {
            // The service is wired by hand, and its entity is loaded before the init runnable
            // starts.
            MessageClientServiceImpl service = new MessageClientServiceImpl();
            service.setBaseService(base);
            service.setMac(context.getBean("mac", IMac.class));
            service.setMessageServer("127.0.0.1");
            service.setMessagePort(refusing.getPort());
            service.setServerRoot("http://127.0.0.1:" + refusing.getHttpPort());
            service.loadEntityId2();
            Thread init = new Thread(new MessageClientServiceImpl.MessageInitRunnable(service));
            init.start();
            init.join(3000);
            // refused: no client, and the check waits to be retried
            assertNull(service.messageClient);
            assertTrue(init.isAlive());
            init.interrupt();
        } finally {
            refusing.stop();
        }
    }

    @Test
    public void stoppedClientClosesItsConnection() throws Exception {
        // Port 0 lets the system pick a free loopback port. The 10 s timeout makes accept() throw
        // instead of hanging if the client never connects.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        server.setSoTimeout(10000);
        MessageClient client = new MessageClient("127.0.0.1", server.getLocalPort(), ENTITY, "mac", null);
        client.start();
        Socket socket = server.accept();
        // With this timeout, a read on a stream that stays open throws after 10 s instead of
        // blocking the test.
        socket.setSoTimeout(10000);
        client.stop();
        // the login line may come first; then the stream must end
        InputStream in = socket.getInputStream();
        long end = System.currentTimeMillis() + 10000;
        int read = 0;
        // Reads one byte at a time until the end of the stream (-1) or the deadline. The assertion
        // then fails if the last read was not -1.
        while (read != -1 && System.currentTimeMillis() < end) {
            read = in.read();
        }
        assertEquals(-1, read);
        socket.close();
        server.close();
    }

    private Seat newSeat() {
        Seat seat = new Seat();
        // The nanoTime code gives each test a seat code of its own. The seat is placed in the hall
        // area, and its saved id is what the tests compare against.
        seat.setCode("ON" + System.nanoTime());
        seat.setName(seat.getCode());
        seat.setAreaId("sample-area-hall");
        return base.save(seat);
    }

    private static String order(String id, String seatCode, String dishes) {
        // The values are inserted without escaping, so ids must not contain quotes. The id is used
        // both as the order id and as its code.
        return String.format("{\"waitingOrder\":{\"id\":\"%s\",\"entityid\":\"%s\",\"code\":\"%s\",\"seatcode\":\"%s\","
                + "\"peopleCount\":3,\"isValid\":1,\"lastVer\":1,\"createTime\":1},\"waitingInstances\":[%s]}",
                id, ENTITY, id, seatCode, dishes);
    }

    private static String dish(String orderId, String menuId, double num) {
        // The dish id is orderId + menuId. %s prints a double such as 7 as "7.0". Price and fee
        // are always 22.0 whatever num is.
        return String.format("{\"id\":\"%s\",\"entityId\":\"%s\",\"orderId\":\"%s\",\"menuId\":\"%s\",\"name\":\"online\","
                + "\"num\":%s,\"accountNum\":%s,\"price\":22.0,\"fee\":22.0,\"isValid\":1,\"lastVer\":1,\"createTime\":1}",
                orderId + menuId, ENTITY, orderId, menuId, num, num);
    }

    /** Hands the orders to the stand-in and waits until the program has confirmed each id (m=1002). */
    private static void handAndAwaitConfirmed(String json, String... ids) throws Exception {
        SampleShop.messageServer.handOrders(json, null);
        long end = System.currentTimeMillis() + 60000;
        String pending;
        do {
            Thread.sleep(200);
            InputStream in = new URL("http://127.0.0.1:" + SampleShop.messageServer.getHttpPort() + "/orders?uId=" + ENTITY)
                    .openStream();
            pending = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            in.close();
            boolean left = false;
            for (String id : ids) {
                // Matching the id with its quotes keeps dish ids, which start with the order id
                // (for example "wo-1sample-menu-noodle"), from counting as the order "wo-1".
                left |= pending.contains("\"" + id + "\"");
            }
            if (!left) {
                return;
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("not confirmed: " + pending);
    }

    private JsonObject ipadOrder(String orderId) throws Exception {
        JsonObject answer = new JsonParser().parse(
                ipad.call("method", "GETORDERS", "operatorId", "sample-user-1001")).getAsJsonObject();
        // Scans the orders returned for operator sample-user-1001 and returns the one with a
        // matching id. If none matches, it fails and reports the whole answer.
        for (JsonElement e : answer.getAsJsonArray("orders")) {
            if (orderId.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("order " + orderId + " not in " + answer);
    }

    /** The order holds exactly one dish: the noodles, num as given. */
    private void assertDishes(String orderId, double num) throws Exception {
        JsonArray dishes = new JsonParser().parse(ipad.call("method", "GETINSTANCES", "operatorId", "sample-user-1001",
                "orderId", orderId)).getAsJsonObject().getAsJsonArray("instances");
        assertEquals(dishes.toString(), 1, dishes.size());
        assertEquals(NOODLE, dishes.get(0).getAsJsonObject().get("menuId").getAsString());
        // Quantities are doubles, so they are compared within 0.001.
        assertEquals(num, dishes.get(0).getAsJsonObject().get("num").getAsDouble(), 0.001);
    }
}
