/*
 * Tests core rules the jobs rest on: per-thread Platform state and what clear keeps, the shop
 * customer kind and entity maps shared by every thread, a data root set only once, how a bill's
 * final amount follows its tail type, precision and mantissa chain, MD5 output, and the response
 * wrapper that holds back text that may begin a translation key. Thread rules are probed with
 * inThread, which runs a task on a new thread and returns its result, with failures wrapped by
 * Future.get in ExecutionException.
 */
package com.elnolin.eatery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elnolin.core.CorePlatform;
import com.elnolin.core.multi.IMapService;
import com.elnolin.core.multi.MultiLanguageHttpServletResponseWrapper;
import com.elnolin.eatery.amount.MantissaChain;
import com.elnolin.eatery.amount.MantissaSimple;
import com.elnolin.eatery.security.bo.Shop;
import com.elnolin.eatery.server.vo.ServiceBill;
import com.elnolin.eatery.utils.MD5;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.servlet.ServletOutputStream;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletResponse;

/** Rules of the core classes that the jobs rest on: Platform, CorePlatform, amount tails, MD5, response translation. */
public class CoreRulesTest extends ProgramTestBase {

    @Autowired
    private IMapService mapService;

    /** Runs in a fresh thread, as a request or service thread of the program does. */
    private static <T> T inThread(Callable<T> task) throws Exception {
        // A new executor for each call gives a thread that has never held Platform state; shutdown
        // in finally lets that thread end once the task is done.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(task).get();
        } finally {
            executor.shutdown();
        }
    }

    @Test
    public void platformStateIsPerThreadAndClearedByClear() throws Exception {
        List<Object> seen = inThread(new Callable<List<Object>>() {
            public List<Object> call() throws Exception {
                // Read before anything is set, to show that a thread without its own entity falls
                // back to this value.
                String shopEntity = Platform.getEntityId();
                Platform.setCurrentUser("u1");
                Platform.setEntityId("e1");
                Platform.setCurrentLanguage("zh_CN");
                Platform.setCurrentLocal(Locale.CHINA);
                Platform.setCurrentShopKind(3);
                // A thread started from here sees none of the values just set, and its entity id
                // is the shop's value, not e1.
                List<Object> other = inThread(new Callable<List<Object>>() {
                    public List<Object> call() {
                        return Arrays.<Object>asList(Platform.getCurrentUser(), Platform.getEntityId(),
                                Platform.getCurrentLanguage(), Platform.getCurrentLocal(), Platform.getCurrentShopKind());
                    }
                });
                assertEquals(Arrays.asList(null, shopEntity, null, null, null), other);
                List<Object> own = Arrays.<Object>asList(Platform.getCurrentUser(), Platform.getEntityId(),
                        Platform.getCurrentLanguage(), Platform.getCurrentLocal(), Platform.getCurrentShopKind());
                // After clear, user, language, locale and shop kind read null, and the entity id
                // is again the shop's value.
                Platform.clear();
                assertNull(Platform.getCurrentUser());
                assertEquals(shopEntity, Platform.getEntityId());
                assertNull(Platform.getCurrentLanguage());
                assertNull(Platform.getCurrentLocal());
                assertNull(Platform.getCurrentShopKind());
                return own;
            }
        });
        assertEquals(Arrays.<Object>asList("u1", "e1", "zh_CN", Locale.CHINA, 3), seen);
    }

    @Test
    public void shopCustomerKindFallsBackToTheLastSetAndEntityMapsAreProcessWide() throws Exception {
        // Saved so the finally block can restore it, since this test changes state that outlives
        // its threads.
        final Short before = inThread(new Callable<Short>() {
            public Short call() {
                return Platform.getShopCustomerKind();
            }
        });
        try {
            inThread(new Callable<Void>() {
                public Void call() {
                    // After two sets in a row, CLOUD_CUSTOMER, the later one, is what other
                    // threads fall back to.
                    Platform.setShopCustomerKind(Shop.COMMON_CUSTOMER);
                    Platform.setShopCustomerKind(Shop.CLOUD_CUSTOMER);
                    Platform.setEntityLanguage(null, "zh_CN");
                    Platform.setEntityKind(null, 2);
                    Platform.clear();
                    // a request thread's own kind is gone after clear; the shop's kind stays
                    assertEquals(Shop.CLOUD_CUSTOMER, Platform.getShopCustomerKind());
                    return null;
                }
            });
            assertEquals(Arrays.<Object>asList(Shop.CLOUD_CUSTOMER, "zh_CN", 2), inThread(new Callable<List<Object>>() {
                public List<Object> call() {
                    // Setting null does not replace it: this thread still reads CLOUD_CUSTOMER,
                    // set by the earlier thread.
                    Platform.setShopCustomerKind(null);
                    return Arrays.<Object>asList(Platform.getShopCustomerKind(), Platform.getEntityLanguage(null),
                            Platform.getEntityKind(null));
                }
            }));
            assertEquals(Shop.COMMON_CUSTOMER, inThread(new Callable<Short>() {
                public Short call() {
                    Platform.setShopCustomerKind(Shop.COMMON_CUSTOMER);
                    return Platform.getShopCustomerKind();
                }
            }));
        } finally {
            inThread(new Callable<Void>() {
                public Void call() {
                    // When no kind existed before the test, CLOUD_CUSTOMER is restored, because
                    // setting null would not replace the value this test left.
                    Platform.setShopCustomerKind(before != null ? before : Shop.CLOUD_CUSTOMER);
                    return null;
                }
            });
        }
    }

    @Test
    public void dataRootIsSetOnce() {
        // The root is fixed at startup; a second set must fail with message MULTI_000538 and leave
        // the same File object in place, which Platform also returns.
        File root = CorePlatform.getDataRoot();
        assertTrue(root.isDirectory());
        assertSame(root, Platform.getDataRoot());
        try {
            CorePlatform.setDataRoot(new File(root, "other"));
            fail("data root set twice");
        } catch (IllegalArgumentException e) {
            assertEquals("MULTI_000538", e.getMessage());
        }
        assertSame(root, CorePlatform.getDataRoot());
    }

    /**
     * A MantissaChain is attached only when mantissas are given, so calls without them test the
     * tail type and precision alone.
     */
    private static double finalAmount(double agioAmount, int tailType, double precise, MantissaSimple... chain) {
        ServiceBill bill = new ServiceBill();
        bill.init();
        bill.setAgioAmount(agioAmount);
        bill.setTailType(tailType);
        bill.setPrecise(precise);
        if (chain.length > 0) {
            MantissaChain mantissaChain = new MantissaChain();
            for (MantissaSimple mantissa : chain) {
                mantissaChain.addMantissa(mantissa);
            }
            bill.setMantissaChain(mantissaChain);
        }
        return bill.getFinalAmount();
    }

    @Test
    public void billTailRulesThenTheTailDealChain() {
        // DEAL_ZERO 1 keeps, 2 rounds half up, 3 wipes, each to a multiple of PRECISE
        assertEquals(12.35, finalAmount(12.35, 1, 1), 0);
        // Ties go up: 12.35 rounds to 12 at precision 1, while 12.5 rounds to 13.
        assertEquals(12.0, finalAmount(12.35, 2, 1), 0);
        assertEquals(13.0, finalAmount(12.5, 2, 1), 0);
        // At precision 0.1, 12.35 becomes 12.4; at 0.5 it becomes 12.5, since 12.35 / 0.5 = 24.7
        // rounds to 25.
        assertEquals(12.4, finalAmount(12.35, 2, 0.1), 0);
        assertEquals(12.5, finalAmount(12.35, 2, 0.5), 0);
        // Type 3 always cuts down: 12.39 becomes 12.3 at 0.1, and 12.99 becomes 12 at 1.
        assertEquals(12.3, finalAmount(12.39, 3, 0.1), 0);
        assertEquals(12.0, finalAmount(12.99, 3, 1), 0);
        // no DEAL_ZERO: only the chain; a negative amount is 0 before any rule
        assertEquals(12.35, finalAmount(12.35, 0, 1), 0);
        // -3 becomes 0 first, and 0 stays 0 under rounding half up.
        assertEquals(0.0, finalAmount(-3, 2, 1), 0);
        // TAILDEAL rows in sort order: val decimal places, dealVal as DEAL_ZERO; other modes keep
        assertEquals(12.3, finalAmount(12.35, 0, 1, new MantissaSimple(1, 3)), 0);
        // Rows apply in order: (1, 2) rounds 12.35 to 12.4, then (0, 3) wipes that to 12.
        assertEquals(12.0, finalAmount(12.35, 0, 1, new MantissaSimple(1, 2), new MantissaSimple(0, 3)), 0);
        // Rounding twice moves 12.45 to 12.5 and then to 13, where one rounding to whole units
        // would give 12.
        assertEquals(13.0, finalAmount(12.45, 0, 1, new MantissaSimple(1, 2), new MantissaSimple(0, 2)), 0);
        // Mode 9 falls outside 1 to 3 and, like mode 1, leaves 12.35 unchanged.
        assertEquals(12.35, finalAmount(12.35, 0, 1, new MantissaSimple(0, 1), new MantissaSimple(0, 9)), 0);
        // The tail type acts before the chain: at 0.1, 12.35 becomes 12.4, which (0, 3) then wipes
        // to 12.
        assertEquals(12.0, finalAmount(12.35, 2, 0.1, new MantissaSimple(0, 3)), 0);
    }

    @Test
    public void md5IsLowerCaseHexAsStoredPasswordsAndFileSums() throws Exception {
        // stored passwords are MD5 of the upper-cased text (shop bind 123456, user ADMIN / admin)
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5.encode("123456"));
        assertEquals("73acd9a5972130b75066c82595a1fae3", MD5.encode("admin".toUpperCase()));
        // leading zero nibbles are kept: always 32 digits
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5.encode(""));
        // a file's sum (stream) equals the text's sum, as the download check compares them
        byte[] bytes = "菜单 menu".getBytes("UTF-8");
        // Both overloads must give the same digits for the same UTF-8 bytes, including the
        // non-ASCII text.
        assertEquals(MD5.encode("菜单 menu"), MD5.encode(new ByteArrayInputStream(bytes)));
    }

    @Test
    public void translatedResponsesKeepTextHeldAsAPossibleKeyStart() throws Exception {
        // a write ending in "M" may begin a key; when the next write shows it does not, the "M" still goes out
        MockHttpServletResponse written = new MockHttpServletResponse();
        PrintWriter writer = new MultiLanguageHttpServletResponseWrapper(written, mapService).getWriter();
        writer.print("5 KM");
        writer.print(", 2 KG");
        writer.flush();
        assertEquals("5 KM, 2 KG", written.getContentAsString());
        // a byte stream hands its held bytes on when it is flushed
        MockHttpServletResponse streamed = new MockHttpServletResponse();
        ServletOutputStream out = new MultiLanguageHttpServletResponseWrapper(streamed, mapService).getOutputStream();
        out.write("5 KM".getBytes("UTF-8"));
        // Before this flush the trailing M is still held, so the content check would otherwise see
        // only "5 K".
        out.flush();
        assertEquals("5 KM", streamed.getContentAsString());
    }
}
