/*
 * Checks the floor view: orders and per-area order statistics on the pad, seat, order and bill
 * replies on the phone, and the seat service. The pad tests read statistics before and after
 * opening an order and compare the differences, so counts left by other tests do not matter. Phone
 * parameter values are JSON, which is why ids are wrapped in escaped quotes.
 */
package com.elnolin.eatery.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elnolin.eatery.server.ISeatService;
import com.elnolin.eatery.work.bo.SeatStatus;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Job: the floor view on the pad and the phone, and the seat service. */
public class FloorViewJobTest extends LoginTestSupport {

    /** The room area's row of GETORDERSTAT: {orderCount, peopleCount}, zeros when absent. */
    private int[] roomStat(String areaId) throws Exception {
        JsonObject reply = pad("GETORDERSTAT", "areaId", areaId);
        assertTrue(reply.get("success").getAsBoolean());
        for (JsonElement e : reply.getAsJsonArray("orderStatVOs")) {
            JsonObject stat = e.getAsJsonObject();
            // Rows without an areaId are skipped, and only the room area's row is taken, whatever
            // area filter was sent.
            if (stat.has("areaId") && "sample-area-room".equals(stat.get("areaId").getAsString())) {
                return new int[] {stat.get("orderCount").getAsInt(), stat.get("peopleCount").getAsInt()};
            }
        }
        return new int[] {0, 0};
    }

    @Test
    public void padSeesOrdersAndAreaStats() throws Exception {
        int[] before = roomStat("sample-area-room");
        // The -1 filter is expected to list the room's row as well, so its people count must also
        // grow by 7.
        int[] beforeAll = roomStat("-1");
        String orderId = openOrder("sample-seat-r01", 7).get("id").getAsString();

        JsonObject orders = pad("GETORDERS");
        assertEquals(1, orders.get("isAllowMultiOrder").getAsInt());
        assertTrue(hasId(orders.get("orders"), orderId));
        int[] after = roomStat("sample-area-room");
        // One new order with 7 people: before {2, 9} becomes after {3, 16}.
        assertEquals(before[0] + 1, after[0]);
        assertEquals(before[1] + 7, after[1]);
        assertEquals(beforeAll[1] + 7, roomStat("-1")[1]);
        // Filtering by the hall or by -2 must show no room orders.
        assertEquals(0, roomStat("sample-area-hall")[0]);
        assertEquals(0, roomStat("-2")[0]);
    }

    @Test
    public void padNeedsAnOperator() throws Exception {
        // Sent without the operatorId that pad adds, so the call is refused with error code 301
        // and this message code.
        JsonObject reply = json(ipad.call("method", "GETORDERS")).getAsJsonObject();
        assertEquals(301, reply.get("errorCode").getAsInt());
        assertEquals("MULTI_000978", reply.get("message").getAsString());
    }

    @Test
    public void phoneSeesSeatsOrdersAndBill() throws Exception {
        JsonObject order = openOrder("sample-seat-t02", 2);
        String orderId = order.get("id").getAsString();
        assertTrue(hasId(phone("1001"), orderId));
        assertTrue(hasId(phone("1309"), orderId));
        // 1008 takes a seat id, 1301 and 1303 an order id, 1302 and 1308 a total-pay id, each as a
        // JSON string.
        assertTrue(hasId(phone("1008", "seatId", "\"sample-seat-t02\""), orderId));
        assertEquals("sample-seat-t02", phone("1301", "orderId", "\"" + orderId + "\"").getAsJsonObject()
                .get("seatId").getAsString());
        String totalPayId = order.get("totalpayId").getAsString();
        assertEquals(totalPayId, phone("1302", "totalPayId", "\"" + totalPayId + "\"").getAsJsonObject()
                .get("id").getAsString());
        assertEquals(totalPayId, phone("1308", "totalPayId", "\"" + totalPayId + "\"").getAsJsonObject()
                .get("id").getAsString());
        // A freshly opened order has no rows under it yet, so 1303 returns an empty array.
        assertEquals(0, phone("1303", "orderId", "\"" + orderId + "\"").getAsJsonArray().size());
        assertTrue(hasId(phone("1307"), "sample-seat-t02"));
        // An unknown order id gives JSON null rather than an error.
        assertTrue(phone("1301", "orderId", "\"no-such-order\"").isJsonNull());
    }

    @Test
    public void seatServiceGivesSeatStatus() throws Exception {
        openOrder("sample-seat-t01", 3);
        ISeatService seats = context.getBean("seatServiceImpl", ISeatService.class);
        SeatStatus status = seats.getSeatStatus("sample-seat-t01");
        // Only lower bounds are checked, since other tests may already have opened orders at this
        // seat.
        assertTrue(status.getOrderNum() >= 1);
        assertTrue(status.getPeopleCount() >= 3);
        boolean listed = false;
        for (SeatStatus each : seats.getAllSeatStatus()) {
            listed |= "sample-seat-t01".equals(each.getId());
        }
        assertTrue(listed);
    }
}
