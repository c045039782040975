/*
 * Drives the cashier's jobs through the iPad and phone servlet calls and the Hessian payment,
 * account and bill services, checking the stored order, total pay and seat afterwards. Each test
 * opens its own orders, mostly through dinner(), whose bill comes to 92: 76 for two chickens and
 * 16 for two teas. In the discount checks the ratio or plan applies to the 76 and the 16 stays
 * whole. Freeze and shift state that affects other tests is undone in a finally block.
 */
package com.elnolin.eatery.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elnolin.eatery.pay.bo.PayDetail;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.SeatStatus;
import com.elnolin.eatery.work.bo.TotalPay;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

/** The cashier's jobs, one each, through the iPad and phone servlets and the exported services. */
public class BillJobsTest extends BillTestBase {

    @Test
    public void billAndKindsOfPay() throws Exception {
        Order order = dinner();
        String tp = order.getTotalpayId();
        JsonObject bill = ipad("GETSERVICEBILLVO", "totalPayId", tp);
        assertEquals(92.0, bill.getAsJsonObject("serviceBillVO").get("finalAmount").getAsDouble(), 0.001);
        // GETTOTALPAY takes the total pay id as billId and answers the same total pay.
        assertEquals(tp, ipad("GETTOTALPAY", "billId", tp).getAsJsonObject("totalPay").get("id").getAsString());
        String kinds = ipad("GETKINDPAYS").toString();
        assertTrue(kinds.contains(CASH) && kinds.contains(CARD_PAY));
        assertTrue(mobile("1501", "totalPayId", tp).contains("\"finalAmount\":92.0"));
        // A new total pay gets a new id, replaces the order's totalpayId and starts in the common
        // status.
        TotalPay fresh = account.generatorTotalPay(order.getId());
        assertNotEquals(tp, fresh.getId());
        assertEquals(fresh.getId(), order(order.getId()).getTotalpayId());
        assertEquals(TotalPay.STATUS_COMMON, totalPay(fresh.getId()).getStatus());
    }

    @Test
    public void discountsNeedTheRatioPermission() throws Exception {
        Order order = open(seat(HALL), 2);
        String chicken = dish(order.getId(), "sample-menu-chicken", 2).getId();
        dish(order.getId(), "sample-menu-tea", 2);
        String tp = order.getTotalpayId();
        // Without a supervisor's name and password the 85% ratio is refused and the bill stays at
        // 92.
        JsonObject refused = ipad("CALCULATEALL", "totalPayId", tp, "ratio", "85", "agioReason", "regular", "isForce", "0");
        assertFalse(ok(refused));
        assertTrue(message(refused).contains("MULTI_000971"));
        assertEquals(92.0, finalAmount(tp), 0.001);
        // the supervisor's name and password authorise it
        assertTrue(ok(ipad("CALCULATEALL", "totalPayId", tp, "ratio", "85", "agioReason", "regular", "isForce", "0",
                "userName", "admin", "pwd", "admin")));
        // 85% of 76 plus 16 is 80.6.
        assertEquals(76 * 0.85 + 16, finalAmount(tp), 0.001);
        // Discounting only the chicken instances at 90% gives 68.4 + 16 = 84.4.
        assertTrue(ok(ipad("CALCULATEINSTANCES", "totalPayId", tp, "instanceIds", "[\"" + chicken + "\"]",
                "ratio", "90", "agioReason", "", "isForce", "0")));
        assertEquals(76 * 0.9 + 16, finalAmount(tp), 0.001);
        assertTrue(ipad("GETALLDISCOUNTPLANS").toString().contains("sample-discount-vip"));
        // The VIP plan is listed among all plans but not among the current user's plans, so
        // applying it fails until LOGIN_LOCAL as admin and the ADMIN operatorId.
        assertFalse(ipad("GETUSERDISCOUNTPLANS").toString().contains("sample-discount-vip"));
        assertFalse(ok(ipad("CALCULATEBYDISCOUNTPLAN", "totalPayId", tp, "discountPlanId", "sample-discount-vip")));
        ipad.call("method", "LOGIN_LOCAL", "userName", "admin", "password", "admin");
        assertTrue(ipad("GETUSERDISCOUNTPLANS", "operatorId", ADMIN).toString().contains("sample-discount-vip"));
        assertTrue(ok(ipad("CALCULATEBYDISCOUNTPLAN", "operatorId", ADMIN, "totalPayId", tp,
                "discountPlanId", "sample-discount-vip")));
        // The VIP plan takes 76 to 45.6, so the bill is 61.6.
        assertEquals(76 * 0.6 + 16, finalAmount(tp), 0.001);
        // phone: whole bill, then the staff plan
        assertEquals("\"TRUE\"", mobile("1502", "totalPayId", tp, "ratio", "90", "isForce", "false",
                "agioReason", "\"x\"", "operatorId", CASHIER));
        // A later discount replaces the earlier one instead of stacking on it: 90% again gives
        // 84.4, and the staff plan then gives 60.8 + 16 = 76.8.
        assertEquals(76 * 0.9 + 16, finalAmount(tp), 0.001);
        assertEquals("\"TRUE\"", mobile("1504", "totalPayId", tp, "discountPlanId", "sample-discount-staff",
                "isForce", "false", "agioReason", "\"x\"", "operatorId", CASHIER));
        assertEquals(76 * 0.8 + 16, finalAmount(tp), 0.001);
    }

    @Test
    public void memberCardDiscountAndPay() throws Exception {
        assertTrue(ipad("GETMEMBERS").toString().contains("sample-member"));
        JsonObject found = ipad("QUERYCARD", "memberId", CARD_ENTITY, "cardCode", "8000001");
        assertEquals("sample-card-1", found.getAsJsonArray("cardDetails").get(0).getAsJsonObject()
                .getAsJsonObject("card").get("id").getAsString());
        String tp = dinner().getTotalpayId();
        assertTrue(ok(ipad("CALCULATEBYCARD", "totalPayId", tp, "memberId", CARD_ENTITY, "cardCode", "8000001")));
        // With the card the chicken is charged at 34 each: 68 + 16 = 84.
        assertEquals(34 * 2 + 16, finalAmount(tp), 0.001);
        double before = balance(CARD_ENTITY, "8000001");
        // Paying 30 by card with the card password takes 30 from the card's balance.
        assertTrue(ok(ipad("SAVEPAY", "totalPayId", tp, "cardPwd", "123456", "payDetails", "[]",
                "pay", "{\"kindPayId\":\"" + CARD_PAY + "\",\"pay\":30,\"cardId\":\"sample-card-1\",\"cardEntityId\":\"" + CARD_ENTITY + "\"}")));
        assertEquals(before - 30, balance(CARD_ENTITY, "8000001"), 0.001);
        JsonObject bill = ipad("GETSERVICEBILLVO", "totalPayId", tp);
        String payId = bill.getAsJsonArray("payDetailVOs").get(0).getAsJsonObject().get("payId").getAsString();
        // Deleting that pay, found by its payId in the bill, restores the balance and leaves no
        // pay details.
        assertTrue(ok(ipad("DELETEPAY", "payId", payId, "isEdit", "0")));
        assertEquals(before, balance(CARD_ENTITY, "8000001"), 0.001);
        assertEquals(0, account.getPayDetails(tp).length);
    }

    @Test
    public void payAndSettle() throws Exception {
        Order order = dinner();
        String tp = order.getTotalpayId();
        // 50 in cash does not cover 92, so ENDPAY is refused and the order stays open.
        assertTrue(ok(ipad("SAVEPAY", "totalPayId", tp, "pay", "{\"kindPayId\":\"" + CASH + "\",\"pay\":50}", "payDetails", "[]")));
        JsonObject owing = ipad("ENDPAY", "totalPayId", tp);
        assertFalse(ok(owing));
        assertTrue(message(owing).contains("MULTI_000681"));
        assertEquals(Order.STATUS_COMMON, order(order.getId()).getStatus());
        // the same kind of pay is replaced, not added
        assertTrue(ok(ipad("SAVEPAY", "totalPayId", tp, "pay", "{\"kindPayId\":\"" + CASH + "\",\"pay\":100,\"charge\":8}",
                "payDetails", "[]")));
        // Once 100 in cash with a charge of 8 replaces the 50, settling succeeds. The order ends,
        // the seat becomes empty, the total pay ends with 92 as source, result and received
        // amount, and the cashier is recorded as operator.
        assertTrue(ok(ipad("ENDPAY", "totalPayId", tp)));
        assertEquals(Order.STATUS_END, order(order.getId()).getStatus());
        assertEquals(SeatStatus.STATUS_EMPTY, base.get(SeatStatus.class, order.getSeatId()).getStatus());
        TotalPay paid = totalPay(tp);
        assertEquals(TotalPay.STATUS_END, paid.getStatus());
        assertEquals(92.0, paid.getSourceAmount(), 0.001);
        assertEquals(92.0, paid.getResultAmount(), 0.001);
        assertEquals(92.0, paid.getRecieveAmount(), 0.001);
        assertEquals(CASHIER, paid.getOperator());
        // the cash register: Hessian paymentService and accountService
        Order other = dinner();
        String cashPay = payment.savePay(other.getTotalpayId(), pay(CASH, 50), new PayDetail[0], null, false, CASHIER);
        // the replaced pay keeps its id, and that id is the one answered
        assertEquals(cashPay, payment.savePay(other.getTotalpayId(), pay(CASH, 92), new PayDetail[0], null, false, CASHIER));
        // The total pay already holds 92 in cash, so endPay is called with an amount of 0 and
        // still ends the order.
        account.endPay(other.getTotalpayId(), 0D, false, null, new Date(), CASHIER);
        assertEquals(Order.STATUS_END, order(other.getId()).getStatus());
        // PAYONCE pays and settles a fresh dinner in a single call.
        assertTrue(ok(ipad("PAYONCE", "totalPayId", dinner().getTotalpayId(), "invoiceAmount", "0", "payDetails", "[]",
                "once", "{\"kindPayId\":\"" + CASH + "\",\"pay\":92}")));
    }

    @Test
    public void undoSettlementAndInvoice() throws Exception {
        Order order = dinner();
        String tp = order.getTotalpayId();
        settle(tp, 92);
        assertTrue(ok(ipad("INVOICEACCOUNT", "totalPayId", tp, "invoiceFee", "92")));
        assertEquals(92.0, totalPay(tp).getInvoice(), 0.001);
        // Cancelling a settled bill needs a valid user. It cancels the total pay and reopens the
        // order under a new total pay with no pays and the full 92 bill.
        assertTrue(ok(ipad("CANCELPAY", "totalPayId", tp, "validUser", ADMIN, "accountReason", "wrong table")));
        assertEquals(TotalPay.STATUS_CANCELED, totalPay(tp).getStatus());
        Order reopened = order(order.getId());
        assertEquals(Order.STATUS_COMMON, reopened.getStatus());
        assertNotEquals(tp, reopened.getTotalpayId());
        assertEquals(0, account.getPayDetails(reopened.getTotalpayId()).length);
        assertEquals(92.0, finalAmount(reopened.getTotalpayId()), 0.001);
    }

    @Test
    public void billReports() throws Exception {
        String seated = dinner().getTotalpayId();
        settle(seated, 92);
        // A null seat opens a seatless order; one tea settles at 8.
        Order takeaway = open(null, 1);
        dish(takeaway.getId(), "sample-menu-tea", 1);
        settle(takeaway.getTotalpayId(), 8);
        // Without an area the seatless bill is left out; areaId -2 selects only seatless bills,
        // and an area id returns only the bills of seats in that area.
        String all = ipad("GETBILLDETAILS", "dateType", "1").toString();
        assertTrue(all.contains(seated));
        assertFalse(all.contains(takeaway.getTotalpayId()));
        String seatless = ipad("GETBILLDETAILS", "dateType", "1", "areaId", "-2").toString();
        assertTrue(seatless.contains(takeaway.getTotalpayId()));
        assertFalse(seatless.contains(seated));
        assertTrue(ipad("GETBILLDETAILS", "dateType", "1", "areaId", HALL).toString().contains(seated));
        assertFalse(ipad("GETBILLDETAILS", "dateType", "1", "areaId", "sample-area-room").toString().contains(seated));
        assertTrue(ipad("GETBILLSTAT", "dateType", "1").toString().contains(CASHIER));
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 00:00";
        assertTrue(ipad("GETALLCASHIER", "operateDate", day).toString().contains(CASHIER));
        // GETALLCASHIER without operateDate fails.
        assertFalse(ok(ipad("GETALLCASHIER")));
        // The totals are checked with >= because other tests' bills in the shared database count
        // too; this test alone adds 92 + 8 = 100.
        assertTrue(bills.getBillTotal(0).getEndCount() >= 2);
        assertTrue(bills.getLastBillTotal().getEndAmount() >= 100);
    }

    @Test
    public void shiftHandover() throws Exception {
        String done = dinner().getTotalpayId();
        settle(done, 92);
        Order open = dinner();
        // The shift statistics are refused before a freeze time is set.
        assertFalse(ok(ipad("GETSHIFTSTAT")));
        // A freeze time a minute ahead puts the present inside the frozen period.
        String later = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + 60000));
        try {
            assertTrue(ok(ipad("FREEZE", "freezeTime", later)));
            assertEquals(later, ipad("GETFREEZETIME").get("freezeTime").getAsString());
            // nothing is settled or undone inside the frozen period
            JsonObject frozen = ipad("PAYONCE", "totalPayId", open.getTotalpayId(), "invoiceAmount", "0", "payDetails", "[]",
                    "once", "{\"kindPayId\":\"" + CASH + "\",\"pay\":92}");
            assertTrue(message(frozen).contains("MULTI_000889"));
            assertTrue(message(ipad("CANCELPAY", "totalPayId", done, "validUser", ADMIN)).contains("MULTI_000889"));
            assertTrue(ipad("GETSHIFTSTAT").toString().contains(CASHIER));
            assertTrue(ipad("GETSHIFTBILLS").toString().contains(done));
            assertTrue(ok(ipad("SHIFT", "userId", CASHIER)));
        } finally {
            // Unfreezing in finally keeps a failed assertion from leaving the shop frozen for
            // later tests.
            ipad("UNFREEZE");
        }
        // Handing over the shift marks the settled bill as shifted, and cancelling it is then
        // refused with a different code.
        assertEquals(TotalPay.SHIFT_STATUS_SHIFTTED, totalPay(done).getOverStatus());
        assertNull(ipad("GETFREEZETIME").get("freezeTime"));
        // a handed-over bill stays as it is
        assertTrue(message(ipad("CANCELPAY", "totalPayId", done, "validUser", ADMIN)).contains("MULTI_000992"));
        settle(open.getTotalpayId(), 92);
        // A bill settled after the handover keeps the common shift status.
        assertEquals(TotalPay.SHIFT_STATUS_COMMON, totalPay(open.getTotalpayId()).getOverStatus());
    }
}
