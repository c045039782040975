package com.elnolin.eatery.login;

import com.elnolin.eatery.Platform;
import com.elnolin.eatery.ProgramTestBase;
import com.elnolin.eatery.SampleShop;
import com.elnolin.eatery.ServletHarness;
import com.elnolin.eatery.web.mobile.servlet.CashRegisterServlet;
import com.elnolin.eatery.web.servlet.IPadCashServlet;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;

/**
 * The sample shop, the iPad and phone servlets, and a clean thread context before each test
 * (a Hessian call starts with none).
 */
public abstract class LoginTestSupport extends ProgramTestBase {

    @Autowired
    protected ApplicationContext context;

    protected ServletHarness ipad;
    protected ServletHarness mobile;

    @Before
    public void sampleShop() throws Exception {
        SampleShop.ensure(context);
        ipad = new ServletHarness(context, new IPadCashServlet());
        ipad.call("method", "LOGIN_LOCAL", "userName", "1001", "password", "1001");
        mobile = new ServletHarness(context, new CashRegisterServlet());
        Platform.clear();
    }

    /** An iPad call by the waiter 1001: method, then name/value pairs. */
    protected JsonObject pad(String method, String... params) throws Exception {
        String[] all = new String[params.length + 4];
        all[0] = "method";
        all[1] = method;
        all[2] = "operatorId";
        all[3] = "sample-user-1001";
        System.arraycopy(params, 0, all, 4, params.length);
        return json(ipad.call(all)).getAsJsonObject();
    }

    /** A phone call: m, then name/value pairs (values are JSON). */
    protected JsonElement phone(String m, String... params) throws Exception {
        String[] all = new String[params.length + 2];
        all[0] = "m";
        all[1] = m;
        System.arraycopy(params, 0, all, 2, params.length);
        JsonElement result = json(mobile.call(all));
        Platform.clear();
        return result;
    }

    protected static JsonElement json(String text) {
        return JsonParser.parseString(text);
    }

    /** Opens an order at the seat from the phone; returns it. */
    protected JsonObject openOrder(String seatId, int people) throws Exception {
        return phone("1002", "order", "{\"seatId\":\"" + seatId + "\",\"peopleCount\":" + people + "}",
                "bookType", "1", "operatorId", "\"sample-user-1001\"").getAsJsonObject();
    }

    protected static boolean hasId(JsonElement array, String id) {
        for (JsonElement e : array.getAsJsonArray()) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return true;
            }
        }
        return false;
    }
}
