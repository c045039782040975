/*
 * Base class for order tests, giving each test the sample shop, four order-related service beans
 * and harnesses around the iPad and mobile cash servlets. Before each test, sampleShop makes sure
 * the sample data exists, looks the services up by bean name, builds both harnesses and logs in on
 * the iPad one. The helpers build data through those services: newSeat, open, dish and sent go
 * from seat to order to confirmed dish. ipad and mobile prefix each request with the parameter
 * that picks the servlet method, and order, instance and seatStatus reload stored entities by id.
 */
package com.elnolin.eatery.orders;

import com.elnolin.eatery.ProgramTestBase;
import com.elnolin.eatery.SampleShop;
import com.elnolin.eatery.ServletHarness;
import com.elnolin.eatery.menu.bo.Book;
import com.elnolin.eatery.server.IBaseService;
import com.elnolin.eatery.server.IOrderService;
import com.elnolin.eatery.server.ISeatService;
import com.elnolin.eatery.server.ISuitMenuService;
import com.elnolin.eatery.web.mobile.servlet.CashRegisterServlet;
import com.elnolin.eatery.web.servlet.IPadCashServlet;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.Seat;
import com.elnolin.eatery.work.bo.SeatStatus;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;

/** Sample shop, the exported order services and the two servlets the waiters use. */
public abstract class OrderTestBase extends ProgramTestBase {

    /**
     * Worker id stamped on every order and dish made here, and sent as operatorId on each iPad
     * call.
     */
    static final String WAITER = "sample-user-1001";
    /**
     * Menu ids that must exist in the sample data that SampleShop.ensure sets up.
     */
    static final String CHICKEN = "sample-menu-chicken";
    static final String NOODLE = "sample-menu-noodle";
    static final String TEA = "sample-menu-tea";
    static final String LUNCH_SET = "sample-menu-set";

    @Autowired
    protected ApplicationContext context;

    protected IBaseService base;
    protected ISeatService seats;
    protected IOrderService orders;
    protected ISuitMenuService suits;
    protected ServletHarness ipad;
    protected ServletHarness mobile;

    @Before
    public void sampleShop() throws Exception {
        // Runs before the lookups and harnesses, so every helper can rely on the sample area,
        // menus and login user being present.
        SampleShop.ensure(context);
        base = context.getBean("baseServiceImpl", IBaseService.class);
        seats = context.getBean("seatServiceImpl", ISeatService.class);
        orders = context.getBean("orderServiceImpl", IOrderService.class);
        suits = context.getBean("suitMenuServiceImpl", ISuitMenuService.class);
        ipad = new ServletHarness(context, new IPadCashServlet());
        // The iPad harness logs in once here, before any call a test makes through ipad(...).
        ipad.call("method", "LOGIN_LOCAL", "userName", "1001", "password", "1001");
        // The mobile harness gets no login call.
        mobile = new ServletHarness(context, new CashRegisterServlet());
    }

    /** A hall seat no other test uses. */
    protected String newSeat() {
        Seat seat = new Seat();
        seat.setName("test");
        seat.setAreaId("sample-area-hall");
        // Each call saves a new seat and returns its generated id, so tests never share seat
        // state.
        return base.save(seat).getId();
    }

    protected Order open(String seatId, int people) {
        Order order = new Order();
        order.setSeatId(seatId);
        order.setPeopleCount(people);
        return seats.creatOrder(order, WAITER, Book.TYPE_SINGLE);
    }

    /** Adds a dish as a cash register does; it waits to be sent. */
    protected Instance dish(String orderId, String menuId, double num) {
        Instance instance = new Instance();
        instance.setOrderId(orderId);
        instance.setMenuId(menuId);
        instance.setNum(num);
        instance.setAccountNum(num);
        instance.setWorkerId(WAITER);
        // addInstance returns an id, and the instance is read back so callers get the stored
        // state, including the lastVer that sent needs.
        return orders.getInstance(orders.addInstance(instance, false, WAITER));
    }

    protected Instance sent(String orderId, String menuId, double num) {
        Instance instance = dish(orderId, menuId, num);
        // The id and version arrays pair up by index; the version must be the stored lastVer read
        // by dish.
        orders.confirmInstances(new String[] {instance.getId()}, new Integer[] {instance.getLastVer()}, WAITER);
        return orders.getInstance(instance.getId());
    }

    protected JsonObject ipad(String method, String... params) throws Exception {
        // Four leading slots hold the fixed pairs; for example ipad("X", "a", "1") sends method=X,
        // operatorId=WAITER, a=1. params must come in name/value pairs.
        String[] all = new String[params.length + 4];
        all[0] = "method";
        all[1] = method;
        all[2] = "operatorId";
        all[3] = WAITER;
        System.arraycopy(params, 0, all, 4, params.length);
        return json(ipad.call(all));
    }

    protected String mobile(String m, String... params) throws Exception {
        // Same layout with two leading slots: mobile("7", "k", "v") sends m=7, k=v.
        String[] all = new String[params.length + 2];
        all[0] = "m";
        all[1] = m;
        System.arraycopy(params, 0, all, 2, params.length);
        return mobile.call(all);
    }

    static JsonObject json(String text) {
        // Gson throws if the answer is not a JSON object.
        return new JsonParser().parse(text).getAsJsonObject();
    }

    protected Order order(String id) {
        return base.get(Order.class, id);
    }

    protected Instance instance(String id) {
        return base.get(Instance.class, id);
    }

    protected SeatStatus seatStatus(String seatId) {
        // SeatStatus is stored under the seat's own id.
        return base.get(SeatStatus.class, seatId);
    }
}
