/*
 * Tests how a pad binds to a shop, how users log in through the pad, the phone and the system
 * service, and how an action is granted by password or card. Pad calls go through a ServletHarness
 * as a method name and value pairs; replies are parsed as JSON and checked by success flag,
 * message code or error code. Tests that add a shop or a user save it through the base service,
 * and the added shop is marked invalid again in finally.
 */
package com.elnolin.eatery.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elnolin.bo.Base;
import com.elnolin.eatery.ServletHarness;
import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.security.bo.Shop;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.server.IBaseService;
import com.elnolin.eatery.server.ISystemService;
import com.elnolin.eatery.server.vo.CheckPermissionResult;
import com.elnolin.eatery.utils.MD5;
import com.elnolin.eatery.vo.LoginResult;
import com.elnolin.eatery.web.servlet.IPadCashServlet;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** Jobs: pad setup (SHOPINIT), cashier login, permission check by a supervisor. */
public class PadLoginJobTest extends LoginTestSupport {

    /**
     * Sends SHOPINIT straight to the pad harness, without the operatorId that pad adds.
     */
    private JsonObject shopInit(String code, String pwd) throws Exception {
        return json(ipad.call("method", "SHOPINIT", "shopCode", code, "pwd", pwd)).getAsJsonObject();
    }

    private static String message(JsonObject reply) {
        return reply.get("message").getAsString();
    }

    @Test
    public void shopInitChecksTheBindPassword() throws Exception {
        // Lower-case s0001 is accepted for the shop S0001 with the right bind password, so the
        // code match ignores case.
        assertTrue(shopInit("s0001", "123456").get("success").getAsBoolean());
        // Each refusal is checked by its full message string: a wrong password, an unknown code
        // and an empty code each give a different one.
        assertEquals("MULTI_000627MULTI_000626", message(shopInit("S0001", "654321")));
        // The unknown code comes back upper-cased at the end of the message.
        assertEquals("MULTI_000627MULTI_001016NOSHOP", message(shopInit("noshop", "123456")));
        assertEquals("MULTI_000627MULTI_000623", message(shopInit("", "123456")));
    }

    @Test
    public void shopInitWithoutBindFails() throws Exception {
        IBaseService base = context.getBean("baseServiceImpl", IBaseService.class);
        Shop unbound = new Shop();
        unbound.setCode("LOGINTEST");
        unbound.setName("Unbound");
        unbound.setStatus(Shop.STATUS_RUN);
        // A running shop saved with no bind row, which SHOPINIT must refuse.
        base.save(unbound);
        try {
            assertEquals("MULTI_000627MULTI_000630", message(shopInit("logintest", "123456")));
        } finally {
            // Set invalid in finally, so it happens even when the assertion fails.
            unbound.setIsValid(Base.FALSE);
            base.update(unbound);
        }
    }

    @Test
    public void padLoginReturnsUserActionsAndShop() throws Exception {
        JsonObject admin = json(ipad.call("method", "LOGIN_LOCAL", "userName", "admin", "password", "admin"))
                .getAsJsonObject();
        assertTrue(admin.get("success").getAsBoolean());
        assertEquals("sample-user-admin", admin.getAsJsonObject("user").get("id").getAsString());
        assertEquals("Sample Restaurant", admin.get("shopName").getAsString());
        assertEquals(10, admin.get("limitCount").getAsInt());
        assertEquals("", admin.get("expire").getAsString());
        assertTrue(admin.get("menuBalances").isJsonArray());
        // The admin must have exactly 3 actions; the code set is the failure message.
        assertEquals(codes(admin.get("actions")).toString(), 3, codes(admin.get("actions")).size());

        JsonObject waiter = json(ipad.call("method", "LOGIN_LOCAL", "userName", "1001", "password", "1001"))
                .getAsJsonObject();
        Set<String> expected = new HashSet<String>();
        expected.add("ORDER");
        expected.add("PAY");
        assertEquals(expected, codes(waiter.get("actions")));

        // A wrong password gives this code, the same one VERIFYAUTHORITY returns below for a wrong
        // password.
        JsonObject wrong = json(ipad.call("method", "LOGIN_LOCAL", "userName", "1001", "password", "x"))
                .getAsJsonObject();
        assertFalse(wrong.get("success").getAsBoolean());
        assertEquals("MULTI_000715", message(wrong));
    }

    @Test
    public void callsRunOnlyAsTheUserSignedInOnThisPad() throws Exception {
        // A fresh harness has nobody signed in, so even a valid operatorId is refused with 301
        // until LOGIN_LOCAL runs on it.
        ServletHarness pad = new ServletHarness(context, new IPadCashServlet());
        assertEquals(301, json(pad.call("method", "GETORDERS", "operatorId", "sample-user-1001")).getAsJsonObject()
                .get("errorCode").getAsInt());
        pad.call("method", "LOGIN_LOCAL", "userName", "1001", "password", "1001");
        assertTrue(json(pad.call("method", "GETORDERS", "operatorId", "sample-user-1001")).getAsJsonObject()
                .get("success").getAsBoolean());
        // After 1001 signs in on this harness, naming another user as operator is refused again.
        assertEquals(301, json(pad.call("method", "GETORDERS", "operatorId", "sample-user-admin")).getAsJsonObject()
                .get("errorCode").getAsInt());
    }

    private static Set<String> codes(JsonElement actions) {
        Set<String> codes = new HashSet<String>();
        for (JsonElement action : actions.getAsJsonArray()) {
            codes.add(action.getAsJsonObject().get("code").getAsString());
        }
        return codes;
    }

    @Test
    public void phoneLogin() throws Exception {
        JsonObject ok = phone("1401", "username", "\"1001\"", "password", "\"1001\"").getAsJsonObject();
        assertTrue(ok.get("sussess").getAsBoolean());
        assertEquals("sample-user-1001", ok.getAsJsonObject("user").get("id").getAsString());
        // A wrong password on the phone login comes back with the same flag false.
        JsonObject wrong = phone("1401", "username", "\"1001\"", "password", "\"1002\"").getAsJsonObject();
        assertFalse(wrong.get("sussess").getAsBoolean());
    }

    /** Names and passwords are upper-cased; the password is stored as MD5 of the upper-cased text. */
    @Test
    public void loginComparesMd5OfUpperCasedPassword() {
        ISystemService system = context.getBean("systemServiceImpl", ISystemService.class);
        assertTrue(system.login("Admin", "ADMIN").isSussess());
        // Admin, ADMIN and aDmIn all match one stored hash; loginByShop with a null shop accepts
        // them as well.
        assertTrue(system.loginByShop(null, "admin", "aDmIn").isSussess());
        // An empty user name gives its own code, distinct from the wrong-password code of
        // loginById.
        assertEquals("MULTI_000975", system.login("", "admin").getMessage());
        assertTrue(system.loginById("sample-user-admin", "admin").isSussess());
        assertEquals("MULTI_000714", system.loginById("sample-user-admin", "x").getMessage());
        // The sample shop's bind password is stored as MD5.encode of 123456, which upper-casing
        // leaves unchanged.
        assertEquals(MD5.encode("123456"),
                context.getBean("baseServiceImpl", IBaseService.class)
                        .get(com.elnolin.eatery.security.bo.ShopBind.class, "sample-shop").getPwd());
        system.logout();
    }

    @Test
    public void editPasswordNeedsTheOldOne() {
        ISystemService system = context.getBean("systemServiceImpl", ISystemService.class);
        User user = new User();
        user.setName("Password tester");
        user.setUserName("LOGINPWD");
        // Stored as MD5 of upper-case OLD, so the lower-case old passed below matches once
        // upper-cased.
        user.setPwd(MD5.encode("OLD"));
        user.setIsSupper(Base.FALSE);
        context.getBean("baseServiceImpl", IBaseService.class).save(user);
        try {
            // A wrong old password must throw BizException with this code.
            system.editPassword(user.getId(), "wrong", "new");
            fail();
        } catch (BizException e) {
            assertEquals("MULTI_000977", e.getMessage());
        }
        system.editPassword(user.getId(), "old", "new");
        // After the change, old no longer logs in, while New matches the hash of the upper-cased
        // new password.
        assertFalse(system.login("loginpwd", "old").isSussess());
        LoginResult login = system.login("loginpwd", "New");
        assertEquals(user.getId(), login.getUser().getId());
    }

    @Test
    public void supervisorCheckOnThePad() throws Exception {
        // On success VERIFYAUTHORITY puts the granting user's id in the message field.
        JsonObject granted = pad("VERIFYAUTHORITY", "userName", "1001", "pwd", "1001", "actionCode", "ORDER");
        assertTrue(granted.get("success").getAsBoolean());
        assertEquals("sample-user-1001", message(granted));
        // 1001 lacks CANCEL_INSTANCE, which gives a refusal code distinct from the wrong-password
        // code below.
        JsonObject refused = pad("VERIFYAUTHORITY", "userName", "1001", "pwd", "1001", "actionCode", "CANCEL_INSTANCE");
        assertFalse(refused.get("success").getAsBoolean());
        assertEquals("MULTI_000970", message(refused));
        assertEquals("MULTI_000715",
                message(pad("VERIFYAUTHORITY", "userName", "admin", "pwd", "1001", "actionCode", "ORDER")));
    }

    /** A super user has every action; others have the actions of their roles. */
    @Test
    public void permissionByAction() {
        ISystemService system = context.getBean("systemServiceImpl", ISystemService.class);
        // The super admin passes even for CANCEL_INSTANCE, and the result carries its id.
        CheckPermissionResult admin = system.checkPermission("ADMIN", "admin", "CANCEL_INSTANCE");
        assertTrue(admin.isSuccess());
        assertEquals("sample-user-admin", admin.getUserId());
        assertTrue(system.checkPermission("1001", "1001", "PAY").isSuccess());
        // An unknown action fails and leaves userId null.
        CheckPermissionResult none = system.checkPermission("1001", "1001", "NO_SUCH_ACTION");
        assertFalse(none.isSuccess());
        assertNull(none.getUserId());
        // Card 900001 grants ORDER but not CANCEL_INSTANCE.
        assertTrue(system.checkPermissionByCard("900001", "ORDER").isSuccess());
        assertFalse(system.checkPermissionByCard("900001", "CANCEL_INSTANCE").isSuccess());
    }
}
