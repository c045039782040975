/*
 * Checks the rules the order jobs rest on by calling the seat, order, suit, stock balance and
 * book-order services directly, with a few phone and iPad calls, and reading stored rows back. The
 * rules shown are: seat status and counts follow the orders on a seat, order codes run in turn,
 * stale lastVer values are refused, dish fees follow quantity, make, spec, gifts and merges, stock
 * balances refuse sold-out dishes, and dishes can be moved or merged across orders. Helpers at the
 * end build unsaved soup dishes, read a menu's balance and wrap calls that must be refused.
 */
package com.elnolin.eatery.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elnolin.bo.Base;
import com.elnolin.eatery.menu.bo.Menu;
import com.elnolin.eatery.menu.bo.MenuBalance;
import com.elnolin.eatery.server.IBookOrderService;
import com.elnolin.eatery.server.IMenuBalanceService;
import com.elnolin.eatery.system.bo.ConfigItem;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.SeatStatus;
import com.elnolin.query.QueryBuilder;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

/** The rules the order jobs rest on, through the exported services. */
public class OrderRulesTest extends OrderTestBase {

    /**
     * Two orders share one seat; the seat's counts follow as one is cancelled, the seat is
     * cleaned, and the other is cancelled.
     */
    @Test
    public void seatStatusFollowsItsOrders() throws Exception {
        String seat = newSeat();
        Order first = open(seat, 2);
        String second = json(mobile("1002", "order", "{\"seatId\":\"" + seat + "\",\"peopleCount\":3}",
                "bookType", "1", "operatorId", WAITER)).get("id").getAsString();
        assertEquals(SeatStatus.STATUS_OPEN, seatStatus(seat).getStatus());
        // Two orders on the seat give orderNum 2 and 2 + 3 = 5 people, and the clean call 1009 is
        // refused while the seat is open.
        assertEquals(Integer.valueOf(2), seatStatus(seat).getOrderNum());
        assertEquals(Integer.valueOf(5), seatStatus(seat).getPeopleCount());
        assertTrue(mobile("1009", "seatId", seat).contains("开桌状态不能清台"));

        mobile("1005", "orderId", first.getId(), "operatorId", WAITER, "memo", "gone");
        assertEquals(Order.STATUS_CANCEL, order(first.getId()).getStatus());
        // Cancelling one of the two orders leaves the seat in used status with only the other
        // order's 3 people.
        assertEquals(SeatStatus.STATUS_USED, seatStatus(seat).getStatus());
        assertEquals(Integer.valueOf(3), seatStatus(seat).getPeopleCount());

        JsonObject cleaned = json(mobile("1009", "seatId", seat));
        assertEquals(SeatStatus.STATUS_EMPTY.intValue(), cleaned.get("status").getAsInt());
        assertEquals(0, cleaned.get("orderNum").getAsInt());
        // Cancelling the last order after the clean still leaves the seat empty.
        seats.cancelOrder(second, order(second).getLastVer(), "gone", WAITER);
        assertEquals(SeatStatus.STATUS_EMPTY, seatStatus(seat).getStatus());
    }

    /**
     * Checks that order codes run on by one and that the inner code is set once, by the first sent
     * dish.
     */
    @Test
    public void ordersTakeCodesInTurnAndAnInnerCodeWhenFirstSent() {
        Order first = open(newSeat(), 1);
        Order second = open(newSeat(), 1);
        // This holds only if no other order is opened between the two calls.
        assertEquals(first.getCode() + 1, second.getCode().intValue());
        assertNull(order(first.getId()).getInnerCode());
        sent(first.getId(), TEA, 1);
        String inner = order(first.getId()).getInnerCode();
        assertNotNull(inner);
        sent(first.getId(), CHICKEN, 1);
        // A later sent dish keeps the inner code from the first.
        assertEquals(inner, order(first.getId()).getInnerCode());
    }

    /**
     * Editing an order onto another seat moves its people and order count there and takes the area
     * of the new seat.
     */
    @Test
    public void editingAnOrderOntoAnotherSeatMovesItsPeople() throws Exception {
        String from = newSeat();
        String to = newSeat();
        Order order = open(from, 2);
        JsonObject edited = json(mobile("1007", "orderId", order.getId(), "seatId", to, "peopleNum", "4",
                "memo", "quiet", "isWait", "0", "isPrint", "1", "operatorId", WAITER));
        assertEquals(to, edited.get("seatId").getAsString());
        assertEquals("sample-area-hall", order(order.getId()).getAreaId());
        assertEquals(Integer.valueOf(0), seatStatus(from).getPeopleCount());
        assertEquals(Integer.valueOf(0), seatStatus(from).getOrderNum());
        assertEquals(Integer.valueOf(4), seatStatus(to).getPeopleCount());
        assertEquals(Integer.valueOf(1), seatStatus(to).getOrderNum());
    }

    /**
     * Each change is sent with lastVer one off the current value and must throw with its own key;
     * the checks after the refusals show the rows unchanged.
     */
    @Test
    public void staleVersionsAreRefused() {
        Order order = open(newSeat(), 2);
        refused("MULTI_000518", () -> seats.cancelOrder(order.getId(), order.getLastVer() + 1, "x", WAITER));
        assertEquals(Order.STATUS_COMMON, order(order.getId()).getStatus());

        Instance waiting = dish(order.getId(), TEA, 1);
        // An unsent dish is checked with key MULTI_000862, while the price and number changes of a
        // sent dish below use MULTI_000876 and MULTI_000518.
        refused("MULTI_000862", () -> orders.updateInstanceDetail(waiting.getId(), 2.0, 2.0, null, null, null, null,
                waiting.getLastVer() + 1, false, WAITER));
        Instance sent = sent(order.getId(), CHICKEN, 1);
        refused("MULTI_000876", () -> orders.editInstancePrice(sent.getId(), 1.0, null, sent.getLastVer() - 1, WAITER));
        refused("MULTI_000518", () -> orders.editInstaceNumber(sent.getId(), 2.0, 2.0, sent.getLastVer() - 1, WAITER));
        assertEquals(1.0, instance(sent.getId()).getNum(), 0);

        Instance suit = suits.addSuit(order.getId(), LUNCH_SET, 1.0, null, false, false, WAITER, WAITER);
        // A set menu change with an old version is refused with MULTI_000843.
        refused("MULTI_000843", () -> suits.updateSuitWithName(suit.getId(), null, 2.0, null, null, null, suit.getLastVer() - 1,
                false, WAITER, WAITER));
    }

    /**
     * Checks dish fees against quantity, make and spec, a partial return, a gift, and a repeat
     * order of a dish already sent.
     */
    @Test
    public void dishTotalsFollowQuantityMakeSpecAndMerges() {
        String orderId = open(newSeat(), 2).getId();
        Instance noodle = new Instance();
        noodle.setOrderId(orderId);
        noodle.setMenuId(NOODLE);
        noodle.setNum(2.0);
        noodle.setAccountNum(2.0);
        noodle.setMakeId("sample-make-extra");
        noodle.setSpecDetailId("sample-specdetail-large");
        String id = orders.addInstance(noodle, false, WAITER);
        assertEquals(22.88, instance(id).getPrice(), 0.001);
        // Cancelling 1 of the 2 noodles then leaves 22.88 + 5 = 27.88.
        assertEquals(55.76, instance(id).getFee(), 0.001); // 2 x 22.88 + 2 x 5 for the extra portion
        orders.confirmInstances(new String[] {id}, new Integer[] {instance(id).getLastVer()}, WAITER);
        orders.cancelInstance(id, 1.0, 1.0, instance(id).getLastVer(), "too much", WAITER);
        assertEquals(27.88, instance(id).getFee(), 0.001);

        Instance tea = new Instance();
        tea.setOrderId(orderId);
        tea.setMenuId(TEA);
        tea.setNum(1.0);
        tea.setAccountNum(1.0);
        // A gift keeps the menu price as original price but charges nothing.
        Instance given = instance(orders.addGiveInstance(tea, false, WAITER));
        assertEquals(0.0, given.getFee(), 0);
        assertEquals(8.0, given.getOriginalPrice(), 0);

        // the same dish ordered again joins the row already sent
        Instance first = sent(orderId, CHICKEN, 1);
        // The second chicken row is marked invalid and its 2 join the first: 3 x 38 = 114.
        Instance again = sent(orderId, CHICKEN, 2);
        assertEquals(Base.FALSE, again.getIsValid());
        assertEquals(3.0, instance(first.getId()).getNum(), 0);
        assertEquals(114.0, instance(first.getId()).getFee(), 0.001);
    }

    /**
     * Adds a soup to the menu with a stock balance of 1 and shows a second portion is refused once
     * the balance runs out.
     */
    @Test
    public void soldOutDishesAreRefused() {
        Menu soup = new Menu();
        soup.setName("Soup");
        soup.setKindMenuId("sample-kind-hot");
        soup.setPrice(10.0);
        soup.setBuyAccount("bowl");
        soup.setIsRatio(Base.TRUE);
        String menuId = base.save(soup).getId();
        IMenuBalanceService balances = context.getBean("menuBalanceServiceImpl", IMenuBalanceService.class);
        String orderId = open(newSeat(), 2).getId();

        balances.saveOrUpdate(menuId, 1.0, MenuBalance.BALANCE_MODE_BY_AUTO);
        // The first add takes the balance from 1 to 0, so the second add is refused with
        // MULTI_000609.
        orders.addInstance(soupFor(orderId, menuId), true, WAITER);
        assertEquals(0.0, balance(menuId).getBalanceNum(), 0);
        refused("MULTI_000609", () -> orders.addInstance(soupFor(orderId, menuId), true, WAITER));

        balances.saveOrUpdate(menuId, 5.0, MenuBalance.BALANCE_MODE_BY_HANDLER);
        // Even after the balance is set to 5 in handler mode the add is refused, and the order
        // still holds only the first soup.
        refused("MULTI_000609", () -> orders.addInstance(soupFor(orderId, menuId), true, WAITER));
        assertEquals(1, orders.getInstances(orderId, Base.FALSE).size());
    }

    /**
     * Puts a stocked soup into a set, returns it after confirming, then grows the set, checking
     * the stock balance stays at 10 throughout.
     */
    @Test
    public void aReturnedSetChildTakesNoStockWhenTheSetGrows() {
        Menu soup = new Menu();
        soup.setName("Set soup");
        soup.setCode("S902");
        soup.setKindMenuId("sample-kind-hot");
        soup.setPrice(10.0);
        soup.setBuyAccount("bowl");
        soup.setIsRatio(Base.TRUE);
        String menuId = base.save(soup).getId();
        context.getBean("menuBalanceServiceImpl", IMenuBalanceService.class).saveOrUpdate(menuId, 10.0,
                MenuBalance.BALANCE_MODE_BY_AUTO);
        String orderId = open(newSeat(), 2).getId();
        Instance suit = suits.addSuit(orderId, LUNCH_SET, 1.0, null, false, false, WAITER, WAITER);
        // The soup child is added before the set is confirmed; after its return the balance reads
        // the full 10.
        Instance child = suits.addChildInstance(suit.getId(), menuId, 1.0, 1.0, null, null, null, null, false, WAITER, WAITER);
        orders.confirmInstances(new String[] {suit.getId()}, new Integer[] {instance(suit.getId()).getLastVer()}, WAITER);
        suits.removeChildInstance(child.getId(), 1.0, 1.0, instance(child.getId()).getLastVer(), WAITER);
        assertEquals(Instance.STATUS_CANCEL, instance(child.getId()).getStatus());
        assertEquals(10.0, balance(menuId).getBalanceNum(), 0.001);

        // Growing the set to 2 must not count the cancelled child again, so the balance stays 10.
        suits.updateSuitWithName(suit.getId(), null, 2.0, null, null, null, instance(suit.getId()).getLastVer(), false,
                WAITER, WAITER);
        assertEquals(10.0, balance(menuId).getBalanceNum(), 0.001);
    }

    /**
     * Moves part of a sent dish to another order twice, then shows an uneven count and an unknown
     * target are refused.
     */
    @Test
    public void movingDishesToAnotherOrder() {
        String source = open(newSeat(), 2).getId();
        String dest = open(newSeat(), 2).getId();
        Instance chicken = sent(source, CHICKEN, 3);
        // The arrays run in parallel: dish ids, numbers, charged numbers and versions, one slot
        // per dish.
        seats.transInstances(source, new String[] {chicken.getId()}, new Double[] {1.0}, new Double[] {1.0},
                new Integer[] {instance(chicken.getId()).getLastVer()}, dest, WAITER);
        // Moving 1 of 3 chickens leaves 2 at the source and one row costing 38 at the target.
        assertEquals(2.0, instance(chicken.getId()).getNum(), 0);
        List<Instance> moved = orders.getInstances(dest, Base.FALSE);
        assertEquals(1, moved.size());
        assertEquals(38.0, moved.get(0).getFee(), 0.001);

        // A second move joins the row already at the target, which now holds 2.
        seats.transInstances(source, new String[] {chicken.getId()}, new Double[] {1.0}, new Double[] {1.0},
                new Integer[] {instance(chicken.getId()).getLastVer()}, dest, WAITER);
        assertEquals(1, orders.getInstances(dest, Base.FALSE).size());
        assertEquals(2.0, instance(moved.get(0).getId()).getNum(), 0);

        // A charged number of 0.5 against a number of 1 is refused with MULTI_000866, and an
        // unknown target order with MULTI_000867.
        refused("MULTI_000866", () -> seats.transInstances(source, new String[] {chicken.getId()}, new Double[] {1.0},
                new Double[] {0.5}, new Integer[] {instance(chicken.getId()).getLastVer()}, dest, WAITER));
        refused("MULTI_000867", () -> seats.transInstances(source, new String[] {chicken.getId()}, new Double[] {1.0},
                new Double[] {1.0}, new Integer[] {0}, "no-such-order", WAITER));
    }

    /**
     * Merges an order holding a confirmed set and an unsent dish into another order, then shows a
     * cancelled order can no longer take a merge.
     */
    @Test
    public void mergingMovesEveryDishAndRetiresTheSource() throws Exception {
        String seat = newSeat();
        Order source = open(seat, 2);
        Order dest = open(newSeat(), 1);
        Instance suit = suits.addSuit(source.getId(), LUNCH_SET, 1.0, null, false, false, WAITER, WAITER);
        orders.confirmInstances(new String[] {suit.getId()}, new Integer[] {instance(suit.getId()).getLastVer()}, WAITER);
        Instance waiting = dish(source.getId(), TEA, 1);

        assertEquals("\"TRUE\"", mobile("1006", "soruceOrderId", source.getId(), "targetOrderId", dest.getId(),
                "operatorId", WAITER));
        Order retired = order(source.getId());
        assertEquals(Order.STATUS_MERGE, retired.getStatus());
        assertEquals(Base.FALSE, retired.getIsValid());
        // People add up to 2 + 1 = 3, and the target gets an inner code from the moved dishes.
        assertEquals(Integer.valueOf(3), order(dest.getId()).getPeopleCount());
        assertNotNull(order(dest.getId()).getInnerCode());
        assertEquals(dest.getId(), instance(waiting.getId()).getOrderId());
        QueryBuilder children = new QueryBuilder();
        children.eq("PARENTID", suit.getId());
        // Every child of the set moves with it, not only the set row.
        for (Instance child : base.query(Instance.class, children)) {
            assertEquals(dest.getId(), child.getOrderId());
        }
        assertEquals(SeatStatus.STATUS_EMPTY, seatStatus(seat).getStatus());

        seats.cancelOrder(dest.getId(), order(dest.getId()).getLastVer(), "x", WAITER);
        // open runs inside the lambda, so a new order on the freed seat is made first and the
        // merge into the cancelled order is refused with MULTI_000846.
        refused("MULTI_000846", () -> seats.mergeOrder(open(seat, 1).getId(), dest.getId(), WAITER));
    }

    /**
     * A lunch set costs 46 (member price 42); adding a noodle child through CHANGESUIT raises it
     * to 46 + 22 = 68 and keeps every row in normal status.
     */
    @Test
    public void setMenuChildrenKeepTheSetPriceAndLimit() throws Exception {
        String orderId = open(newSeat(), 2).getId();
        Instance suit = suits.addSuit(orderId, LUNCH_SET, 1.0, null, false, false, WAITER, WAITER);
        assertEquals(46.0, instance(suit.getId()).getPrice(), 0.001);
        assertEquals(42.0, instance(suit.getId()).getMemberPrice(), 0.001);

        // the third child fills the set, a fourth is refused
        JsonObject changed = ipad("CHANGESUIT", "suitInstance", "{\"id\":\"" + suit.getId() + "\",\"orderId\":\"" + orderId
                + "\",\"price\":46.0}", "instance", "[{\"isValid\":1,\"menuId\":\"" + NOODLE + "\",\"num\":1,\"accountNum\":1}]");
        assertTrue(changed.toString(), changed.get("success").getAsBoolean());
        Instance full = instance(suit.getId());
        assertEquals(68.0, full.getPrice(), 0.001);
        assertEquals(Instance.STATUS_NORMAL, full.getStatus());
        for (Instance child : suits.getInstanceDetails(orderId, suit.getId())) {
            assertEquals(Instance.STATUS_NORMAL, child.getStatus());
        }
        refused("MULTI_000730", () -> suits.addChildInstance(suit.getId(), TEA, 1.0, 1.0, null, null, null, null, false,
                WAITER, WAITER));
    }

    /**
     * Putting a set on wait also marks each of its 2 children as waiting.
     */
    @Test
    public void waitingASetMenuHoldsItsChildren() {
        String orderId = open(newSeat(), 2).getId();
        Instance suit = suits.addSuit(orderId, LUNCH_SET, 1.0, null, false, false, WAITER, WAITER);
        orders.waitInstances(new String[] {suit.getId()}, new Integer[] {instance(suit.getId()).getLastVer()});
        assertEquals(Base.TRUE, instance(suit.getId()).getIsWait());
        Instance[] children = suits.getInstanceDetails(orderId, suit.getId());
        assertEquals(2, children.length);
        for (Instance child : children) {
            assertEquals(Base.TRUE, child.getIsWait());
        }
    }

    /**
     * A multi-booking order needs a book id, and dishes booked on it take the booked price instead
     * of the menu price.
     */
    @Test
    public void bookedMenuDishesTakeTheBookedPrice() throws Exception {
        Order order = new Order();
        order.setSeatId(newSeat());
        order.setPeopleCount(8);
        refused("MULTI_000842", () -> seats.creatOrder(order, WAITER, ConfigItem.BOOK_TYPE_MULTI));
        order.setBookId("sample-book-banquet");
        String orderId = seats.creatOrder(order, WAITER, ConfigItem.BOOK_TYPE_MULTI).getId();

        // The chicken carries a booked-menu id and bookType 2, so it costs 30 each, not 38: fee 2
        // x 30 = 60.
        JsonObject result = ipad("DC", "order", "{\"id\":\"" + orderId + "\"}", "instance", "[{\"id\":\"b-1\",\"kind\":1,\"menuId\":\""
                + CHICKEN + "\",\"bookMenuId\":\"sample-bookmenu-chicken\",\"num\":2,\"accountNum\":2,\"workerId\":\"" + WAITER
                + "\"}]", "offLineId", "pad-" + orderId, "bookType", "2");
        assertTrue(result.toString(), result.get("success").getAsBoolean());
        Instance booked = orders.getInstances(orderId, Base.FALSE).get(0);
        assertEquals(30.0, booked.getPrice(), 0);
        assertEquals(60.0, booked.getFee(), 0.001);

        Instance gift = new Instance();
        gift.setOrderId(orderId);
        gift.setMenuId(CHICKEN);
        gift.setBookMenuId("sample-bookmenu-chicken");
        gift.setNum(1.0);
        gift.setAccountNum(1.0);
        context.getBean("bookOrderServiceImpl", IBookOrderService.class).addGiveInstance(gift, false, WAITER);
        // The id is read from gift itself, not from a return value, and the booked gift is charged
        // nothing.
        assertEquals(0.0, instance(gift.getId()).getFee(), 0);
    }

    /**
     * Builds a fresh unsaved dish on each call, so every add works on a new row.
     */
    private static Instance soupFor(String orderId, String menuId) {
        Instance soup = new Instance();
        soup.setOrderId(orderId);
        soup.setMenuId(menuId);
        soup.setNum(1.0);
        soup.setAccountNum(1.0);
        return soup;
    }

    /**
     * Returns the first balance row stored for the menu, and get(0) throws when none exists.
     */
    private MenuBalance balance(String menuId) {
        QueryBuilder builder = new QueryBuilder();
        builder.eq("MENUID", menuId);
        return base.query(MenuBalance.class, builder).get(0);
    }

    /**
     * Passes only when the call throws a RuntimeException whose message holds the key;
     * String.valueOf turns a null message into "null", which fails the check instead of throwing.
     * fail throws an Error, so it is never caught by the catch above.
     */
    private static void refused(String key, Runnable call) {
        try {
            call.run();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage(), String.valueOf(e.getMessage()).contains(key));
            return;
        }
        fail("not refused: " + key);
    }
}
