/*
 * Gives each bill test a prepared sample shop, its service beans, and two servlet harnesses, and
 * builds bills through the same order services the shop uses. `sampleShop` runs before every test:
 * it makes sure the shop data exists, fetches the services by bean name, and logs the iPad harness
 * in. The helpers create a seat of the test's own, open an order on it, add and send dishes, and
 * pay or settle. They also read totals back and make iPad and mobile calls from method names and
 * name/value pairs.
 */
package com.elnolin.eatery.bills;

import com.elnolin.eatery.ProgramTestBase;
import com.elnolin.eatery.SampleShop;
import com.elnolin.eatery.ServletHarness;
import com.elnolin.eatery.card.server.ICustomCardService;
import com.elnolin.eatery.menu.bo.Book;
import com.elnolin.eatery.pay.bo.Pay;
import com.elnolin.eatery.pay.bo.PayDetail;
import com.elnolin.eatery.server.IAccountService;
import com.elnolin.eatery.server.IBaseService;
import com.elnolin.eatery.server.IBillService;
import com.elnolin.eatery.server.IFreezeTimeService;
import com.elnolin.eatery.server.IOrderService;
import com.elnolin.eatery.server.IPaymentService;
import com.elnolin.eatery.server.ISeatService;
import com.elnolin.eatery.web.mobile.servlet.CashRegisterServlet;
import com.elnolin.eatery.web.servlet.IPadCashServlet;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.Seat;
import com.elnolin.eatery.work.bo.TotalPay;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Date;

import org.junit.Before;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;

/**
 * Sample shop, the cashier's services and servlets, and orders with dishes made through the order
 * services: chicken (38, may be discounted, member price 34) and tea (8, never discounted).
 */
public abstract class BillTestBase extends ProgramTestBase {

    /** Cashier: discounts down to 90 (0002), no forced discount, may leave nothing owing. */
    static final String CASHIER = "sample-user-1001";
    /** Supervisor: 0002 = 50, 0003 = 30, 0006 = 20. */
    static final String ADMIN = "sample-user-admin";
    /**
     * Ids of sample-shop records: cash and card pay kinds, the remote card entity, and the hall
     * area.
     */
    static final String CASH = "sample-kindpay-cash";
    static final String CARD_PAY = "sample-kindpay-card";
    static final String CARD_ENTITY = "sample-entity";
    static final String HALL = "sample-area-hall";

    @Autowired
    protected ApplicationContext context;

    protected IBaseService base;
    protected IAccountService account;
    protected IPaymentService payment;
    protected IBillService bills;
    protected IFreezeTimeService freeze;
    protected ICustomCardService cards;
    protected ServletHarness ipad;
    protected ServletHarness mobile;

    @Before
    public void sampleShop() throws Exception {
        // Shop data must exist before the beans are used; the harnesses and the login depend on
        // it.
        SampleShop.ensure(context);
        base = context.getBean("baseServiceImpl", IBaseService.class);
        account = context.getBean("accountServiceImpl", IAccountService.class);
        payment = context.getBean("paymentServiceImpl", IPaymentService.class);
        bills = context.getBean("billServiceImpl", IBillService.class);
        freeze = context.getBean("freezeTimeServiceImpl", IFreezeTimeService.class);
        cards = context.getBean("customCardService", ICustomCardService.class);
        ipad = new ServletHarness(context, new IPadCashServlet());
        // Logs the iPad harness in as user 1001, so its later calls run with a logged-in user.
        ipad.call("method", "LOGIN_LOCAL", "userName", "1001", "password", "1001");
        mobile = new ServletHarness(context, new CashRegisterServlet());
    }

    /** A seat of its own, so the seat's state belongs to the test. */
    protected String seat(String areaId) {
        Seat seat = new Seat();
        seat.setName("bill test");
        seat.setAreaId(areaId);
        return base.save(seat).getId();
    }

    protected Order open(String seatId, int people) {
        Order order = new Order();
        order.setSeatId(seatId);
        order.setPeopleCount(people);
        // The order is opened by the cashier as a single booking type.
        return context.getBean("seatServiceImpl", ISeatService.class).creatOrder(order, CASHIER, Book.TYPE_SINGLE);
    }

    /** Adds a dish and sends it, as the order jobs do. */
    protected Instance dish(String orderId, String menuId, double num) {
        IOrderService orders = context.getBean("orderServiceImpl", IOrderService.class);
        Instance instance = new Instance();
        instance.setOrderId(orderId);
        instance.setMenuId(menuId);
        instance.setNum(num);
        // Both the ordered and the billed quantity are set to num.
        instance.setAccountNum(num);
        instance.setWorkerId(CASHIER);
        instance = orders.getInstance(orders.addInstance(instance, false, CASHIER));
        // Confirming needs the instance's current version, so the instance is re-read after
        // adding; it is read again afterwards because confirming changes it.
        orders.confirmInstances(new String[] {instance.getId()}, new Integer[] {instance.getLastVer()}, CASHIER);
        return orders.getInstance(instance.getId());
    }

    /** Two chicken and two tea at a new hall seat: 76 + 16 = 92. */
    protected Order dinner() {
        return dinner(seat(HALL), 2);
    }

    /**
     * Two chicken and two tea at the given seat, for the given number of people.
     */
    protected Order dinner(String seatId, int people) {
        Order order = open(seatId, people);
        dish(order.getId(), "sample-menu-chicken", 2);
        dish(order.getId(), "sample-menu-tea", 2);
        return order;
    }

    protected Pay pay(String kindPayId, double amount) {
        Pay pay = new Pay();
        pay.setKindPayId(kindPayId);
        pay.setPay(amount);
        return pay;
    }

    protected Pay cardPay(String cardEntityId, String cardId, double amount) {
        // Builds on `pay` with the card pay kind, then adds the card entity and card id.
        Pay pay = pay(CARD_PAY, amount);
        pay.setCardEntityId(cardEntityId);
        pay.setCardId(cardId);
        return pay;
    }

    /** Pays cash and settles as the cashier. */
    protected void settle(String totalPayId, double cash) {
        account.payOnce(totalPayId, pay(CASH, cash), new PayDetail[0], null, 0D, false, null, new Date(), CASHIER);
    }

    protected double finalAmount(String totalPayId) {
        // Reads the final amount from the service-bill view, which includes discounts, the service
        // charge and the minimum spend.
        return account.getServiceBillVO(totalPayId).getFinalAmount();
    }

    protected TotalPay totalPay(String id) {
        return base.get(TotalPay.class, id);
    }

    protected Order order(String id) {
        return base.get(Order.class, id);
    }

    /**
     * Balance from the card service, for cards not stored in the local Card table.
     */
    protected double balance(String cardEntityId, String card) {
        return cards.getCard(cardEntityId, card).getCard().getBalance();
    }

    /** iPad call; the operator comes first, so it may be given as the first pair. */
    protected JsonObject ipad(String method, String... params) throws Exception {
        // Starts as "method", method, then the pairs; for example, ipad("X", "a", "1") gives
        // method, X, a, 1.
        String[] all = new String[params.length + 2];
        all[0] = "method";
        all[1] = method;
        System.arraycopy(params, 0, all, 2, params.length);
        // When no operatorId comes first, operatorId = CASHIER is put right after the method pair,
        // so the example becomes method, X, operatorId, sample-user-1001, a, 1.
        if (params.length == 0 || !"operatorId".equals(params[0])) {
            String[] withOperator = new String[all.length + 2];
            System.arraycopy(all, 0, withOperator, 0, 2);
            withOperator[2] = "operatorId";
            withOperator[3] = CASHIER;
            // Copies the caller's pairs from position 2 of `all` to after the inserted operator
            // pair.
            System.arraycopy(all, 2, withOperator, 4, params.length);
            all = withOperator;
        }
        return new JsonParser().parse(ipad.call(all)).getAsJsonObject();
    }

    protected String mobile(String m, String... params) throws Exception {
        // The mobile servlet takes its method code under "m", followed by the caller's name/value
        // pairs.
        String[] all = new String[params.length + 2];
        all[0] = "m";
        all[1] = m;
        System.arraycopy(params, 0, all, 2, params.length);
        return mobile.call(all);
    }

    /**
     * The JSON answer must carry "success" and "message"; these read them as a boolean and a
     * string.
     */
    static boolean ok(JsonObject result) {
        return result.get("success").getAsBoolean();
    }

    static String message(JsonObject result) {
        return result.get("message").getAsString();
    }
}
