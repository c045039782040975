package com.elnolin.eatery.print;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elnolin.bo.Base;
import com.elnolin.card.bo.Card;
import com.elnolin.card.bo.KindCard;
import com.elnolin.card.vo.CardDetail;
import com.elnolin.eatery.Platform;
import com.elnolin.eatery.card.server.ICustomCardService;
import com.elnolin.eatery.menu.bo.Menu;
import com.elnolin.eatery.menu.bo.MenuBalance;
import com.elnolin.eatery.palm.bo.PalmPoint;
import com.elnolin.eatery.pay.bo.Pay;
import com.elnolin.eatery.print.impl.DocumentEntry;
import com.elnolin.eatery.print.impl.PreparePrintableDocument;
import com.elnolin.eatery.print.impl.SystemPrintConfig;
import com.elnolin.eatery.server.IFreezeTimeService;
import com.elnolin.eatery.server.IPdaService;
import com.elnolin.eatery.web.servlet.IPadCashServlet;
import com.elnolin.eatery.web.servlet.PrintServlet;
import com.elnolin.eatery.work.bo.DocumentError;
import com.elnolin.eatery.work.bo.DocumentInfo;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.Seat;
import com.elnolin.eatery.work.bo.SeatStatus;
import com.elnolin.eatery.work.bo.TotalPay;
import com.elnolin.query.QueryBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.util.Base64;
import java.util.Date;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.junit.Test;

/** Jobs: kitchen tickets, bills, history, reports, queued documents, phone prints, printer test. */
public class PrintJobsTest extends PrintTestBase {

    private final PrintServlet web = new PrintServlet();

    private static String code(Order order) {
        return "单号:" + order.getCode() + " ";
    }

    private Instance dish(Order order, String menuId) {
        QueryBuilder builder = new QueryBuilder();
        builder.eq("ORDERID", order.getId());
        builder.eq("MENUID", menuId);
        builder.eq("ISVALID", Base.TRUE);
        return base.query(Instance.class, builder).get(0);
    }

    private String web(String path, String... params) throws Exception {
        return text(call(web, "/print/" + path, params));
    }

    private String ipad(String method, String... params) throws Exception {
        String[] all = new String[params.length + 4];
        all[0] = "method";
        all[1] = method;
        all[2] = "operatorId";
        all[3] = ADMIN;
        System.arraycopy(params, 0, all, 4, params.length);
        call(new IPadCashServlet(), "/ipad", "method", "LOGIN_LOCAL", "userName", "admin", "password", "admin");
        JsonObject answer = new JsonParser().parse(new String(call(new IPadCashServlet(), "/ipad", all), "UTF-8"))
                .getAsJsonObject();
        assertTrue(answer.toString(), answer.get("success").getAsBoolean());
        return answer.has("data") ? text(Base64.getDecoder().decode(answer.get("data").getAsString())) : null;
    }

    /** A seat of its own in the hall. */
    private Seat seat(String name) {
        Seat seat = new Seat();
        seat.setName(name);
        seat.setCode("P" + System.nanoTime() % 100000000);
        seat.setAreaId("sample-area-hall");
        base.save(seat);
        return seat;
    }

    @Test
    public void kitchenTicketsPerPrinterForEachChange() throws Exception {
        Order order = order("sample-seat-t01", CHICKEN, "1", NOODLE, "2", TEA, "1");
        String code = code(order);
        String added = kitchen.await(code, "桌号:Hall-T01", "Kung Pao Chicken", "Beef Noodles", "2bowl");
        assertFalse(added.contains("Green Tea"));
        bar.await(code, "Bar", "Green Tea", "1cup");

        Instance noodle = dish(order, NOODLE);
        orders.cancelInstance(noodle.getId(), 1.0, 1.0, noodle.getLastVer(), "test", ADMIN);
        kitchen.await(code, "(退菜)", "Beef Noodles", "1bowl");
        seats.urgeInstances(new String[] {dish(order, CHICKEN).getId()}, ADMIN);
        kitchen.await(code, "(加急)", "Kung Pao Chicken");
        seats.urgeOrder(order.getId(), ADMIN);
        bar.await(code, "(整单加急)", "桌号:Hall-T01");
        seats.changeOrder(order.getId(), orders.getOrder(order.getId()).getLastVer(), "sample-seat-t02", ADMIN);
        kitchen.await(code, "(换台)", "原桌:Hall-T01", "新桌:Hall-T02");
        Order other = order("sample-seat-r01", TEA, "2");
        seats.mergeOrder(other.getId(), order.getId(), ADMIN);
        bar.await(code, "(并台)", "原桌:Rooms-R01", "并入:Hall-T02", "原单号:" + other.getCode());
    }

    @Test
    public void soldOutMarkComesOnlyFromTheShopsOwnBalance() throws Exception {
        asShop();
        Menu soup = new Menu();
        soup.setName("Soup");
        soup.setCode("S901");
        soup.setKindMenuId("sample-kind-hot");
        soup.setPrice(10.0);
        soup.setBuyAccount("bowl");
        String menuId = base.save(soup).getId();
        // another entity's sold-out row, its entity id sorting before the shop's
        Platform.setEntityId("another-entity");
        MenuBalance balance = new MenuBalance();
        balance.setMenuId(menuId);
        balance.setBalanceNum(0.0);
        base.save(balance);
        SystemPrintConfig.getSystemPrintConfig().setPrintMenuBalance(true);
        try {
            Order order = order("sample-seat-t01", menuId, "1");
            assertFalse(kitchen.await(code(order)).contains("MULTI_000585"));
        } finally {
            SystemPrintConfig.getSystemPrintConfig().setPrintMenuBalance(false);
        }
    }

    @Test
    public void unreachablePrinterRetriesAndBackupPrinter() throws Exception {
        String dead = freeHost();
        point(KITCHEN, dead, null);
        try {
            Order order = order("sample-seat-t01", NOODLE, "3");
            QueryBuilder builder = new QueryBuilder();
            builder.eq("ORDERID", order.getId());
            long end = System.currentTimeMillis() + 30000;
            long failures = 0;
            while (failures < 2 && System.currentTimeMillis() < end) {
                Thread.sleep(200);
                List<DocumentInfo> documents = base.query(DocumentInfo.class, builder);
                if (!documents.isEmpty()) {
                    QueryBuilder errors = new QueryBuilder();
                    errors.eq("DOCUMENTID", documents.get(0).getId());
                    failures = base.count(DocumentError.class, errors);
                }
            }
            assertTrue("each failed attempt is recorded and retried", failures >= 2);
            Stand late = new Stand(dead);
            late.await(code(order), "Beef Noodles", "3bowl");

            point(KITCHEN, freeHost(), BAR);
            Order backed = order("sample-seat-t02", CHICKEN, "2");
            bar.await(code(backed), "Kitchen", "Kung Pao Chicken", "2plate");
        } finally {
            point(KITCHEN, kitchen.host, null);
        }
    }

    @Test
    public void customerAndFinanceBills() throws Exception {
        Order order = paid("sample-seat-r01");
        String tp = order.getTotalpayId();
        String customer = web("customer_bill", "printerId", KITCHEN, "totalPayId", tp, "userId", ADMIN);
        assertTrue(customer, customer.startsWith(kitchen.host + ",9100|"));
        assertTrue(customer, customer.contains("Kung Pao Chicken") && customer.contains("2cup")
                && customer.matches("(?s).*应收: +54\\.00.*") && customer.contains("打印次数:   1"));
        print.printResult(tp, 1, ADMIN, true);
        assertTrue(web("customer_bill", "printerId", KITCHEN, "totalPayId", tp, "userId", ADMIN).contains("打印次数:   2"));
        assertEquals(Integer.valueOf(1), base.get(TotalPay.class, tp).getPrintnum1());

        SystemPrintConfig config = SystemPrintConfig.getSystemPrintConfig();
        config.setPrintFinanceOpenCashDrawer(2);
        config.setPrintAccountOpenCashDrawer(1);
        try {
            byte[] finance = call(web, "/print/finance_bill", "printerId", KITCHEN, "totalPayId", tp, "userId", ADMIN);
            assertTrue(new String(finance, "ISO-8859-1").startsWith("3|" + kitchen.host + ",9100|\u001bp\u0000"));
            assertTrue(text(finance).matches("(?s).*Cash +54\\.00.*实收: +54\\.00.*"));
            assertTrue(new String(call(web, "/print/customer_bill", "printerId", KITCHEN, "totalPayId", tp, "userId", ADMIN),
                    "ISO-8859-1").endsWith("\u001dVB\n\u001bp\u0000<x"));
        } finally {
            config.setPrintFinanceOpenCashDrawer(0);
            config.setPrintAccountOpenCashDrawer(0);
        }

        assertTrue(ipad("PRINTACCOUNT", "printerId", BAR, "orderId", order.getId()).contains("Kung Pao Chicken"));
        assertEquals(null, ipad("PRINTFINANCE", "printerId", BAR, "orderId", order.getId()));
        bar.await(code(order), "实收:", "54.00");
        assertEquals(Integer.valueOf(1), base.get(TotalPay.class, tp).getPrintnum2());

        assertEquals(0, call(web, "/print/customer_bill", "printerId", "no-such-printer", "totalPayId", tp, "userId", ADMIN).length);
        try {
            print.printAccount("no-such-printer", tp, ADMIN, false);
            fail();
        } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().contains("MULTI_001055no-such-printer"));
        }
    }

    @Test
    public void historyBillsAndOrderDetail() throws Exception {
        Order order = paid("sample-seat-r01");
        String history = web("history_customer_bill", "printerId", KITCHEN, "code", order.getInnerCode(), "userId", ADMIN);
        assertTrue(history, history.contains(code(order)) && history.matches("(?s).*应收: +54\\.00.*"));
        assertTrue(web("history_finance_bill", "printerId", KITCHEN, "code", order.getInnerCode(), "userId", ADMIN)
                .matches("(?s).*实收: +54\\.00.*"));
        String detail = web("order_detail", "printerId", KITCHEN, "orderId", order.getId(), "userId", ADMIN);
        assertTrue(detail, detail.contains(code(order)) && detail.contains("Green Tea"));
        try {
            print.printHistoryAccount(KITCHEN, "no-such-code", ADMIN, false);
            fail();
        } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().contains("MULTI_001064no-such-code"));
        }

        Seat seat = seat("PDA seat");
        PalmPoint point = new PalmPoint();
        point.setPalmId("sample-palm-1");
        point.setPointId(KITCHEN);
        base.save(point);
        Order pda = order(seat.getId(), NOODLE, "1");
        assertTrue(context.getBean(IPdaService.class).printOrder("P01", seat.getCode(), ADMIN).isSussess());
        kitchen.await(code(pda), "桌号:Hall-PDA seat", "Beef Noodles", "22.00");
    }

    @Test
    public void reports() throws Exception {
        Order order = paid("sample-seat-r01");
        assertTrue(web("bill_list", "printerId", KITCHEN, "userId", ADMIN).contains("交班金额:"));
        assertTrue(web("bill_detail_list", "printerId", KITCHEN, "userId", ADMIN).contains(order.getInnerCode()));
        assertTrue(ipad("PRINTBILLDETAIL", "printerId", KITCHEN).contains(order.getInnerCode()));
        assertTrue(ipad("PRINTBILLSTAT", "printerId", KITCHEN, "dateType", "1").contains("交班金额:"));

        IFreezeTimeService freeze = context.getBean(IFreezeTimeService.class);
        Date at = new Date();
        freeze.freeze(at);
        Platform.setEntityId(null);
        freeze.freeze(at);
        try {
            assertTrue(ipad("PRINTSHIFTSTAT", "printerId", KITCHEN).contains("交班金额:"));
            String shift = web("shift_bill", "printerId", KITCHEN, "userId", ADMIN);
            assertTrue(shift, shift.contains("Sample Restaurant") && shift.contains("Cash"));
            assertTrue(web("shift_detail", "printerId", KITCHEN, "userId", ADMIN).contains(order.getInnerCode()));
        } finally {
            Platform.setEntityId(null);
            freeze.unfreeze();
            asShop();
            freeze.unfreeze();
        }
    }

    @Test
    public void shiftBillShowsTheReceivedTotal() throws Exception {
        paid("sample-seat-r01");
        IFreezeTimeService freeze = context.getBean(IFreezeTimeService.class);
        Date at = new Date();
        freeze.freeze(at);
        Platform.setEntityId(null);
        freeze.freeze(at);
        try {
            String shift = web("shift_bill", "printerId", KITCHEN, "userId", ADMIN);
            assertTrue(shift, shift.matches("(?s).*实收: +[1-9][0-9]*\\.[0-9]{2}\\s.*"));
        } finally {
            Platform.setEntityId(null);
            freeze.unfreeze();
            asShop();
            freeze.unfreeze();
        }
    }

    @Test
    public void queuedDocuments() throws Exception {
        PreparePrintableDocument mover = context.getBean(PreparePrintableDocument.class);
        mover.destroy();
        Order order;
        try {
            order = order("sample-seat-t02", NOODLE, "4");
            DocumentEntry waiting = null;
            long end = System.currentTimeMillis() + 30000;
            while (waiting == null && System.currentTimeMillis() < end) {
                Thread.sleep(200);
                for (DocumentEntry entry : context.getBean(IDocumentInfoQueueFactory.class).getQueue("DOCUMENTINFO.QUEUE")) {
                    if (order.getId().equals(entry.getDocumentInfo().getOrderId())) {
                        waiting = entry;
                    }
                }
            }
            String document = web("document", "printerId", BAR, "id", waiting.getDocumentInfo().getId(), "userId", ADMIN);
            assertTrue(document, document.startsWith(bar.host + "|") && document.contains("4bowl"));
            String item = web("item", "printerId", BAR, "id",
                    waiting.getDocumentDetails()[0].getDocumentDetail().getId(), "userId", ADMIN);
            assertEquals(document, item);
            assertEquals("", web("document", "printerId", BAR, "id", "no-such-document", "userId", ADMIN));
        } finally {
            mover.afterPropertiesSet();
        }
        kitchen.await(code(order), "4bowl");

        InputStream sample = PrintServlet.class.getResourceAsStream("debug_print.dat");
        assertArrayEquals(IOUtils.toByteArray(sample), call(web, "/print/debug"));
    }

    @Test
    public void phonePrints() throws Exception {
        Order order = paid(seat("Phone seat").getId());
        com.elnolin.eatery.web.mobile.servlet.PrintServlet phone = new com.elnolin.eatery.web.mobile.servlet.PrintServlet();
        String page = text(call(phone, "/mobile/print", "m", "1909", "charNum", "32", "printerType", "1"));
        assertTrue(page, page.contains("打印测试") && page.endsWith("[CUT]"));
        String bill = text(call(phone, "/mobile/print", "m", "1901", "charNum", "32", "printerType", "1",
                "orderId", "\"" + order.getId() + "\"", "userId", "\"" + ADMIN + "\""));
        assertTrue(bill, bill.contains(code(order)) && bill.contains("Green Tea"));
        bill = text(call(phone, "/mobile/print", "m", "1902", "charNum", "32", "printerType", "1",
                "totalPayId", "\"" + order.getTotalpayId() + "\"", "userId", "\"" + ADMIN + "\""));
        assertTrue(bill, bill.matches("(?s).*应收: +54\\.00.*"));
        SeatStatus before = base.get(SeatStatus.class, order.getSeatId());
        int printed = before == null || before.getPrintCount() == null ? 0 : before.getPrintCount();
        assertEquals("\"TRUE\"", new String(call(phone, "/mobile/print", "m", "1910", "totalPayId",
                "\"" + order.getTotalpayId() + "\"", "userId", "\"" + ADMIN + "\"", "isRefreshSeatStatus", "true"), "UTF-8"));
        assertEquals(Integer.valueOf(1), base.get(TotalPay.class, order.getTotalpayId()).getPrintnum1());
        assertEquals(Integer.valueOf(printed + 1), base.get(SeatStatus.class, order.getSeatId()).getPrintCount());
        assertTrue(new String(call(phone, "/mobile/print", "m", "1999"), "UTF-8").length() > 0);
    }

    @Test
    public void printerTestAndMemberCardVoucher() throws Exception {
        print.testPrinter(new String[] {BAR, "no-such-printer"});
        List<String> results = print.getTestResult();
        for (int i = 0; i < 100 && results.contains("MULTI_001060"); i++) {
            Thread.sleep(100);
            results = print.getTestResult();
        }
        assertEquals("[Bar: OK]", results.toString());
        bar.await("打印测试", "Bar " + bar.host);

        KindCard kind = new KindCard();
        kind.setName("Local gold");
        base.save(kind);
        Card card = new Card();
        card.setKindCardId(kind.getId());
        card.setCode("L" + System.nanoTime() % 100000000);
        card.setBalance(80.0);
        base.save(card);
        CardDetail detail = context.getBean(ICustomCardService.class).getCard("0", card.getId());
        Pay pay = new Pay();
        pay.setFee(20.0);
        pay.setCreateTime(System.currentTimeMillis());
        String voucher = text(print.printConsumeBill(KITCHEN, pay, detail, ADMIN, false));
        assertTrue(voucher, voucher.contains("卡号:" + card.getCode()) && voucher.contains("Local gold")
                && voucher.matches("(?s).*消费金额: +20\\.00.*卡余额: +80\\.00.*"));
        print.printConsumeBill(KITCHEN, pay, detail, ADMIN, true);
        kitchen.await("卡号:" + card.getCode(), "Local gold");
    }
}
