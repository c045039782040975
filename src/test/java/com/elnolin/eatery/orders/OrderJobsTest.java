/*
 * Drives the waiter's order jobs end to end through the iPad servlet (ipad, read as JSON) and the
 * phone entry (mobile, whose string answer json parses), then checks stored orders, dishes, seat
 * status and print bills through the services and helpers inherited from OrderTestBase. Each test
 * opens fresh seats with newSeat and orders with open, and adds dishes with sent or dish. The
 * prices the asserts rest on are chicken 38, tea 8 and noodle 22. The private helpers at the end
 * find a dish by menu id and query cancelled dishes and print bills directly.
 */
package com.elnolin.eatery.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.elnolin.bo.Base;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.PrintBill;
import com.elnolin.eatery.work.bo.SeatStatus;
import com.elnolin.query.QueryBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

/** The waiter's jobs, each through the servlet the iPad or the phone calls. */
public class OrderJobsTest extends OrderTestBase {

    /**
     * Walks one order through create, edit and cancel, checking the order row and its seat after
     * each step.
     */
    @Test
    public void openEditAndCancelAnOrderAtASeat() throws Exception {
        String seat = newSeat();
        // The order is passed as a JSON string, built here by concatenation around the new seat
        // id.
        JsonObject created = ipad("CREATEORDER", "order", "{\"seatId\":\"" + seat + "\",\"peopleCount\":2}");
        assertTrue(created.toString(), created.get("success").getAsBoolean());
        String id = created.getAsJsonObject("order").get("id").getAsString();
        // A created order gets a positive code, and its seat turns open with the order's 2 people.
        assertTrue(order(id).getCode() > 0);
        assertEquals(SeatStatus.STATUS_OPEN, seatStatus(seat).getStatus());
        assertEquals(Integer.valueOf(2), seatStatus(seat).getPeopleCount());

        assertTrue(ipad("EDITORDER", "order", "{\"id\":\"" + id + "\",\"peopleCount\":5,\"memo\":\"window\"}")
                .get("success").getAsBoolean());
        assertEquals(Integer.valueOf(5), order(id).getPeopleCount());
        assertEquals("window", order(id).getMemo());

        // Cancelling sets the order's cancel status and empties the seat; a second cancel with an
        // unknown id is refused.
        assertTrue(ipad("CANCELORDER", "orderId", id, "memo", "left").get("success").getAsBoolean());
        assertEquals(Order.STATUS_CANCEL, order(id).getStatus());
        assertEquals(SeatStatus.STATUS_EMPTY, seatStatus(seat).getStatus());
        assertFalse(ipad("CANCELORDER", "orderId", "no-such-order").get("success").getAsBoolean());
    }

    /**
     * Uploads two dishes in one DC call and checks prices, make and spec, then repeats the upload
     * to check it is not stored twice.
     */
    @Test
    public void orderDishesFromTheIpad() throws Exception {
        String orderId = open(newSeat(), 2).getId();
        String dishes = "[{\"id\":\"d-1\",\"kind\":1,\"menuId\":\"" + CHICKEN + "\",\"num\":2,\"accountNum\":2,\"workerId\":\"" + WAITER + "\"},"
                + "{\"id\":\"d-2\",\"kind\":1,\"menuId\":\"" + NOODLE + "\",\"num\":1,\"accountNum\":1,\"workerId\":\"" + WAITER
                + "\",\"makeId\":\"sample-make-extra\",\"specDetailId\":\"sample-specdetail-large\"}]";
        // Kept as one array so the very same upload, offLineId included, can be sent again below.
        String[] call = {"order", "{\"id\":\"" + orderId + "\"}", "instance", dishes, "offLineId", "pad-" + orderId, "bookType", "1"};
        JsonObject result = ipad("DC", call);
        assertTrue(result.toString(), result.get("success").getAsBoolean());
        assertEquals(2, result.getAsJsonArray("instances").size());

        Instance chicken = find(orderId, CHICKEN);
        assertEquals(Instance.STATUS_NORMAL, chicken.getStatus());
        assertEquals(2.0, chicken.getNum(), 0);
        // Chicken fee is 2 x 38 = 76.
        assertEquals(76.0, chicken.getFee(), 0.001);
        Instance noodle = find(orderId, NOODLE);
        assertEquals("Large", noodle.getSpecDetailName());
        assertEquals("Extra portion", noodle.getMakeName());
        assertEquals(22.88, noodle.getPrice(), 0.001); // 22 plus the 4% of the large size
        assertEquals(27.88, noodle.getFee(), 0.001); // plus 5 for the extra portion
        // The first dishes sent give the order an inner code.
        assertNotNull(order(orderId).getInnerCode());

        // the same upload again stores nothing twice
        assertTrue(ipad("DC", call).get("success").getAsBoolean());
        assertEquals(2, orders.getInstances(orderId, Base.FALSE).size());
        assertEquals(2.0, find(orderId, CHICKEN).getNum(), 0);
    }

    /**
     * Adds a lunch set from the phone, grows and renames it, then removes one child dish and
     * checks the set's price follows.
     */
    @Test
    public void addChangeAndTrimASetMenuFromThePhone() throws Exception {
        String orderId = open(newSeat(), 2).getId();
        JsonObject suit = json(mobile("1701", "orderId", orderId, "suitMenuId", LUNCH_SET, "buyNum", "1", "isGive", "false",
                "isLimit", "false", "workerId", WAITER, "operatorId", WAITER));
        String suitId = suit.get("id").getAsString();
        assertEquals(46.0, suit.get("price").getAsDouble(), 0.001); // chicken 38 + tea 8
        JsonArray children = ipad("GETSUITDETAILS", "orderId", orderId, "suitInstanceId", suitId).getAsJsonArray("instances");
        assertEquals(2, children.size());

        // The name goes in as a quoted JSON string; buying 2 sets makes the fee 2 x 46 = 92.
        JsonObject renamed = json(mobile("1702", "suitInstanceId", suitId, "name", "\"Big lunch\"", "buyNum", "2", "isLimit", "false",
                "workerId", WAITER, "operatorId", WAITER));
        assertEquals("Big lunch", renamed.get("name").getAsString());
        assertEquals(92.0, instance(suitId).getFee(), 0.001);

        String tea = childOf(children, TEA);
        // Removing the tea child answers the JSON string "TRUE", the set price drops to 46 - 8 =
        // 38, and one child is left.
        assertEquals("\"TRUE\"", mobile("1703", "instanceId", tea, "number", "1", "buyNumber", "1", "opUserId", WAITER));
        assertEquals(38.0, instance(suitId).getPrice(), 0.001);
        assertEquals(1, ipad("GETSUITDETAILS", "orderId", orderId, "suitInstanceId", suitId).getAsJsonArray("instances").size());
    }

    /**
     * Adds a dish not on the menu with a free name and price, then edits it twice with the same
     * version to show the second edit is refused.
     */
    @Test
    public void addAndEditACustomDish() throws Exception {
        String orderId = open(newSeat(), 2).getId();
        JsonObject added = json(mobile("1107", "orderId", orderId, "name", "\"红烧肉\"", "buyNum", "2", "buyUnit", "份",
                "accountNum", "2", "price", "15", "isRatio", "1", "kindMenuId", "sample-kind-hot", "workerId", WAITER,
                "operatorId", WAITER));
        String id = added.get("id").getAsString();
        Instance self = instance(id);
        assertEquals(Instance.KIND_SELF, self.getKind());
        // Fee is 2 x 15 = 30, and the listing shows the given name and unit unchanged.
        assertEquals(30.0, self.getFee(), 0.001);
        JsonObject listed = ipad("GETALLINSTANCES", "orderId", orderId).getAsJsonArray("instances").get(0).getAsJsonObject();
        assertEquals("红烧肉", listed.get("name").getAsString());
        assertEquals("份", listed.get("unit").getAsString());

        // The edit sends lastVer 0, the version the dish had when added; the first call succeeds
        // with fee 3 x 16 = 48.
        String[] edit = {"instanceId", id, "name", "\"Chef special\"", "buyNum", "3", "buyUnit", "plate", "accountNum", "3",
            "price", "16", "isRatio", "1", "kindMenuId", "sample-kind-hot", "lastVer", "0", "workerId", WAITER, "operatorId", WAITER};
        mobile("1108", edit);
        assertEquals(48.0, instance(id).getFee(), 0.001);
        // the version 0 the phone read is stale now
        assertTrue(mobile("1108", edit).contains("MULTI_000862"));
        // The refused edit left the fee at 48.
        assertEquals(48.0, instance(id).getFee(), 0.001);
    }

    /**
     * Checks which dishes each listing job returns, with one sent and one unsent dish on the order
     * and a third dish on a second order.
     */
    @Test
    public void listAnOrdersDishes() throws Exception {
        Order order = open(newSeat(), 2);
        Order other = open(newSeat(), 1);
        sent(order.getId(), CHICKEN, 1);
        dish(order.getId(), TEA, 1);
        sent(other.getId(), NOODLE, 1);

        // GETINSTANCES returns only the one dish added through sent, while GETALLINSTANCES returns
        // both.
        assertEquals(1, ipad("GETINSTANCES", "orderId", order.getId()).getAsJsonArray("instances").size());
        assertEquals(2, ipad("GETALLINSTANCES", "orderId", order.getId()).getAsJsonArray("instances").size());
        assertEquals(1, ipad("GETACCOUNTINSTANCES", "orderId", order.getId(), "totalPayId", order.getTotalpayId())
                .getAsJsonArray("instances").size());
        // GETMULTIORDERINSTANCE answers one entry per order id in the order the ids were given,
        // each listing its dish names.
        JsonArray names = ipad("GETMULTIORDERINSTANCE", "orderIds", "[\"" + order.getId() + "\",\"" + other.getId() + "\"]")
                .getAsJsonArray("orderInstanceVOs");
        assertEquals("Kung Pao Chicken", names.get(0).getAsJsonObject().getAsJsonArray("instances").get(0).getAsString());
        assertEquals("Beef Noodles", names.get(1).getAsJsonObject().getAsJsonArray("instances").get(0).getAsString());
    }

    /**
     * Returns part of a dish, changes counts and price of sent dishes, and returns a whole dish,
     * checking the fee after each step.
     */
    @Test
    public void returnADishAndChangeItsNumberAndPrice() throws Exception {
        String orderId = open(newSeat(), 2).getId();
        Instance chicken = sent(orderId, CHICKEN, 3);
        // Returning 1 of 3 chickens leaves 2 and a fee of 2 x 38 = 76, and stores one cancelled
        // row for the returned part.
        assertTrue(ipad("CANCELINSTANCE", "instanceId", chicken.getId(), "buyNumber", "1", "accountNumber", "1", "memo", "cold")
                .get("success").getAsBoolean());
        assertEquals(2.0, instance(chicken.getId()).getNum(), 0);
        assertEquals(76.0, instance(chicken.getId()).getFee(), 0.001);
        assertEquals(1, cancelled(orderId).size());

        // Only the charged number changes here: fee becomes 1.5 x 38 = 57.
        assertTrue(ipad("EDITINSTACENUMBER", "instanceId", chicken.getId(), "accountNumber", "1.5").get("success").getAsBoolean());
        assertEquals(57.0, instance(chicken.getId()).getFee(), 0.001);

        Instance noodle = sent(orderId, NOODLE, 1);
        // Setting the noodle to 2 gives 2 x 22 = 44, and returning both marks the row cancelled.
        mobile("1103", "instanceId", noodle.getId(), "buyNumber", "2", "accountNumber", "2", "operatorId", WAITER);
        assertEquals(44.0, instance(noodle.getId()).getFee(), 0.001);
        mobile("1102", "instanceId", noodle.getId(), "buyNumber", "2", "accountNumber", "2", "memo", "wrong", "operatorId", WAITER);
        assertEquals(Instance.STATUS_CANCEL, instance(noodle.getId()).getStatus());

        Instance tea = dish(orderId, TEA, 1);
        // Tea raised to 2 with a taste gives 2 x 8 = 16.
        mobile("1104", "instanceId", tea.getId(), "number", "2", "accountNumber", "2", "taste", "hot", "isLimit", "false",
                "isGiving", "false", "operatorId", WAITER);
        assertEquals("hot", instance(tea.getId()).getTaste());
        assertEquals(16.0, instance(tea.getId()).getFee(), 0.001);

        String self = json(mobile("1107", "orderId", orderId, "name", "fruit", "buyNum", "1", "buyUnit", "plate", "price", "12",
                "kindMenuId", "sample-kind-hot", "operatorId", WAITER)).get("id").getAsString();
        // The custom dish is confirmed with its current version before its price is changed, so
        // the change acts on a confirmed row; the new price 10 for 1 plate gives fee 10.
        orders.confirmInstances(new String[] {self}, new Integer[] {instance(self).getLastVer()}, WAITER);
        mobile("1106", "instanceId", self, "newPrice", "10", "memo", "regular", "operatorId", WAITER);
        assertEquals(10.0, instance(self).getFee(), 0.001);
    }

    /**
     * Moves an order to a new seat, merges a second order into it, then merges a third order from
     * the same seat, checking people counts and seat status.
     */
    @Test
    public void moveAnOrderAndMergeOrders() throws Exception {
        String first = newSeat();
        String second = newSeat();
        Order a = open(first, 2);
        Order b = open(second, 3);
        Order c = open(second, 1);
        Instance tea = sent(b.getId(), TEA, 1);

        String moved = newSeat();
        // The moved order takes its new seat, the old seat empties and the new one opens.
        assertTrue(ipad("CHANGEORDER", "orderId", a.getId(), "targetSeat", moved).get("success").getAsBoolean());
        assertEquals(moved, order(a.getId()).getSeatId());
        assertEquals(SeatStatus.STATUS_EMPTY, seatStatus(first).getStatus());
        assertEquals(SeatStatus.STATUS_OPEN, seatStatus(moved).getStatus());

        // The merged order gets merge status, its tea moves to the target, and people add up: 2 +
        // 3 = 5.
        assertTrue(ipad("MERGEORDER", "soruceOrderId", b.getId(), "targetOrderId", a.getId()).get("success").getAsBoolean());
        assertEquals(Order.STATUS_MERGE, order(b.getId()).getStatus());
        assertEquals(a.getId(), instance(tea.getId()).getOrderId());
        assertEquals(Integer.valueOf(5), order(a.getId()).getPeopleCount());

        // Order ids go in as one string joined by "|"; merging c adds its 1 person, making 6, and
        // the second seat empties because both its orders are now gone.
        assertTrue(ipad("MERGESEATORDERS", "orderIds", a.getId() + "|" + c.getId()).get("success").getAsBoolean());
        assertEquals(Order.STATUS_MERGE, order(c.getId()).getStatus());
        assertEquals(Integer.valueOf(6), order(a.getId()).getPeopleCount());
        assertEquals(SeatStatus.STATUS_EMPTY, seatStatus(second).getStatus());
        assertEquals(Integer.valueOf(6), seatStatus(moved).getPeopleCount());
    }

    /**
     * Marks an order and its dishes as waiting, then hurries the order and each dish, counting the
     * urgency print bills made.
     */
    @Test
    public void hurryTheKitchen() throws Exception {
        Order order = open(newSeat(), 2);
        order.setIsWait(Base.TRUE);
        // The wait flag only reaches the order once it is saved through updateOrder.
        seats.updateOrder(order, WAITER);
        Instance chicken = dish(order.getId(), CHICKEN, 1);
        Instance noodle = dish(order.getId(), NOODLE, 1);
        orders.waitInstances(new String[] {chicken.getId(), noodle.getId()},
                new Integer[] {chicken.getLastVer(), noodle.getLastVer()});
        orders.confirmOrder(order.getId(), WAITER);
        assertEquals(Base.TRUE, instance(chicken.getId()).getIsWait());

        // Hurrying the order clears its wait flag and writes one ORDER_URGENCY print bill.
        mobile("1004", "orderId", order.getId(), "operatorId", WAITER);
        assertEquals(Base.FALSE, order(order.getId()).getIsWait());
        assertEquals(1, printBills(order.getId(), PrintBill.ORDER_URGENCY).size());

        // One dish is hurried alone and one as a JSON id list; both clear their flag and together
        // make two INSTANCE_URGENCY bills.
        mobile("1109", "instanceId", chicken.getId(), "operatorId", WAITER);
        mobile("1105", "instanceIds", "[\"" + noodle.getId() + "\"]", "operatorId", WAITER);
        assertEquals(Base.FALSE, instance(chicken.getId()).getIsWait());
        assertEquals(Base.FALSE, instance(noodle.getId()).getIsWait());
        assertEquals(2, printBills(order.getId(), PrintBill.INSTANCE_URGENCY).size());
    }

    /**
     * Linear search for a child dish's id by menu id; an AssertionError names the missing menu id
     * instead of failing later on a null.
     */
    private static String childOf(JsonArray children, String menuId) {
        for (int i = 0; i < children.size(); i++) {
            if (menuId.equals(children.get(i).getAsJsonObject().get("menuId").getAsString())) {
                return children.get(i).getAsJsonObject().get("id").getAsString();
            }
        }
        throw new AssertionError("no child " + menuId);
    }

    /**
     * Returns the first dish of the order whose menu id matches, from the same getInstances call
     * the tests use for counts.
     */
    private Instance find(String orderId, String menuId) {
        for (Instance instance : orders.getInstances(orderId, Base.FALSE)) {
            if (menuId.equals(instance.getMenuId())) {
                return instance;
            }
        }
        throw new AssertionError("no dish " + menuId);
    }

    /**
     * Queries the dish table directly by order id and cancel status, so it also finds the rows
     * split off by a partial return.
     */
    private List<Instance> cancelled(String orderId) {
        QueryBuilder builder = new QueryBuilder();
        builder.eq("ORDERID", orderId);
        builder.eq("STATUS", Instance.STATUS_CANCEL);
        return base.query(Instance.class, builder);
    }

    /**
     * Queries the print bills of one order with the given action code, such as ORDER_URGENCY or
     * INSTANCE_URGENCY.
     */
    private List<PrintBill> printBills(String orderId, Short action) {
        QueryBuilder builder = new QueryBuilder();
        builder.eq("ORDERID", orderId);
        builder.eq("ACTION", action);
        return base.query(PrintBill.class, builder);
    }
}
