/*
 * Runs handhelds that order offline, through the mobile servlet's codes 2101 to 2104 and through
 * the offline client service as exported without a session. It checks that an order is stored and
 * acknowledged with the device's own dish ids. A resent dish is recognised by device and offline
 * id and is not stored twice. A handheld joins an order already open at its seat. A wrong login or
 * an unknown seat stores nothing, and a failing dish keeps the whole send from being stored.
 */
package com.elnolin.eatery.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elnolin.eatery.ServletHarness;
import com.elnolin.eatery.offline.IOfflineClientService;
import com.elnolin.eatery.offline.bo.SendResult;
import com.elnolin.eatery.server.IPdaService;
import com.elnolin.eatery.server.ISeatService;
import com.elnolin.eatery.web.mobile.servlet.CashRegisterServlet;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.Seat;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** Handhelds that order offline: mobile 2101-2104 and the exported offlineClientService. */
public class HandheldJobTest extends DeviceTestBase {

    @Test
    public void handheldSendsItsOrderAndLaterDishes() throws Exception {
        ServletHarness phone = new ServletHarness(context, new CashRegisterServlet());
        Seat seat = newSeat(newArea());
        // A device id from nanoTime, so acknowledgements from earlier runs cannot match.
        String device = q("HH-" + System.nanoTime());
        String dishes = "[" + dish("off-1", DUMPLING, 2) + "," + dish("off-2", NOODLE, 1) + "]";
        // String values go in JSON quotes through `q`, while numbers and booleans are sent bare.
        String[] send = {"m", "2101", "offlineDeviceId", device, "seatId", q(seat.getId()), "opUserId", q(WAITER),
                "orderId", q("hh-order-1"), "peopleCount", "3", "isWait", "false", "isPrint", "false", "memo", q("window"),
                "instances", dishes};
        JsonObject sent = json(phone.call(send)).getAsJsonObject();
        // The answer echoes the device's dish ids, in the order sent, as a JSON array.
        assertEquals("[\"off-1\",\"off-2\"]", sent.get("offlineInstanceIds").toString());
        String orderId = sent.getAsJsonObject("order").get("id").getAsString();
        assertEquals(seat.getId(), sent.getAsJsonObject("order").get("seatId").getAsString());
        assertEquals("window", sent.getAsJsonObject("order").get("memo").getAsString());
        assertEquals(2.0, served(orderId, DUMPLING), 0);
        for (Instance dish : dishes(orderId)) {
            assertEquals(Instance.STATUS_NORMAL, dish.getStatus());
        }
        // sent again after a lost answer: acknowledged, not stored twice
        JsonObject again = json(phone.call(send)).getAsJsonObject();
        assertEquals(orderId, again.getAsJsonObject("order").get("id").getAsString());
        assertEquals("[\"off-1\",\"off-2\"]", again.get("offlineInstanceIds").toString());
        assertEquals(2.0, served(orderId, DUMPLING), 0);
        assertEquals(1.0, served(orderId, NOODLE), 0);

        // more dishes to the order, by operator id and by login
        JsonObject added = json(phone.call("m", "2103", "offlineDeviceId", device, "orderId", q(orderId), "opUserId", q(WAITER),
                "isWait", "false", "instances", "[" + dish("off-3", DUMPLING, 1) + "]")).getAsJsonObject();
        assertEquals("[\"off-3\"]", added.get("offlineInstanceIds").toString());
        JsonObject own = json(phone.call("m", "2104", "offlineDeviceId", device, "orderId", q(orderId), "username", q("1001"),
                "password", q("1001"), "isWait", "false", "instances", "[{\"id\":\"off-4\",\"kind\":3,\"name\":\"Fresh juice\","
                        + "\"num\":1,\"accountNum\":1,\"unit\":\"cup\",\"price\":12,\"isRatio\":0,\"kindMenuId\":\"sample-kind-drink\"}]"))
                .getAsJsonObject();
        assertEquals("[\"off-4\"]", own.get("offlineInstanceIds").toString());
        // Four lines were sent to this order but three are stored, with dumplings at 2 + 1 = 3.
        assertEquals(3.0, served(orderId, DUMPLING), 0);
        assertEquals(3, dishes(orderId).size());

        // a new order by login, at a seat of its own; a wrong password stores nothing
        Seat other = newSeat(newArea());
        String[] login = {"m", "2102", "offlineDeviceId", device, "orderId", q("hh-order-2"), "seatId", q(other.getId()),
                "username", q("1001"), "password", q("wrong"), "peopleCount", "2", "isWait", "false",
                "instances", "[" + dish("off-5", DUMPLING, 1) + "]"};
        // A wrong password returns only the error key and no order.
        JsonObject refused = json(phone.call(login)).getAsJsonObject();
        assertEquals("[\"MULTI_000715\"]", refused.get("messages").toString());
        assertTrue(refused.get("order") == null);
        // Index 11 is the password's value, so the same request is sent again with the right
        // password.
        login[11] = q("1001");
        JsonObject opened = json(phone.call(login)).getAsJsonObject();
        assertEquals(other.getId(), opened.getAsJsonObject("order").get("seatId").getAsString());
        assertEquals(1, dishes(opened.getAsJsonObject("order").get("id").getAsString()).size());
    }

    @Test
    public void handheldJoinsTheOrderOpenedAtItsSeatByTheRegister() throws Exception {
        Seat seat = newSeat(newArea());
        // The exported PDA service opens an order at the seat by its code, for 2 people.
        assertTrue(exported("pdaServiceImpl", IPdaService.class).creatOrder(seat.getCode(), "2", WAITER).isSussess());
        String open = bean("seatServiceImpl", ISeatService.class).getSeatOrders(seat.getId())[0].getId();
        JsonObject sent = json(new ServletHarness(context, new CashRegisterServlet()).call("m", "2101", "offlineDeviceId",
                q("HH-J"), "seatId", q(seat.getId()), "opUserId", q(WAITER), "orderId", q("hh-j"), "peopleCount", "2",
                "isWait", "false", "instances", "[" + dish("j-1", DUMPLING, 1) + "]")).getAsJsonObject();
        // The handheld sends its own order id, yet its dish goes into the order the seat already
        // had.
        assertEquals(open, sent.getAsJsonObject("order").get("id").getAsString());
        assertEquals(1.0, served(open, DUMPLING), 0);
    }

    @Test
    public void offlineClientSendsDishesOncePerDeviceAndOfflineId() {
        IOfflineClientService client = exported("offlineClientServiceImpl", IOfflineClientService.class);
        Seat seat = newSeat(newArea());
        // The client clock is only checked to be within a minute of this machine's.
        assertTrue(Math.abs(client.getCurrentTime() - System.currentTimeMillis()) < 60000);
        assertEquals(Boolean.FALSE, client.isSeatOpen(seat.getId()));

        SendResult sent = client.sendInstances4(null, "DEV-1", seat.getId(),
                Arrays.asList(instance("x1", DUMPLING, 2), instance("x2", NOODLE, 1)), null, null, true, false, "1001", "1001", 2,
                false, "by the door");
        assertEquals(Arrays.asList("x1", "x2"), sent.getOfflineInstanceIds());
        String orderId = sent.getOrder().getId();
        assertEquals("by the door", sent.getOrder().getMemo());
        assertTrue(client.isSeatOpen(seat.getId()));
        assertTrue(client.getOpenSeatIds().contains(seat.getId()));
        assertEquals(2.0, served(orderId, DUMPLING), 0);
        // the menu's price, not the one the device sent
        for (Instance dish : dishes(orderId)) {
            // Stored prices come from the menu, 18 for dumplings and 22 for noodles, not the 1.0
            // the helper sends.
            assertEquals(DUMPLING.equals(dish.getMenuId()) ? 18.0 : 22.0, dish.getPrice(), 0.001);
            assertEquals(Instance.STATUS_NORMAL, dish.getStatus());
        }

        // x1 is acknowledged again but not added; only x3 adds one dumpling, 2 + 1 = 3.
        SendResult resent = client.sendInstances2(null, "DEV-1", seat.getId(),
                Arrays.asList(instance("x1", DUMPLING, 2), instance("x3", DUMPLING, 1)), null, null, true, false, "1001", "1001", 2);
        assertEquals(orderId, resent.getOrder().getId());
        assertEquals(Arrays.asList("x1", "x3"), resent.getOfflineInstanceIds());
        assertEquals(3.0, served(orderId, DUMPLING), 0);
        // the same offline id from another device is another dish
        client.sendInstances("DEV-2", seat.getId(), Arrays.asList(instance("x1", DUMPLING, 1)), null, null, true, false, "1001",
                "1001", 2);
        assertEquals(4.0, served(orderId, DUMPLING), 0);
        assertEquals(1.0, served(orderId, NOODLE), 0);
        assertTrue(client.getMenuBalances() != null);
    }

    @Test
    public void offlineClientRefusesAWrongLoginAndAnUnknownSeat() {
        IOfflineClientService client = exported("offlineClientServiceImpl", IOfflineClientService.class);
        // The wrong password and the unknown seat each give a single error key and no order.
        SendResult wrong = client.sendInstances("DEV-3", newSeat(newArea()).getId(),
                Collections.singletonList(instance("y1", DUMPLING, 1)), null, null, true, false, "1001", "bad", 2);
        assertEquals(Collections.singletonList("MULTI_000715"), wrong.getMessages());
        assertNull(wrong.getOrder());
        SendResult nowhere = client.sendInstances("DEV-3", "no-such-seat", Collections.singletonList(instance("y1", DUMPLING, 1)),
                null, null, true, false, "1001", "1001", 2);
        assertEquals(Collections.singletonList("MULTI_001023"), nowhere.getMessages());
        assertNull(nowhere.getOrder());
    }

    @Test
    public void offlineClientKeepsNothingWhenADishFails() {
        IOfflineClientService client = exported("offlineClientServiceImpl", IOfflineClientService.class);
        Seat seat = newSeat(newArea());
        Instance broken = instance("z2", NOODLE, 1);
        // A null quantity makes this dish fail; the whole send then leaves one message and the
        // seat stays closed, so the valid dish z1 is not kept either.
        broken.setNum(null);
        SendResult sent = client.sendInstances("DEV-4", seat.getId(), Arrays.asList(instance("z1", DUMPLING, 1), broken),
                null, null, true, false, "1001", "1001", 2);
        assertEquals(1, sent.getMessages().size());
        assertEquals(Boolean.FALSE, client.isSeatOpen(seat.getId()));
    }

    /**
     * The offline id goes in the instance id; the price of 1.0 lets the test show that the menu
     * price is used instead.
     */
    private static Instance instance(String offlineId, String menuId, double num) {
        Instance instance = new Instance();
        instance.setId(offlineId);
        instance.setKind(Instance.KIND_NORMAL);
        instance.setMenuId(menuId);
        instance.setNum(num);
        instance.setAccountNum(num);
        instance.setPrice(1.0);
        return instance;
    }

    /**
     * A kind-1 dish in the mobile JSON form, with both quantities set to num.
     */
    private static String dish(String offlineId, String menuId, double num) {
        return "{\"id\":\"" + offlineId + "\",\"kind\":1,\"menuId\":\"" + menuId + "\",\"num\":" + num + ",\"accountNum\":" + num + "}";
    }
}
