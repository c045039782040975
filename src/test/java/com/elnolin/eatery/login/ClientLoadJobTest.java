/*
 * Exercises the services a client calls at start-up and while polling, against the sample shop
 * that LoginTestSupport prepares before each test. Each test opens orders through the phone helper
 * first. It then reads them back through ISystemLoadService, IRefreshService or ISystemService
 * beans fetched from the Spring context by name, and checks sample ids and values. The refresh
 * test depends on order: it takes a server time between two order openings, so one order falls
 * before the poll time and one after. Rows are compared by id through the local ids helper.
 */
package com.elnolin.eatery.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elnolin.bo.Base;
import com.elnolin.eatery.menu.bo.MenuBalance;
import com.elnolin.eatery.menu.bo.MenuTimePrice;
import com.elnolin.eatery.security.bo.Action;
import com.elnolin.eatery.server.IBaseService;
import com.elnolin.eatery.server.IMenuBalanceService;
import com.elnolin.eatery.server.IRefreshService;
import com.elnolin.eatery.server.ISystemLoadService;
import com.elnolin.eatery.server.ISystemService;
import com.elnolin.eatery.system.bo.ConfigItem;
import com.elnolin.eatery.system.bo.DicItem;
import com.elnolin.eatery.view.bo.ConfigValue;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

/** Jobs: client start-up load, refresh polling, dictionaries and shop info. */
public class ClientLoadJobTest extends LoginTestSupport {

    /**
     * Collects each row's id in list order; a null list yields an empty list, so a contains check
     * then fails instead of throwing.
     */
    private static List<String> ids(List<? extends Base> rows) {
        List<String> ids = new ArrayList<String>();
        if (rows != null) {
            for (Base row : rows) {
                ids.add(row.getId());
            }
        }
        return ids;
    }

    @Test
    public void startUpLoad() throws Exception {
        // Opens an order at the room seat first, so the shop-order, seat-status and total-pay
        // lists read at the end hold at least this order.
        JsonObject order = openOrder("sample-seat-r01", 4);
        ISystemLoadService load = context.getBean("systemLoadServiceImpl", ISystemLoadService.class);
        assertTrue(ids(load.getAllAreas()).contains("sample-area-room"));
        assertTrue(ids(load.getAllSeats()).contains("sample-seat-r01"));
        // Only the waiter's first area is checked, so the test relies on the hall being listed
        // first for that user.
        assertEquals("sample-area-hall", load.getUserAreas("sample-user-1001").get(0).getAreaId());
        assertTrue(ids(load.getUsers()).containsAll(Arrays.asList("sample-user-admin", "sample-user-1001")));
        Set<String> codes = new HashSet<String>();
        for (Action action : load.getUserActions("sample-user-1001")) {
            codes.add(action.getCode());
        }
        // Compared as sets, so the order of the returned actions does not matter, but any extra
        // action fails the check.
        assertEquals(new HashSet<String>(Arrays.asList("ORDER", "PAY")), codes);
        assertEquals(Arrays.asList("sample-discount-login"), ids(load.getUserDiscountPlans("sample-user-1001")));
        // The login discount plan belongs to the waiter only, not the admin, yet it still shows in
        // the full list.
        assertFalse(ids(load.getUserDiscountPlans("sample-user-admin")).contains("sample-discount-login"));
        assertTrue(ids(load.getAllDiscountPlans()).contains("sample-discount-login"));
        // Config values are folded into a code-to-value map; a repeated code keeps its last value.
        Map<String, String> config = new HashMap<String, String>();
        for (ConfigValue value : load.getConfigValus()) {
            config.put(value.getCode(), value.getValue());
        }
        assertEquals("1", config.get("MULTIORDER"));
        assertEquals("1", config.get("MERGE_INSTANCE"));
        assertTrue(ids(load.getKindMenus()).contains("sample-kind-drink"));
        // One page of 1000 rows starting at row 1 must hold every dish, so this holds only while
        // the sample menu has at most 1000 dishes.
        assertEquals(load.countMenu(), load.queryPageMenu(1, 1000).size());
        assertTrue(ids(load.getShortcutVOs()).contains("sample-shortcut-order"));
        assertTrue(ids(load.getPalms()).contains("sample-palm-1"));
        // The order id and total-pay id both come from the phone reply of openOrder.
        assertTrue(ids(load.getCurrentShopOrders().getOrders()).contains(order.get("id").getAsString()));
        assertTrue(ids(load.getCurrentSeatStatus().getSeatStatuses()).contains("sample-seat-r01"));
        assertTrue(ids(load.getTotalPayList().getTotalPays()).contains(order.get("totalpayId").getAsString()));
    }

    /**
     * Reads the server clock with a 5 ms pause on each side, so a row written before the call has
     * an earlier time and one written after has a later time; without the pauses a write could
     * share the boundary millisecond.
     */
    private long now(IRefreshService refresh) throws Exception {
        Thread.sleep(5);
        long time = refresh.getCurrentTime();
        Thread.sleep(5);
        return time;
    }

    /** A poll returns what changed at or after its time; nothing changed gives null. */
    @Test
    public void refreshSinceTime() throws Exception {
        IRefreshService refresh = context.getBean("refreshServiceImpl", IRefreshService.class);
        String earlier = openOrder("sample-seat-t01", 1).get("id").getAsString();
        // since falls between the two openings at the same seat, splitting the earlier order from
        // the later one.
        long since = now(refresh);
        JsonObject order = openOrder("sample-seat-t01", 2);
        String later = order.get("id").getAsString();

        List<String> changed = ids(refresh.getOrders(since).getOrders());
        assertTrue(changed.contains(later));
        assertFalse(changed.contains(earlier));
        // A poll from time 0 covers every change, so the earlier order shows up again.
        assertTrue(ids(refresh.getOrders(0).getOrders()).contains(earlier));
        assertTrue(ids(refresh.getSeatStatuses(since).getSeatStatuses()).contains("sample-seat-t01"));
        assertTrue(ids(refresh.getTotalPayList(since).getTotalPays()).contains(order.get("totalpayId").getAsString()));
        // A fresh time taken after all writes finds no change, and the service then returns null
        // rather than an empty result.
        assertNull(refresh.getOrders(now(refresh)));

        IMenuBalanceService balances = context.getBean("menuBalanceServiceImpl", IMenuBalanceService.class);
        balances.saveOrUpdate("sample-menu-rice", 3d, MenuBalance.BALANCE_MODE_BY_AUTO);
        List<String> menus = new ArrayList<String>();
        for (MenuBalance balance : refresh.getMenuBalances(since).getMenuBalances()) {
            menus.add(balance.getMenuId());
        }
        // Balances are cleared before the assertion runs, so a failing check does not leave a rice
        // balance behind.
        balances.clearAll();
        assertTrue(menus.contains("sample-menu-rice"));

        MenuTimePrice price = new MenuTimePrice();
        price.setMenuId("sample-menu-rice");
        price.setMenuTimeId("sample-menutime-allday");
        price.setPrice(1.5);
        price.setIsRatio(Base.FALSE);
        // price.getId() is read after this save, so the test relies on the save filling in the id.
        context.getBean("baseServiceImpl", IBaseService.class).save(price);
        assertTrue(ids(refresh.getMenuTimePriceList(since).getMenuTimePrices()).contains(price.getId()));
        // Only non-null is checked, since no reservation is made here.
        assertNotNull(refresh.getSeatReserveList(since).getSeatReserves());
    }

    @Test
    public void shopInfoAndDictionaries() {
        ISystemService system = context.getBean("systemServiceImpl", ISystemService.class);
        assertEquals("S0001", system.getCurrentShop().getCode());
        assertEquals("Sample Restaurant", system.getCurrentShop().getName());
        assertEquals("sample-shopdetail", system.getShopDetail().getId());
        List<DicItem> reasons = system.getDicItems("TC_REASON");
        assertEquals(Arrays.asList("sample-dicitem-tc1", "sample-dicitem-tc2"), ids(reasons));
        assertTrue(system.getDicItems("NO_SUCH_DIC").isEmpty());
        assertTrue(ids(system.getMembers()).contains("sample-member"));
        Date bizDate = system.getCurrentBizDate();
        assertTrue(bizDate.getTime() <= System.currentTimeMillis());
        // The business date must be no later than now and less than two days back: 2 * 24 * 3600 *
        // 1000 = 172,800,000 ms.
        assertTrue(bizDate.getTime() > System.currentTimeMillis() - 2L * 24 * 3600 * 1000);
        assertEquals(ConfigItem.BOOK_TYPE_SINGLE, system.getBookType());
    }
}
