package com.elnolin.eatery.print;

import static org.junit.Assert.fail;

import com.elnolin.bo.Base;
import com.elnolin.eatery.Platform;
import com.elnolin.eatery.ProgramTestBase;
import com.elnolin.eatery.SampleShop;
import com.elnolin.eatery.menu.bo.Book;
import com.elnolin.eatery.pay.bo.Pay;
import com.elnolin.eatery.pay.bo.PayDetail;
import com.elnolin.eatery.produce.bo.Printer;
import com.elnolin.eatery.security.bo.Shop;
import com.elnolin.eatery.server.IAccountService;
import com.elnolin.eatery.server.IBaseService;
import com.elnolin.eatery.server.IOrderService;
import com.elnolin.eatery.server.IPrintService;
import com.elnolin.eatery.server.ISeatService;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.query.QueryBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Date;

import javax.servlet.http.HttpServlet;

import org.junit.After;
import org.junit.Before;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.StaticWebApplicationContext;

import standin.NetPrinterStub;

/**
 * Sample shop whose two network printers (kitchen, bar) point at in-process printer stand-ins,
 * orders made through the order and bill services, and the print servlets over the test context.
 */
public abstract class PrintTestBase extends ProgramTestBase {

    static final String ADMIN = "sample-user-admin";
    static final String KITCHEN = "sample-printer-kitchen";
    static final String BAR = "sample-printer-bar";
    static final String CHICKEN = "sample-menu-chicken";
    static final String NOODLE = "sample-menu-noodle";
    static final String TEA = "sample-menu-tea";
    /**
     * Receipt bytes are decoded as GBK, and the "[CUT]" marker is written in GBK, so that decoding
     * the whole buffer at once keeps multi-byte characters whole.
     */
    static final Charset GBK = Charset.forName("GBK");

    static Stand kitchen;
    static Stand bar;

    @Autowired
    protected ApplicationContext context;

    protected IBaseService base;
    /** The session of this test's servlet calls, as a client's cookie keeps it. */
    private final MockHttpSession session = new MockHttpSession();
    protected IOrderService orders;
    protected ISeatService seats;
    protected IAccountService account;
    protected IPrintService print;

    @Before
    public void printers() throws Exception {
        SampleShop.ensure(context);
        base = context.getBean("baseServiceImpl", IBaseService.class);
        orders = context.getBean(IOrderService.class);
        seats = context.getBean(ISeatService.class);
        account = context.getBean(IAccountService.class);
        print = context.getBean("printServiceImpl", IPrintService.class);
        synchronized (PrintTestBase.class) {
            if (kitchen == null) {
                kitchen = new Stand();
                bar = new Stand();
                point(KITCHEN, kitchen.host, null);
                point(BAR, bar.host, null);
            }
        }
        // This runs last, so the test's own service calls carry the shop's entity.
        asShop();
    }

    @After
    public void clearPlatform() {
        // Clearing here means no entity set by one test is left for the next one.
        Platform.clear();
    }

    /** As a cashier signed in to the shop: what is saved carries the shop's entity. */
    protected void asShop() {
        // This takes the first valid shop. If no valid shop exists, get(0) fails.
        QueryBuilder builder = new QueryBuilder();
        builder.eq("ISVALID", Base.TRUE);
        Platform.setEntityId(base.query(Shop.class, builder).get(0).getEntityId());
    }

    /**
     * The host is stored in the printer's port field. A null backupId clears the backup printer.
     */
    protected void point(String printerId, String host, String backupId) {
        Printer printer = base.get(Printer.class, printerId);
        printer.setPort(host);
        printer.setBackupId(backupId);
        base.update(printer);
    }

    /**
     * menuAndNum alternates menu id and quantity text. For example, (CHICKEN, "1", TEA, "2") adds
     * two instances, with nums 1.0 and 2.0 and accountNum equal to num. An odd count fails at i +
     * 1.
     */
    protected Order order(String seatId, String... menuAndNum) {
        // The entity is set again so the order is saved under the shop even if the platform was
        // cleared since setup.
        asShop();
        Order order = new Order();
        order.setSeatId(seatId);
        order.setPeopleCount(2);
        order.setIsPrint(Base.TRUE);
        order.setIsWait(Base.FALSE);
        order = seats.creatOrder(order, ADMIN, Book.TYPE_SINGLE);
        for (int i = 0; i < menuAndNum.length; i += 2) {
            Instance instance = new Instance();
            instance.setOrderId(order.getId());
            instance.setMenuId(menuAndNum[i]);
            instance.setNum(Double.valueOf(menuAndNum[i + 1]));
            instance.setAccountNum(instance.getNum());
            instance.setKind(Instance.KIND_NORMAL);
            orders.addInstance(instance, true, ADMIN);
        }
        // The order is confirmed only after every instance is added. It is then re-read so the
        // caller sees the saved totals.
        orders.confirmOrder(order.getId(), ADMIN);
        return orders.getOrder(order.getId());
    }

    /** An order at the given seat paid in cash: chicken 38 and two teas 8. */
    protected Order paid(String seatId) {
        Order order = order(seatId, CHICKEN, "1", TEA, "2");
        Pay pay = new Pay();
        pay.setKindPayId("sample-kindpay-cash");
        // 54 = 38 for the chicken + 2 × 8 for the teas, paid as a single cash payment with no pay
        // details.
        pay.setPay(54.0);
        pay.setFee(54.0);
        account.payOnce(order.getTotalpayId(), pay, new PayDetail[0], ADMIN, 54.0, false, ADMIN, new Date(), ADMIN);
        // The order is re-read so its paid state is visible to the caller.
        return orders.getOrder(order.getId());
    }

    /** Calls a servlet as the container would and returns the body's bytes. */
    protected byte[] call(HttpServlet servlet, String uri, String... params) throws Exception {
        // Each call builds a fresh web context whose parent is the test context and registers it
        // as the root web application context. A servlet that looks up the root context during
        // init() then finds the test's beans. The servlet is initialised again on every call.
        MockServletContext servletContext = new MockServletContext();
        StaticWebApplicationContext web = new StaticWebApplicationContext();
        web.setParent(context);
        web.setServletContext(servletContext);
        web.refresh();
        servletContext.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, web);
        servlet.init(new MockServletConfig(servletContext));
        MockHttpServletRequest request = new MockHttpServletRequest("GET", uri);
        // The session belongs to this test instance, so a login made by one call carries over to
        // the next call in the same test.
        request.setSession(session);
        // params alternates name and value, and an odd count fails at i + 1.
        for (int i = 0; i < params.length; i += 2) {
            request.addParameter(params[i], params[i + 1]);
        }
        MockHttpServletResponse response = new MockHttpServletResponse();
        // The servlet runs with no entity set, so it sees only what the request and session give
        // it. asShop() afterwards restores the entity for the test's next service calls. If
        // service() throws, this restore is skipped.
        Platform.clear();
        servlet.service(request, response);
        asShop();
        return response.getContentAsByteArray();
    }

    /** ESC/POS bytes as text: commands dropped, a cut shown as "[CUT]". */
    static String text(byte[] bytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // 0x1B, 0x1D and 0x1C start a command, and the next byte is its letter. For GS V the code
        // writes "[CUT]" and skips two more bytes. ESC p skips three bytes, and ESC B skips two. A
        // letter '@' or '&' skips nothing more, and every other command skips one byte. Example:
        // 1B 40 41 1D 56 42 00 gives "A[CUT]".
        for (int i = 0; i < bytes.length; i++) {
            int b = bytes[i] & 0xff;
            if (b == 0x1b || b == 0x1d || b == 0x1c) {
                char c = (char) bytes[++i];
                if (b == 0x1d && c == 'V') {
                    out.write("[CUT]".getBytes(GBK), 0, 5);
                    i += 2;
                } else if (b == 0x1b && c == 'p') {
                    i += 3;
                } else if (b == 0x1b && c == 'B') {
                    i += 2;
                } else if (c != '@' && c != '&') {
                    i += 1;
                }
            } else {
                out.write(b);
            }
        }
        return new String(out.toByteArray(), GBK);
    }

    /** A network printer stand-in on a free loopback address, port 9100. */
    static final class Stand {

        final String host;
        /**
         * Each file in this directory is read by await() and jobsWith() as one whole job.
         */
        final File dir;

        Stand() throws Exception {
            this(freeHost());
        }

        Stand(String host) throws Exception {
            this.host = host;
            dir = Files.createTempDirectory("printer-" + host).toFile();
            final NetPrinterStub stub = new NetPrinterStub(new InetSocketAddress(host, 9100), dir, 5000);
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        stub.run();
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                }
            }, "printer " + host);
            thread.setDaemon(true);
            thread.start();
            // This tries to connect every 50 ms until the stub accepts a connection. After 10 s
            // the last connection exception is rethrown.
            long end = System.currentTimeMillis() + 10000;
            while (true) {
                try (Socket socket = new Socket(host, 9100)) {
                    break;
                } catch (Exception e) {
                    if (System.currentTimeMillis() > end) {
                        throw e;
                    }
                    Thread.sleep(50);
                }
            }
        }

        /** Waits for a whole job (ending in a cut) that holds every given part; returns its text. */
        String await(String... parts) throws Exception {
            // await() scans the directory every 200 ms for up to 30 s and returns the first
            // matching file in listing order. Files from earlier tests stay in this shared
            // directory, so the parts must be specific enough to pick out the current job.
            long end = System.currentTimeMillis() + 30000;
            while (System.currentTimeMillis() < end) {
                File[] files = dir.listFiles();
                // listFiles() returns null when the directory cannot be read, and null is treated
                // as an empty directory.
                for (File file : files == null ? new File[0] : files) {
                    String text = text(Files.readAllBytes(file.toPath()));
                    if (matches(text, parts)) {
                        return text;
                    }
                }
                Thread.sleep(200);
            }
            // fail() throws an AssertionError, so the return below is never reached.
            fail("no job on " + host + " with " + java.util.Arrays.toString(parts));
            return null;
        }

        /**
         * Counts the matching job files present right now, without waiting.
         */
        int jobsWith(String... parts) throws Exception {
            int count = 0;
            File[] files = dir.listFiles();
            for (File file : files == null ? new File[0] : files) {
                count += matches(text(Files.readAllBytes(file.toPath())), parts) ? 1 : 0;
            }
            return count;
        }

        private static boolean matches(String text, String... parts) {
            // A job counts only once it contains its cut marker. The parts may appear in any
            // order, and with no parts every cut job matches.
            if (!text.contains("[CUT]")) {
                return false;
            }
            for (String part : parts) {
                if (!text.contains(part)) {
                    return false;
                }
            }
            return true;
        }
    }

    static String freeHost() throws Exception {
        for (int i = 6; i < 250; i++) {
            String host = "127.0.0." + i;
            try (ServerSocket socket = new ServerSocket()) {
                socket.bind(new InetSocketAddress(host, 9100));
                return host;
            } catch (Exception e) {
                // taken: next address
            }
        }
        throw new IllegalStateException("no free loopback address for port 9100");
    }
}
