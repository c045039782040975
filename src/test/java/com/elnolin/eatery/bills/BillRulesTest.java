/*
 * Checks the money rules a cashier's work depends on, each test on fresh bills from BillTestBase,
 * where a dinner is two chicken at 38 and two tea at 8, so 76 + 16 = 92. The tests cover ratio
 * limits per user, discount plans, the VIP room's service charge and minimum spend, change and
 * owing limits, remote and local card payments with points and undo, and the freeze that blocks
 * changes to settled bills. Most refusals are checked through `refused`, which matches an error
 * key inside the exception message.
 */
package com.elnolin.eatery.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elnolin.bo.Base;
import com.elnolin.card.bo.Card;
import com.elnolin.eatery.pay.bo.PayDetail;
import com.elnolin.eatery.pay.bo.SpecialFee;
import com.elnolin.eatery.security.bo.ExtraAction;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.security.bo.UserExtraAction;
import com.elnolin.eatery.server.IOrderService;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.TotalPay;
import com.elnolin.query.QueryBuilder;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;

/** The money rules the cashier's jobs rest on: ratios, plans, fees, totals, card balances, freezing. */
public class BillRulesTest extends BillTestBase {

    /**
     * Card entity id the local-card calls use, as opposed to CARD_ENTITY for the remote card
     * service.
     */
    static final String LOCAL = "0";
    static final String LOCAL_CARD = "sample-local-card-1";

    /**
     * Passes only if the call throws an exception whose message contains key; a call that returns
     * normally reaches `fail`, whose AssertionError is an Error, so the catch below does not
     * swallow it.
     */
    static void refused(String key, Callable<?> call) {
        try {
            call.call();
            fail("expected " + key);
        } catch (Exception e) {
            // String.valueOf turns a null message into "null", so a message-less exception fails
            // the assertion instead of throwing a NullPointerException.
            assertTrue(e.getMessage(), String.valueOf(e.getMessage()).contains(key));
        }
    }

    /**
     * Whole-bill ratio as the given user; force decides whether dishes that are never discounted,
     * such as the tea, are also reduced.
     */
    private void ratio(String tp, double ratio, boolean force, String user) {
        account.calculateAll(tp, ratio, force, false, false, "test", user);
    }

    @Test
    public void ratiosNeedPermissionAndSpareUndiscountedDishes() throws Exception {
        final String tp = dinner().getTotalpayId();
        // A ratio of -1 and one of 1000 are refused with different keys even for the supervisor,
        // before any permission is looked at.
        refused("MULTI_000840", () -> { ratio(tp, -1, false, ADMIN); return null; });
        refused("MULTI_000841", () -> { ratio(tp, 1000, false, ADMIN); return null; });
        // The cashier's own floor is 90 (0002), so 90 passes and 89 is refused just below.
        ratio(tp, 90, false, CASHIER);
        refused("MULTI_000971", () -> { ratio(tp, 89, false, CASHIER); return null; });
        // forcing needs 0003, which the cashier lacks (so it defaults to 100)
        refused("MULTI_000968", () -> { ratio(tp, 95, true, CASHIER); return null; });
        // The supervisor's unforced floor is 50 and the forced floor is 30, so 49 and a forced 29
        // are each one below.
        refused("MULTI_000971", () -> { ratio(tp, 49, false, ADMIN); return null; });
        refused("MULTI_000968", () -> { ratio(tp, 29, true, ADMIN); return null; });
        ratio(tp, 60, false, ADMIN);
        // Unforced 60 reduces only the chicken: 76 * 0.6 + 16 = 61.6.
        assertEquals(76 * 0.6 + 16, finalAmount(tp), 0.001);
        ratio(tp, 60, true, ADMIN);
        // Forced 60 reaches the tea too: 92 * 0.6 = 55.2, and the bill keeps the ratio 60.
        assertEquals(92 * 0.6, finalAmount(tp), 0.001);
        assertEquals(60.0, totalPay(tp).getRatio(), 0.001);
    }

    @Test
    public void discountPlansByKindAndAuthority() throws Exception {
        final String tp = dinner().getTotalpayId();
        // The cashier may not apply the VIP plan; only the supervisor may.
        refused("MULTI_000969", () -> {
            account.calculateByDiscountPlan(tp, "sample-discount-vip", false, false, "vip", CASHIER);
            return null;
        });
        // An unknown plan id is refused with its own key, even for the supervisor.
        refused("MULTI_000665", () -> {
            account.calculateByDiscountPlan(tp, "no-such-plan", false, false, "x", ADMIN);
            return null;
        });
        // VIP discounts everything at 60, but its drinks detail keeps tea at 100
        account.calculateByDiscountPlan(tp, "sample-discount-vip", false, false, "vip", ADMIN);
        assertEquals(76 * 0.6 + 16, finalAmount(tp), 0.001);
        // a forced ratio reaches the tea; the staff plan puts dishes not for discount back to full price
        ratio(tp, 50, true, ADMIN);
        // Forced 50 on the whole bill: 92 * 0.5 = 46, tea included.
        assertEquals(46.0, finalAmount(tp), 0.001);
        // The cashier may use the staff plan, and it replaces the forced ratio: 76 * 0.8 + 16 =
        // 76.8, with the plan id stored on the bill.
        account.calculateByDiscountPlan(tp, "sample-discount-staff", false, false, "staff", CASHIER);
        assertEquals(76 * 0.8 + 16, finalAmount(tp), 0.001);
        assertEquals("sample-discount-staff", totalPay(tp).getDiscountPlanId());
        assertTrue(account.checkHasDiscountPlanPermission("ADMIN", "admin", "sample-discount-vip").isSuccess());
    }

    @Test
    public void feePlanServiceChargeAndMinimumConsumption() throws Exception {
        // VIP rooms: service 10% of the dishes, 3 a head, at least 200
        Order order = dinner(seat("sample-area-vip"), 3);
        String tp = order.getTotalpayId();
        // 10% of the 92 in dishes is 9.2, plus 3 a head for 3 people, giving 18.2; the final
        // amount is lifted to the 200 minimum.
        assertEquals(18.2, account.getServiceBillVO(tp).getAgioServiceCharge(), 0.001);
        assertEquals(200.0, finalAmount(tp), 0.001);
        TotalPay bill = totalPay(tp);
        // Turning on the service-fee ratio makes the next whole-bill ratio apply to the service
        // charge too.
        bill.setIsServiceFeeRatio(Base.TRUE);
        base.update(bill);
        // Unforced 50 halves only the chicken: 76 * 0.5 + 16 = 54.
        ratio(tp, 50, false, ADMIN);
        // the service charge follows the whole-bill ratio: 10% of 54, and 9 at half
        assertEquals(5.4 + 4.5, account.getServiceBillVO(tp).getAgioServiceCharge(), 0.001);
        // 54 + 9.9 = 63.9 is still under the minimum, so the bill stays at 200.
        assertEquals(200.0, finalAmount(tp), 0.001);
        settle(tp, 200);
        QueryBuilder qb = new QueryBuilder();
        qb.eq("TOTALPAYID", tp);
        qb.eq("ISVALID", Base.TRUE);
        Map<Short, Double> fees = new HashMap<Short, Double>();
        // Special fees are summed per kind, since a kind may have more than one valid row.
        for (SpecialFee fee : base.query(SpecialFee.class, qb)) {
            fees.put(fee.getKind(), (fees.containsKey(fee.getKind()) ? fees.get(fee.getKind()) : 0) + fee.getFee());
        }
        assertEquals(9.9, fees.get(SpecialFee.KIND_FEE), 0.001);
        // The minimum-spend fee makes up the gap: 200 - 54 - 9.9 = 136.1.
        assertEquals(200 - 54 - 9.9, fees.get(SpecialFee.KIND_LEAST), 0.001);
        assertEquals(200.0, totalPay(tp).getResultAmount(), 0.001);
        assertEquals(200.0, totalPay(tp).getDiscountAmount(), 0.001);
    }

    @Test
    public void totalsChangeAndOwingLimits() throws Exception {
        final String tp = dinner().getTotalpayId();
        // Paying 100 on a 92 bill records 100 received and 92 as the bill amount, and the extra 8
        // is stored as a KIND_PL special fee.
        settle(tp, 100);
        TotalPay paid = totalPay(tp);
        assertEquals(100.0, paid.getRecieveAmount(), 0.001);
        assertEquals(92.0, paid.getDiscountAmount(), 0.001);
        QueryBuilder qb = new QueryBuilder();
        qb.eq("TOTALPAYID", tp);
        qb.eq("KIND", SpecialFee.KIND_PL);
        assertEquals(8.0, base.query(SpecialFee.class, qb).get(0).getFee(), 0.001);
        // the supervisor may leave up to 20 owing (0006), the cashier nothing
        final String owing = dinner().getTotalpayId();
        // The cashier may leave nothing owing, so 91 of 92 is refused; the supervisor may leave up
        // to 20, so 71 (21 owing) is refused and 75 (17 owing) settles.
        refused("MULTI_000681", () -> { payOnce(owing, 91, CASHIER); return null; });
        refused("MULTI_000681", () -> { payOnce(owing, 71, ADMIN); return null; });
        payOnce(owing, 75, ADMIN);
        assertEquals(TotalPay.STATUS_END, totalPay(owing).getStatus());
        assertEquals(75.0, totalPay(owing).getRecieveAmount(), 0.001);
        // 0005 = 0: owing is not limited
        User free = new User();
        free.setName("no limit");
        free.setUserName("NOLIMIT");
        free = base.save(free);
        ExtraAction limit = new ExtraAction();
        limit.setCode("0005");
        UserExtraAction off = new UserExtraAction();
        off.setUserId(free.getId());
        off.setExtraActionId(base.save(limit).getId());
        off.setValue("0");
        base.save(off);
        String unpaid = dinner().getTotalpayId();
        payOnce(unpaid, 1, free.getId());
        assertEquals(TotalPay.STATUS_END, totalPay(unpaid).getStatus());
    }

    /**
     * Like `settle`, but with the paying user chosen by the caller, which the owing limits depend
     * on.
     */
    private void payOnce(String tp, double cash, String user) {
        account.payOnce(tp, pay(CASH, cash), new PayDetail[0], null, 0D, false, null, new Date(), user);
    }

    @Test
    public void remoteCardBalanceAndPoints() throws Exception {
        final String tp = dinner().getTotalpayId();
        // Each refusal stores nothing: one card is not in normal status, one has a balance below
        // 90, and a card pay without a card gives MULTI_001013; no pay details remain afterwards.
        refused("not in normal status", () ->
                payment.savePay(tp, cardPay(CARD_ENTITY, "8000003", 10), new PayDetail[0], "", false, CASHIER));
        refused("less than", () ->
                payment.savePay(tp, cardPay(CARD_ENTITY, "8000002", 90), new PayDetail[0], "", false, CASHIER));
        refused("MULTI_001013", () -> payment.savePay(tp, pay(CARD_PAY, 10), new PayDetail[0], "", false, CASHIER));
        assertEquals(0, account.getPayDetails(tp).length);
        Card before = cards.getCard(CARD_ENTITY, "8000001").getCard();
        // The card's member price makes chicken 34, so the bill is 68 + 16 = 84, paid as 20 by
        // card and 64 in cash.
        account.calculateByCard(tp, "sample-card-1", CARD_ENTITY, CASHIER);
        payment.savePay(tp, cardPay(CARD_ENTITY, "sample-card-1", 20), new PayDetail[0], "", false, CASHIER);
        settle(tp, 64);
        Card after = cards.getCard(CARD_ENTITY, "8000001").getCard();
        assertEquals(before.getBalance() - 20, after.getBalance(), 0.001);
        // points for what was not paid by card: 84 - 20, at the gold kind's rate 1
        assertEquals(before.getDegree() + 64, after.getDegree(), 0.001);
        // Cancelling the payment restores both the card's balance and its points.
        account.cancelPay(tp, CASHIER, new Date(), null, "undo");
        Card undone = cards.getCard(CARD_ENTITY, "8000001").getCard();
        assertEquals(before.getBalance(), undone.getBalance(), 0.001);
        assertEquals(before.getDegree(), undone.getDegree(), 0.001);
    }

    @Test
    public void memberPriceLeavesADishPricedAtZeroFree() throws Exception {
        Order order = open(seat(HALL), 2);
        Instance free = dish(order.getId(), "sample-menu-dumpling", 1);
        // The dumplings' price is set to 0 after they are sent, using the instance's current
        // version.
        context.getBean("orderServiceImpl", IOrderService.class)
                .editInstancePrice(free.getId(), 0.0, null, free.getLastVer(), CASHIER);
        dish(order.getId(), "sample-menu-tea", 2);
        account.calculateByCard(order.getTotalpayId(), "sample-card-1", CARD_ENTITY, CASHIER);
        // two tea; the dumplings priced at 0 are not charged their member price 16
        assertEquals(16, finalAmount(order.getTotalpayId()), 0.001);
    }

    /**
     * Card code 9000001 is found through the local entity, and the local card discounts chicken to
     * 80: 76 * 0.8 + 16 = 76.8.
     */
    @Test
    public void localCardBalanceAndPassword() throws Exception {
        final String tp = dinner().getTotalpayId();
        assertEquals("9000001", cards.findCard(LOCAL, "9000001", null).get(0).getCard().getCode());
        account.calculateByCard(tp, LOCAL_CARD, LOCAL, CASHIER);
        assertEquals(76 * 0.8 + 16, finalAmount(tp), 0.001);
        // A wrong card password is refused before any balance changes.
        refused("MULTI_000838", () ->
                payment.savePay(tp, cardPay(LOCAL, LOCAL_CARD, 10), new PayDetail[0], "654321", false, CASHIER));
        Card before = base.get(Card.class, LOCAL_CARD);
        payment.savePay(tp, cardPay(LOCAL, LOCAL_CARD, 50), new PayDetail[0], "123456", false, CASHIER);
        Card paid = base.get(Card.class, LOCAL_CARD);
        assertEquals(before.getBalance() - 50, paid.getBalance(), 0.001);
        // Paying 50 by card takes 50 off the balance and adds 5 points.
        assertEquals(before.getDegree() + 5, paid.getDegree(), 0.001);
        // paying again with the card replaces the earlier card pay
        String payId = payment.savePay(tp, cardPay(LOCAL, LOCAL_CARD, 30), new PayDetail[0], "123456", false, CASHIER);
        assertEquals(before.getBalance() - 30, base.get(Card.class, LOCAL_CARD).getBalance(), 0.001);
        assertEquals(1, account.getPayDetails(tp).length);
        // Deleting that pay brings the balance and points back to where they were before any card
        // pay.
        payment.deletePay(payId, false, CASHIER);
        assertEquals(before.getBalance(), base.get(Card.class, LOCAL_CARD).getBalance(), 0.001);
        assertEquals(before.getDegree(), base.get(Card.class, LOCAL_CARD).getDegree(), 0.001);
    }

    @Test
    public void freezeChecks() throws Exception {
        final String open = dinner().getTotalpayId();
        final String done = dinner().getTotalpayId();
        settle(done, 92);
        final TotalPay ended = totalPay(done);
        // The shift statistics call with null arguments is refused with MULTI_000888 before any
        // freeze is set.
        refused("MULTI_000888", () -> bills.getShiftStat(null, null, ADMIN));
        // The freeze time is one second after the settled bill's operate date, so that bill falls
        // inside the frozen period.
        final Date at = new Date(ended.getOperateDate() + 1000);
        // Unfreezing in finally keeps a failed assertion from leaving the shop frozen for later
        // tests.
        freeze.freeze(at);
        try {
            // The freeze time itself counts as frozen, but one millisecond later does not.
            refused("MULTI_000889", () -> { freeze.assertNotFreeze(at); return null; });
            freeze.assertNotFreeze(new Date(at.getTime() + 1));
            // The settled bill is inside the frozen period and the open one is not; cancelling the
            // settled bill is refused and it stays ended.
            refused("MULTI_000890", () -> { freeze.assertFreezeTotalPay(ended); return null; });
            freeze.assertFreezeTotalPay(totalPay(open));
            refused("MULTI_000889", () -> { account.cancelPay(done, CASHIER, new Date(), null, "x"); return null; });
            assertEquals(TotalPay.STATUS_END, totalPay(done).getStatus());
            // Changing shift still works while frozen.
            bills.shift(null, CASHIER, ADMIN);
        } finally {
            freeze.unfreeze();
        }
        freeze.assertNotFreeze(at);
        // After the shift and the unfreeze, the settled bill is refused again, now with
        // MULTI_000992, both by the check and by cancelPay.
        refused("MULTI_000992", () -> { freeze.assertTotalPay(totalPay(done)); return null; });
        refused("MULTI_000992", () -> { account.cancelPay(done, CASHIER, new Date(), null, "x"); return null; });
    }
}
