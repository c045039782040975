/*
 * Covers menu browsing through the book service and the dish balance rules from the pad, the phone
 * and the services. Balance rows are shared, so each test that sets them ends with all balances
 * cleared, by CLEARMENUBALANCE or by clearAll in a finally block. expectSoldOut and balance
 * observe deductMenuBalance: the first demands a refusal, the second reads the remaining count.
 * Rows are compared by id through a local ids helper.
 */
package com.elnolin.eatery.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elnolin.bo.Base;
import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.menu.bo.KindMenu;
import com.elnolin.eatery.menu.bo.Menu;
import com.elnolin.eatery.menu.bo.MenuBalance;
import com.elnolin.eatery.menu.bo.MenuTime;
import com.elnolin.eatery.server.IBaseService;
import com.elnolin.eatery.server.IBookService;
import com.elnolin.eatery.server.IMenuBalanceService;
import com.elnolin.eatery.server.internal.IInstanceChangeService;
import com.elnolin.eatery.view.bo.ShowMenuParams;
import com.elnolin.eatery.view.bo.ShowMenuVO;
import com.elnolin.eatery.vo.KindMenuDetail;
import com.elnolin.eatery.vo.MenuKindTasteVO;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.query.QueryBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Jobs: browsing the menu (bookService) and sold-out dishes (pad and phone). */
public class MenuJobTest extends LoginTestSupport {

    private IBookService book() {
        return context.getBean("bookServiceImpl", IBookService.class);
    }

    /**
     * Unlike a null-tolerant version, this one throws on a null list.
     */
    private static List<String> ids(List<? extends Base> rows) {
        List<String> ids = new ArrayList<String>();
        for (Base row : rows) {
            ids.add(row.getId());
        }
        return ids;
    }

    @Test
    public void browseKindsAndDishDetails() {
        IBookService book = book();
        List<KindMenu> kinds = book.getKindMenuByParentId(null);
        // This comparison alone would pass if hot were missing (index -1), which is why its
        // presence is checked next.
        assertTrue(ids(kinds).indexOf("sample-kind-hot") < ids(kinds).indexOf("sample-kind-drink"));
        assertTrue(ids(kinds).indexOf("sample-kind-hot") >= 0);
        boolean drinks = false;
        for (KindMenuDetail kind : book.getKindMenuDetailsByParentId(null, (short) 1)) {
            // Drinks must appear with a positive mcount.
            drinks |= "sample-kind-drink".equals(kind.getId()) && kind.getMcount() > 0;
        }
        assertTrue(drinks);
        assertFalse(book.getKindMenuVos().isEmpty());
        assertEquals("Less oil", book.getMenuMakes("sample-menu-chicken").get(0).getName());
        assertEquals("Large", book.getMenuSpec("sample-menu-noodle").get(0).getName());
        List<MenuKindTasteVO> tastes = book.getMenuTaste("sample-menu-chicken");
        assertEquals(2, tastes.size());
        // The chicken's tastes must number the same as the hot kind's, 2.
        assertEquals(tastes.size(), book.getKindTastes("sample-kind-hot").size());
        assertTrue(book.getIsAddIns("sample-menu-noodle"));
        assertFalse(book.getIsAddIns("sample-menu-tea"));
        assertEquals("Kung Pao Chicken", book.getMenuById("sample-menu-chicken").getName());
        List<MenuTime> times = book.getMenuTimes();
        assertTrue(ids(times).contains("sample-menutime-allday"));
        assertNotNull(book.getCurrentMenuTime());
    }

    /** The page number is the first row (from 1); the count matches the valid dishes. */
    @Test
    public void menuPages() {
        IBookService book = book();
        ShowMenuParams params = new ShowMenuParams();
        QueryBuilder valid = new QueryBuilder();
        valid.eq("ISVALID", Base.TRUE);
        // The page count must equal the number of dishes marked valid, counted directly through
        // the base service.
        assertEquals(context.getBean("baseServiceImpl", IBaseService.class).count(Menu.class, valid),
                book.queryPageCount(params));
        List<String> first3 = ids(book.queryPage(params, 1, 3));
        assertEquals(3, first3.size());
        // queryPage(params, 1, 3) gives rows 1 to 3; queryPage(params, 2, 2) gives rows 2 and 3,
        // which is subList(1, 3) of the first result.
        assertEquals(first3.subList(1, 3), ids(book.queryPage(params, 2, 2)));

        params.setKindMenuId("sample-kind-hot");
        List<ShowMenuVO> plain = book.querySuitPage(params, 1, 50);
        // The count must match a page of up to 50 rows, so the hot kind must hold no more than 50
        // dishes.
        assertEquals(plain.size(), book.querySuitPageCount(params));
        assertTrue(ids(plain).contains("sample-menu-rice"));
        for (ShowMenuVO menu : plain) {
            // No dish on this page may carry the include flag.
            assertFalse(Base.TRUE.equals(menu.getIsInclude()));
        }
    }

    private static JsonObject balanceOf(JsonObject reply, String menuId) {
        // Fails with the whole reply as its message when success is false; returns the dish's
        // balance row, or null when it is absent.
        assertTrue(reply.toString(), reply.get("success").getAsBoolean());
        for (JsonElement e : reply.getAsJsonArray("menuBalances")) {
            if (menuId.equals(e.getAsJsonObject().get("menuId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void soldOutDishesOnPadAndPhone() throws Exception {
        JsonObject tea = balanceOf(pad("EDITMENUBALANCE", "menuId", "sample-menu-tea", "mode", "1", "num", "0"),
                "sample-menu-tea");
        assertEquals("Green Tea", tea.get("menuName").getAsString());
        assertEquals(0.0, tea.get("balanceNum").getAsDouble(), 0);
        JsonObject limited = balanceOf(pad("EDITMENUBALANCE", "menuId", "sample-menu-tea", "mode", "2", "num", "5"),
                "sample-menu-tea");
        // Editing tea twice, first with mode 1 and count 0, then with mode 2 and count 5, updates
        // the same row, as the equal ids show.
        assertEquals(tea.get("id"), limited.get("id"));
        assertEquals(2, limited.get("balanceMode").getAsInt());
        assertEquals(5.0, balanceOf(pad("LISTMENUBALANCE"), "sample-menu-tea").get("balanceNum").getAsDouble(), 0);
        // The phone's 1801 list holds the same balance row, matched by id.
        assertTrue(hasId(phone("1801"), tea.get("id").getAsString()));

        // DELMENUBALANCE replies with the remaining list, from which tea must be gone.
        assertEquals(null, balanceOf(pad("DELMENUBALANCE", "id", tea.get("id").getAsString()), "sample-menu-tea"));
        pad("EDITMENUBALANCE", "menuId", "sample-menu-chicken", "mode", "1", "num", "0");
        // CLEARMENUBALANCE removes every row, including the chicken row just added, and the phone
        // list is empty too.
        JsonArray none = pad("CLEARMENUBALANCE").getAsJsonArray("menuBalances");
        assertEquals(0, none.size());
        assertEquals(0, phone("1801").getAsJsonArray().size());

        // An empty num is refused; only the start of the message is fixed.
        JsonObject bad = pad("EDITMENUBALANCE", "menuId", "sample-menu-tea", "mode", "1", "num", "");
        assertFalse(bad.get("success").getAsBoolean());
        assertTrue(bad.get("message").getAsString().startsWith("MULTI_000909"));
    }

    private void expectSoldOut(String menuId, double num) {
        try {
            // Passes num as both counts with the last flag true, fails the test if no BizException
            // is thrown, and accepts only a message ending in this code.
            context.getBean(IInstanceChangeService.class).deductMenuBalance(menuId, Instance.STATUS_NORMAL, num, num,
                    true);
            fail();
        } catch (BizException e) {
            assertTrue(e.getMessage().endsWith("MULTI_000609"));
        }
    }

    private double balance(String menuId) {
        for (MenuBalance balance : context.getBean("menuBalanceServiceImpl", IMenuBalanceService.class)
                .getAllMenuBalances()) {
            if (menuId.equals(balance.getMenuId())) {
                return balance.getBalanceNum();
            }
        }
        // -1 marks a dish with no balance row, distinct from a real count of 0.
        return -1;
    }

    /** Hand mode refuses a dish while it has a count; auto mode counts down and refuses below zero. */
    @Test
    public void balanceModes() {
        IMenuBalanceService balances = context.getBean("menuBalanceServiceImpl", IMenuBalanceService.class);
        IInstanceChangeService change = context.getBean(IInstanceChangeService.class);
        String menuId = "sample-menu-noodle";
        try {
            // A count of 0 in this mode refuses an order of 1.
            balances.saveOrUpdate(menuId, 0d, MenuBalance.BALANCE_MODE_BY_HANDLER);
            expectSoldOut(menuId, 1);

            // With a count of 2: deducting 1 leaves 1; asking for 2 is refused and leaves 1;
            // deducting -2 adds back, giving 3.
            balances.saveOrUpdate(menuId, 2d, MenuBalance.BALANCE_MODE_BY_AUTO);
            change.deductMenuBalance(menuId, Instance.STATUS_NORMAL, 1d, 1d, true);
            assertEquals(1.0, balance(menuId), 0);
            expectSoldOut(menuId, 2);
            assertEquals(1.0, balance(menuId), 0);
            change.deductMenuBalance(menuId, Instance.STATUS_NORMAL, -2d, -2d, true);
            assertEquals(3.0, balance(menuId), 0);
        } finally {
            // Cleared in finally, so a failed check does not leave the noodle limited for later
            // tests.
            balances.clearAll();
        }
        // With no balance row left, the same deduction of 1 goes through without a BizException.
        change.deductMenuBalance(menuId, Instance.STATUS_NORMAL, 1d, 1d, true);
    }
}
