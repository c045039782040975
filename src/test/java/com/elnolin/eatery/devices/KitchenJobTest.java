/*
 * Exercises the kitchen pass calls of the cash register servlet against an order placed through
 * the PDA service. The single test builds its own area, seat and pass, orders two portions of a
 * dish and adds one given portion, then follows the two resulting bills from confirmed, through
 * card binding and garnishing, to ended. Along the way it checks the pass list, the pending,
 * waiting and done listings, a bill's log and the messages. The bill ids found in the first
 * listing are carried through every later call, so the steps must run in this order: a card is
 * bound before it garnishes, and messages are read only after the order is urged.
 */
package com.elnolin.eatery.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elnolin.bo.Base;
import com.elnolin.eatery.ServletHarness;
import com.elnolin.eatery.server.IPdaService;
import com.elnolin.eatery.web.mobile.servlet.CashRegisterServlet;
import com.elnolin.eatery.work.bo.Area;
import com.elnolin.eatery.work.bo.Seat;
import com.elnolin.kitchen.bo.InstanceGetBill;
import com.elnolin.kitchen.bo.InstanceGetOp;
import com.elnolin.kitchen.bo.Pantry;
import com.elnolin.kitchen.bo.PantryPlan;
import com.elnolin.kitchen.bo.PantryPlanArea;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.Test;

/** The kitchen's pass screen on the phone servlet, mobile 1201-1212, over dishes ordered by PDA. */
public class KitchenJobTest extends DeviceTestBase {

    @Test
    public void passScreenFollowsAnOrdersDishes() throws Exception {
        IPdaService pda = exported("pdaServiceImpl", IPdaService.class);
        Area area = newArea();
        Seat seat = newSeat(area);
        // The pass is created before any dish is ordered, and every bill checked below must carry
        // its id.
        String pantry = pantry(area);
        // Taken one millisecond early so that it is strictly older than anything the order
        // produces; it is the first lastMsgVersion sent near the end.
        long start = System.currentTimeMillis() - 1;
        assertTrue(pda.creatOrder(seat.getCode(), "4", WAITER).isSussess());
        assertTrue(pda.dc(seat.getCode(), Arrays.asList(pdaDish("01", "M301", 2)), WAITER, "PDA-K", "0001").isSussess());
        assertTrue(pda.addGiveInstance(seat.getCode(), "M301", "1", "1", WAITER).isSussess());
        // The seat is new, so its first order is the one just created.
        String orderId = bean("seatServiceImpl", com.elnolin.eatery.server.ISeatService.class).getSeatOrders(seat.getId())[0].getId();

        ServletHarness pass = new ServletHarness(context, new CashRegisterServlet());
        JsonArray pantries = json(pass.call("m", "1203")).getAsJsonArray();
        assertTrue(pantries.toString(), pantries.toString().contains(pantry));
        JsonArray bills = json(pass.call("m", "1204", "orderId", q(orderId))).getAsJsonArray();
        // Two bills: one for the two ordered portions and one for the given portion, told apart
        // below by realNum.
        assertEquals(2, bills.size());
        String big = null, small = null;
        for (JsonElement e : bills) {
            JsonObject bill = e.getAsJsonObject();
            assertEquals(pantry, bill.get("pantryPointId").getAsString());
            assertEquals(seat.getCode(), bill.get("seatName").getAsString());
            assertEquals((int) InstanceGetBill.STATUS_CONFIRM, bill.get("status").getAsInt());
            // The bill with realNum 2.0 is the ordered pair and becomes big; the given portion's
            // bill becomes small.
            if (bill.get("realNum").getAsDouble() == 2.0) {
                big = bill.get("id").getAsString();
            } else {
                small = bill.get("id").getAsString();
            }
        }
        JsonObject orders = json(pass.call("m", "1201", "pantryPointId", q(pantry))).getAsJsonObject();
        // waitNum counts bills, not portions: two bills for three portions.
        assertEquals(2, orders.get("waitNum").getAsInt());
        assertTrue(orders.toString().contains(orderId));
        String waiting = pass.call("m", "1205", "pantryPointId", q(pantry), "time", "0", "pageNum", "1", "pageSize", "500");
        assertTrue(waiting.contains(big) && waiting.contains(small));

        // a card goes with one dish at a time
        String card = q("C-" + System.nanoTime());
        assertTrue(result(pass.call("m", "1207", "instanceGetBillId", q(big), "cardNo", card, "isForce", "false")));
        JsonObject taken = json(pass.call("m", "1207", "instanceGetBillId", q(small), "cardNo", card, "isForce", "false"))
                .getAsJsonObject();
        // While the card is bound to the big bill, binding it to a second bill is refused with
        // MULTI_000756.
        assertFalse(taken.get("success").getAsBoolean());
        assertEquals("MULTI_000756", taken.get("message").getAsString());
        JsonObject unknown = json(pass.call("m", "1207", "instanceGetBillId", q("no-such-bill"), "cardNo", q("C-0"),
                "isForce", "false")).getAsJsonObject();
        assertEquals("MULTI_000901", unknown.get("message").getAsString());
        // An unknown bill id is answered with MULTI_000901 and refresh set to true.
        assertTrue(unknown.get("refresh").getAsBoolean());
        // Once bound to a card, the big bill no longer appears in the pending list.
        assertFalse(pass.call("m", "1201", "pantryPointId", q(pantry)).contains(big));

        // by card number: garnished
        JsonObject garnished = json(pass.call("m", "1209", "cardNo", card, "status", "2", "uId", WAITER)).getAsJsonObject();
        assertEquals((int) InstanceGetBill.STATUS_GARNISH, garnished.getAsJsonObject("instanceGetBill").get("status").getAsInt());
        assertEquals(4, garnished.get("peopleCount").getAsInt());
        // by hand, one and several
        assertTrue(result(pass.call("m", "1208", "instanceGetBillId", q(small), "isForce", "false", "uId", WAITER)));
        assertTrue(result(pass.call("m", "1211", "instanceGetBillIds", "[" + q(big) + "]", "isForce", "false", "uId", WAITER)));
        for (JsonElement e : json(pass.call("m", "1204", "orderId", q(orderId))).getAsJsonArray()) {
            assertEquals((int) InstanceGetBill.STATUS_END, e.getAsJsonObject().get("status").getAsInt());
        }
        // The big bill's log must hold one entry for each step it went through: ACTION_RELATIVE,
        // action 2 and ACTION_END.
        String log = pass.call("m", "1210", "instanceGetBillId", q(big));
        assertTrue(log, log.contains("\"action\":" + InstanceGetOp.ACTION_RELATIVE) && log.contains("\"action\":2")
                && log.contains("\"action\":" + InstanceGetOp.ACTION_END));
        // The done list is filtered by a partial keyword and by operator, and both bills must
        // still match.
        String done = pass.call("m", "1206", "pantryPointId", q(pantry), "keyword", q("Dumpl"), "pageNum", "1",
                "pageSize", "500", "opUserId", q(WAITER));
        assertTrue(done, done.contains(big) && done.contains(small));

        // messages since a given time, and the last half hour's
        assertTrue(pda.urgeOrder(seat.getCode(), WAITER).isSussess());
        JsonObject since = json(pass.call("m", "1212", "pantryPointId", q(pantry), "lastMsgVersion", String.valueOf(start)))
                .getAsJsonObject();
        // The returned lastMsgVersion must move past start; it is the value sent on the next 1212
        // call.
        assertTrue(since.get("lastMsgVersion").getAsLong() > start);
        assertTrue(since.toString(), since.getAsJsonArray("messages").toString().contains("\"seatName\":\"" + seat.getName()));
        assertTrue(pass.call("m", "1202", "pantryPointId", q(pantry)).contains("\"seatName\":\"" + seat.getName()));
        long last = since.get("lastMsgVersion").getAsLong();
        // With a version one minute past the newest, nothing is new and the servlet answers the
        // literal text null.
        assertEquals("null", pass.call("m", "1212", "pantryPointId", q(pantry), "lastMsgVersion", String.valueOf(last + 60000)));
    }

    /** A pass of its own for the area's dishes of the kitchen plan; it sorts before the sample's. */
    private String pantry(Area area) {
        Pantry pantry = new Pantry();
        pantry.setName("A pass " + area.getCode());
        // Not for all plans: the pass is tied only to the sample kitchen plan, through the
        // PantryPlan below.
        pantry.setIsAllPlan(Base.FALSE);
        pantry = base.save(pantry);
        PantryPlan plan = new PantryPlan();
        plan.setPantryId(pantry.getId());
        plan.setProducePlanId("sample-plan-kitchen");
        // Likewise limited to areas, and given just this one through a PantryPlanArea.
        plan.setIsAllArea(Base.FALSE);
        PantryPlanArea planArea = new PantryPlanArea();
        // Each save returns the stored record whose id the next record links to, so the pass, plan
        // and area link must be saved in this order.
        planArea.setPantryPlanId(base.save(plan).getId());
        planArea.setAreaId(area.getId());
        base.save(planArea);
        return pantry.getId();
    }

    /**
     * Reads success from a reply that must be a JSON object; any other reply fails the test.
     */
    private static boolean result(String json) {
        return json(json).getAsJsonObject().get("success").getAsBoolean();
    }
}
