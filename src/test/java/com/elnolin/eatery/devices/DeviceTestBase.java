package com.elnolin.eatery.devices;

import com.elnolin.bo.Base;
import com.elnolin.eatery.Platform;
import com.elnolin.eatery.ProgramTestBase;
import com.elnolin.eatery.SampleShop;
import com.elnolin.eatery.server.IBaseService;
import com.elnolin.eatery.vo.DcjInstanceVO;
import com.elnolin.eatery.work.bo.Area;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.Seat;
import com.elnolin.query.QueryBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;

/** The sample shop, and seats of their own for the device tests. */
public abstract class DeviceTestBase extends ProgramTestBase {

    static final String WAITER = "sample-user-1001";
    static final String ADMIN = "sample-user-admin";
    static final String PALM_HARD_ID = "PALM-HARD-0001";
    static final String DUMPLING = "sample-menu-dumpling";
    static final String NOODLE = "sample-menu-noodle";

    private static final AtomicInteger SEATS = new AtomicInteger();

    @Autowired
    protected ApplicationContext context;

    protected IBaseService base;

    @Before
    public void sampleShop() throws Exception {
        SampleShop.ensure(context);
        base = context.getBean("baseServiceImpl", IBaseService.class);
        // as a Hessian call: no session, so no user or entity
        Platform.clear();
    }

    protected <T> T bean(String name, Class<T> type) {
        return context.getBean(name, type);
    }

    /** The bean as its Hessian export runs it: each call starts without user or entity. */
    protected <T> T exported(String name, Class<T> type) {
        final Object target = context.getBean(name, type);
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                Platform.clear();
                try {
                    return method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                } finally {
                    Platform.clear();
                }
            }
        }));
    }

    protected Area newArea() {
        Area area = new Area();
        area.setName("devices");
        area.setCode("DA" + SEATS.incrementAndGet());
        return base.save(area);
    }

    /** A seat no other test uses; its code is its name. */
    protected Seat newSeat(Area area) {
        Seat seat = new Seat();
        seat.setCode("DS" + SEATS.incrementAndGet());
        seat.setName(seat.getCode());
        seat.setAreaId(area.getId());
        return base.save(seat);
    }

    protected List<Instance> dishes(String orderId) {
        QueryBuilder qb = new QueryBuilder();
        qb.eq("ORDERID", orderId);
        qb.eq("ISVALID", Base.TRUE);
        return base.query(Instance.class, qb);
    }

    /** How many of the menu the order holds, merged lines added up. */
    protected double served(String orderId, String menuId) {
        double num = 0;
        for (Instance dish : dishes(orderId)) {
            if (menuId.equals(dish.getMenuId()) && !Instance.STATUS_CANCEL.equals(dish.getStatus())) {
                num += dish.getNum();
            }
        }
        return num;
    }

    /** A line of a PDA order, by menu code. */
    static DcjInstanceVO pdaDish(String row, String menuCode, double num) {
        DcjInstanceVO dish = new DcjInstanceVO();
        dish.setRowNo(row);
        dish.setSuitMenus("");
        dish.setMenuCode(menuCode);
        dish.setNum(num);
        dish.setAccountNum(num);
        dish.setIsWait(Base.FALSE);
        return dish;
    }

    /** A parameter as the phones send it, in JSON. */
    static String q(String text) {
        return "\"" + text + "\"";
    }

    static JsonElement json(String text) {
        return new JsonParser().parse(text);
    }
}
