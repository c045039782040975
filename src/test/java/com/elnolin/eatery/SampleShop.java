package com.elnolin.eatery;

import java.io.File;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

import com.elnolin.eatery.protocol.client.handler.IClientHandler;
import com.elnolin.eatery.protocol.client.service.ISystemInitService;

import org.springframework.context.ApplicationContext;

import standin.CardServiceStandIn;
import standin.CloudCenterStandIn;
import standin.FileServerStandIn;
import standin.MessageServerStandIn;
import standin.SyncServerStandIn;

/**
 * Initialises the program once per test run with the sample shop, the way a new shop server is
 * set up: the cloud-centre and sync stand-ins on loopback, then systemInitService.initSystem.
 */
public final class SampleShop {

    public static final String SHOP_CODE = "S0001";
    public static final String INIT_PASSWORD = "123456";

    static int cloudCenterPort;
    static SyncServerStandIn syncServer;
    static FileServerStandIn fileServer;
    private static boolean inited;
    /** The message stand-in of online orders; every entity may connect. */
    public static MessageServerStandIn messageServer;

    private SampleShop() {
    }

    /** Picks the stand-ins' ports and starts the message stand-in; called before the context starts. */
    static void choosePorts() throws Exception {
        cloudCenterPort = freePort();
        System.setProperty("cloudCenter", "http://127.0.0.1:" + cloudCenterPort + "/");
        messageServer = new MessageServerStandIn("127.0.0.1", 0, 0, "");
        messageServer.start();
        System.setProperty("messagePort", String.valueOf(messageServer.getPort()));
        System.setProperty("messageServerRoot", "http://127.0.0.1:" + messageServer.getHttpPort());
    }

    public static synchronized void ensure(ApplicationContext context) throws Exception {
        if (inited) {
            return;
        }
        int syncPort = freePort();
        syncServer = new SyncServerStandIn("127.0.0.1", syncPort, freePort(),
                new File("stubs/data/sample-shop.json"), 50);
        syncServer.start();
        // the sample attachments come from this run's file stand-in
        fileServer = new FileServerStandIn("127.0.0.1", 0, new File("stubs/data/files"));
        fileServer.start();
        syncServer.command("push ATTACHMENT sample-attachment-readme server=127.0.0.1:" + fileServer.getPort());
        syncServer.command("push ATTACHMENT sample-attachment-missing server=127.0.0.1:" + fileServer.getPort());
        new CloudCenterStandIn("127.0.0.1", cloudCenterPort, "127.0.0.1:" + syncPort, 1, "<assign-server-key>",
                cardRoot(), "http://127.0.0.1:1/", "http://127.0.0.1:1/").start();
        ISystemInitService init = context.getBean("systemInitService", ISystemInitService.class);
        init.initSystem(SHOP_CODE, INIT_PASSWORD);
        long end = System.currentTimeMillis() + 60000;
        while (!init.isShopInited() && System.currentTimeMillis() < end) {
            Thread.sleep(200);
        }
        if (!init.isShopInited()) {
            throw new IllegalStateException("sample shop not initialised");
        }
        inited = true;
    }

    /** Initialises the shop if needed and waits until the program is logged in to the sync stand-in. */
    public static void awaitLoggedIn(ApplicationContext context) throws Exception {
        ensure(context);
        final IClientHandler client = context.getBean("clientHandler", IClientHandler.class);
        if (!waitFor(30000, client::isLogin)) {
            throw new IllegalStateException("not logged in to the sync stand-in");
        }
    }

    /** Polls the condition until it holds (true) or the time is up (false). */
    public static boolean waitFor(long millis, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(100);
        }
        return true;
    }

    static int freePort() throws Exception {
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        return port;
    }

    static CardServiceStandIn cardService;

    /** Starts the member-card stand-in (stubs/data/cards.json) and returns its root URL. */
    private static String cardRoot() throws Exception {
        cardService = new CardServiceStandIn("127.0.0.1", 0, new File("stubs/data/cards.json"), "SIGNATURE_KEY_PLACEHOLDER");
        cardService.start();
        return "http://127.0.0.1:" + cardService.getPort() + "/";
    }
}
