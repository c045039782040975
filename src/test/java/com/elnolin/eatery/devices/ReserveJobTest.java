/*
 * Tests reservations through two entry points: the iPad servlet's method calls after a LOGIN_LOCAL
 * as 1001, and the exported reserve service the cash register uses. The tests create reservations,
 * list those awaiting audit, attach and replace dishes, spread a booking over several seats and
 * then narrow it, change its status, export the day to an .xls file read back with POI, and probe
 * the one-hour clash check. Reservations are found again by a unique name through byName, which
 * expects exactly one match. The export needs a web root, which services creates under the data
 * root when none is set.
 */
package com.elnolin.eatery.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elnolin.bo.Base;
import com.elnolin.core.CorePlatform;
import com.elnolin.eatery.ServletHarness;
import com.elnolin.eatery.reserve.bo.Reserve;
import com.elnolin.eatery.reserve.bo.ReserveInstance;
import com.elnolin.eatery.reserve.bo.ReserveOrder;
import com.elnolin.eatery.reserve.vo.ReserveVO;
import com.elnolin.eatery.server.IReserveService;
import com.elnolin.eatery.web.servlet.IPadCashServlet;
import com.elnolin.eatery.work.bo.Area;
import com.elnolin.eatery.work.bo.Seat;
import com.elnolin.query.QueryBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Before;
import org.junit.Test;

/** Reservations: the iPad's calls and the cash register's reserveService. */
public class ReserveJobTest extends DeviceTestBase {

    /**
     * One minute in milliseconds; DAY is 24 * 60 of them, 86,400,000.
     */
    private static final long MINUTE = 60000L;
    private static final long DAY = 24 * 60 * MINUTE;

    private IReserveService reserves;

    @Before
    public void services() throws Exception {
        reserves = exported("reserveServiceImpl", IReserveService.class);
        // The export writes under the web root, so one is created under the data root when the
        // platform has none; once set it stays for the later tests.
        if (CorePlatform.getWebRoot() == null) {
            File webRoot = new File(CorePlatform.getDataRoot(), "webroot");
            webRoot.mkdirs();
            CorePlatform.setWebRoot(webRoot);
        }
    }

    @Test
    public void reserveOnTheIpadAndListItsDishes() throws Exception {
        ServletHarness ipad = new ServletHarness(context, new IPadCashServlet());
        // The login's answer is not checked; later calls pass the operator id explicitly.
        ipad.call("method", "LOGIN_LOCAL", "userName", "1001", "password", "1001");
        String name = "Pad guest " + System.nanoTime();
        long when = System.currentTimeMillis() + 3 * DAY;
        // reserveDate is epoch milliseconds three days ahead; the request sends status 4, yet the
        // stored reserve reads back as STATUS_VALID.
        JsonObject created = json(ipad.call("method", "CREATERESERVE", "operatorId", WAITER, "status", "4", "reserve",
                "{\"name\":\"" + name + "\",\"mobile\":\"13800000003\",\"peopleNum\":3,\"reserveDate\":" + when
                        + ",\"advancePay\":50}")).getAsJsonObject();
        assertTrue(created.toString(), created.get("success").getAsBoolean());
        ReserveVO saved = byName(name);
        assertEquals(Reserve.STATUS_VALID, saved.getStatus());
        assertEquals(Long.valueOf(when), saved.getReserveDate());

        // only reservations still waiting for the shop's audit are listed
        assertEquals(0, noAudit(ipad, name).size());
        // Moving it to STATUS_PREPARE is what makes it listed; the last argument is the link
        // status.
        reserves.updateReserveStatus(saved.getId(), Reserve.STATUS_PREPARE, (short) 1);
        JsonArray waiting = noAudit(ipad, name);
        assertEquals(1, waiting.size());
        assertEquals(saved.getId(), waiting.get(0).getAsJsonObject().get("id").getAsString());

        // The noodles carry a spec and a make, and the dumplings neither.
        reserves.saveReserveInstances(saved.getId(), new ReserveInstance[] {
                dish(NOODLE, 2, "sample-specdetail-large", "sample-make-extra"), dish(DUMPLING, 1, null, null)});
        JsonArray dishes = json(ipad.call("method", "GETRESERVEINSTANCES", "operatorId", WAITER, "reserveId", saved.getId()))
                .getAsJsonObject().getAsJsonArray("reserveInstances");
        assertEquals(2, dishes.size());
        // the noodles' price takes the large size's 4%, the make and the plan come from the menu
        String text = dishes.toString();
        assertTrue(text, text.contains("\"price\":22.88") && text.contains("\"specDetailName\":\"Large\"")
                && text.contains("\"makeName\":\"Extra portion\",\"makePrice\":5.0")
                && text.contains("\"prodPlanId\":\"sample-plan-kitchen\""));
        // saving again replaces the dishes
        reserves.saveReserveInstances(saved.getId(), new ReserveInstance[] {dish(DUMPLING, 4, null, null)});
        assertEquals(1, reserves.getReserveInstances(saved.getId()).size());
    }

    @Test
    public void aValidReserveMadeOnTheIpadIsAnsweredWithTheValidOnes() throws Exception {
        String name = "Valid guest " + System.nanoTime();
        ServletHarness ipad = new ServletHarness(context, new IPadCashServlet());
        ipad.call("method", "LOGIN_LOCAL", "userName", "1001", "password", "1001");
        // The create call answers with a reserve list that must include the new one.
        JsonArray listed = json(ipad.call("method", "CREATERESERVE",
                "operatorId", WAITER, "status", "4", "reserve", "{\"name\":\"" + name + "\",\"mobile\":\"13800000004\","
                        + "\"peopleNum\":2,\"reserveDate\":" + (System.currentTimeMillis() + DAY) + "}"))
                .getAsJsonObject().getAsJsonArray("reserveVOs");
        assertTrue(listed.toString(), listed.toString().contains(byName(name).getId()));
    }

    @Test
    public void bookSeatsMoveThemAndExportTheDay() throws Exception {
        Area area = newArea();
        Seat a = newSeat(area), b = newSeat(area), c = newSeat(area);
        String name = "Guest " + System.nanoTime();
        // Booked for now, so it appears among the seat reservations getEntitySeatReserve returns.
        Reserve reserve = reserve(name, System.currentTimeMillis());
        reserve.setAdvancePay(100.0);
        reserve.setPeopleNum(10);
        reserve.setSalesId(WAITER);
        reserves.saveReserve(reserve, ids(a, b, c));

        ReserveVO vo = byName(name);
        assertEquals(a.getName() + "," + b.getName() + "," + c.getName(), vo.getSeatName());
        assertEquals("Waiter One", vo.getSaleName());
        // the deposit and the guests are shared out, the last seat takes the remainder
        List<ReserveOrder> orders = reserveOrders(vo.getId());
        assertEquals(3, orders.size());
        for (ReserveOrder order : orders) {
            boolean last = order.getSeatId().equals(c.getId());
            // 100 / 3 gives 33.33 for seats a and b, and c takes 100 - 66.66 = 33.34; the ten
            // guests split 3, 3 and 4.
            assertEquals(last ? 33.34 : 33.33, order.getAdvancePay(), 0.0001);
            assertEquals(last ? 4 : 3, order.getPeopleCount().intValue());
        }
        String today = new Gson().toJson(reserves.getEntitySeatReserve(null));
        assertTrue(today.contains(a.getId()) && today.contains(c.getId()));
        // Seat b on its own has exactly one reserve order.
        assertEquals(1, reserves.queryReserverOrders(null, b.getId(), null, false).size());

        Reserve edit = reserves.getReserve(vo.getId());
        edit.setPeopleNum(6);
        // Updating with only seat c leaves a single valid order, which now takes all six guests
        // and the whole 100 deposit.
        reserves.updateReserve(edit, ids(c));
        orders = reserveOrders(vo.getId());
        assertEquals(1, orders.size());
        assertEquals(c.getId(), orders.get(0).getSeatId());
        assertEquals(6, orders.get(0).getPeopleCount().intValue());
        assertEquals(100.0, orders.get(0).getAdvancePay(), 0.0001);

        reserves.updateReserveStatus(vo.getId(), Reserve.STATUS_REACH, (short) 2);
        assertEquals(Reserve.STATUS_REACH, reserves.getReserve(vo.getId()).getStatus());
        assertEquals(Short.valueOf((short) 2), reserves.getReserve(vo.getId()).getLinkStatus());
        assertEquals(Reserve.STATUS_REACH, reserveOrders(vo.getId()).get(0).getReserveStatus());

        String url = reserves.getExportFileUrl(null, "1", null, null, null, -1);
        // The export path is download_files/reserveInfo_ plus a 36-character id and .xls, relative
        // to the web root.
        assertTrue(url, url.matches("download_files/reserveInfo_[0-9a-f-]{36}\\.xls"));
        HSSFSheet sheet = new HSSFWorkbook(new FileInputStream(new File(CorePlatform.getWebRoot(), url))).getSheetAt(0);
        HSSFRow row = null;
        // Starts at row 1, skipping the first row, and takes the last row whose third cell holds
        // the guest's name.
        for (int i = 1; i <= sheet.getLastRowNum(); i++) {
            if (name.equals(sheet.getRow(i).getCell(2).getStringCellValue())) {
                row = sheet.getRow(i);
            }
        }
        assertNotNull(row);
        assertEquals(c.getName(), row.getCell(4).getStringCellValue());
        // Every cell is read as text, numbers included: 6 guests and a 100.0 deposit after the
        // edit.
        assertEquals("6", row.getCell(5).getStringCellValue());
        assertEquals("Waiter One", row.getCell(6).getStringCellValue());
        assertEquals("100.0", row.getCell(7).getStringCellValue());
    }

    @Test
    public void aSeatBookedWithinAnHourOfAnotherBookingIsQuestioned() {
        Area area = newArea();
        Seat a = newSeat(area), b = newSeat(area);
        // Forty days ahead, clear of the bookings the other tests make now and within three days.
        long at = System.currentTimeMillis() + 40 * DAY;
        String name = "First " + System.nanoTime();
        reserves.saveReserve(reserve(name, at), ids(a));
        String first = byName(name).getId();

        // Fifty-nine minutes later on the same seat clashes, and the message names the seat and
        // the first guest.
        String clash = reserves.checkReserve(reserve("Second", at + 59 * MINUTE), ids(a));
        assertNotNull(clash);
        assertTrue(clash, clash.contains(a.getName()) && clash.contains(name));
        // Fifty-nine minutes earlier clashes too, and a clash on any one of several seats is
        // enough.
        assertNotNull(reserves.checkReserve(reserve("Second", at - 59 * MINUTE), ids(b, a)));
        // Sixty-one minutes apart, a different seat, or no seats at all: no clash.
        assertNull(reserves.checkReserve(reserve("Second", at + 61 * MINUTE), ids(a)));
        assertNull(reserves.checkReserve(reserve("Second", at), ids(b)));
        assertNull(reserves.checkReserve(reserve("Second", at), null));
        // a booking being edited does not clash with itself
        Reserve same = reserve(name, at);
        same.setId(first);
        assertNull(reserves.checkReserve(same, ids(a)));
        // nor does a cancelled one
        reserves.updateReserveStatus(first, Reserve.STATUS_CANCEL, (short) 1);
        assertNull(reserves.checkReserve(reserve("Second", at), ids(a)));
    }

    private static Reserve reserve(String name, long at) {
        // Only name, mobile, two guests and a time are set, with no id.
        Reserve reserve = new Reserve();
        reserve.setName(name);
        reserve.setMobile("13900000001");
        reserve.setPeopleNum(2);
        reserve.setReserveDate(at);
        return reserve;
    }

    private static ReserveInstance dish(String menuId, double num, String specId, String makeId) {
        ReserveInstance dish = new ReserveInstance();
        dish.setMenuId(menuId);
        dish.setNum(num);
        dish.setSpecDetailId(specId);
        dish.setMakeId(makeId);
        return dish;
    }

    private static String[] ids(Seat... seats) {
        // Keeps argument order, which the joined seat name checked in the booking test follows.
        String[] ids = new String[seats.length];
        for (int i = 0; i < seats.length; i++) {
            ids[i] = seats[i].getId();
        }
        return ids;
    }

    private ReserveVO byName(String name) {
        // Searches by name with the other filters null and -1; names carry nanoTime, so exactly
        // one match is expected.
        List<ReserveVO> found = reserves.getReserveVOs(name, null, null, null, null, -1);
        assertEquals(1, found.size());
        return found.get(0);
    }

    private List<ReserveOrder> reserveOrders(String reserveId) {
        QueryBuilder qb = new QueryBuilder();
        // Only valid rows count, so orders for seats dropped by an update are left out.
        qb.eq("RESERVEID", reserveId);
        qb.eq("ISVALID", Base.TRUE);
        return base.query(ReserveOrder.class, qb);
    }

    private static JsonArray noAudit(ServletHarness ipad, String keyword) throws Exception {
        return json(ipad.call("method", "GETNOAUDITRESERVES", "operatorId", WAITER, "keyword", keyword))
                .getAsJsonObject().getAsJsonArray("reserveVOs");
    }
}
