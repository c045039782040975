/*
 * Exercises the staff QR sign-in jobs through the iPad servlet: reading and changing the sign
 * set's hours, fetching the sign code as a PNG QR picture, and listing and forbidding sign flows.
 * Most calls go through the inherited pad helper, whose result is read here as the JSON answer of
 * one servlet method. storedSignCode and signIn go past the servlet to the baseServiceImpl bean,
 * to read the stored SignSet and to write SignFlow rows that the listing job must then show.
 */
package com.elnolin.eatery.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.elnolin.eatery.ServletHarness;
import com.elnolin.eatery.server.IBaseService;
import com.elnolin.eatery.web.servlet.IPadCashServlet;
import com.elnolin.eatery.work.bo.SignFlow;
import com.elnolin.eatery.work.bo.SignSet;
import com.elnolin.query.QueryBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;


/** Job: staff sign-in by QR code (sign set, sign code, sign flows). */
public class SignInJobTest extends LoginTestSupport {

    /**
     * Reads the first SignSet row with an empty query, so get(0) throws when no sign set is
     * stored.
     */
    private String storedSignCode() {
        return context.getBean("baseServiceImpl", IBaseService.class).query(SignSet.class, new QueryBuilder()).get(0)
                .getSignCode();
    }

    @Test
    public void signSetHoursAndCode() throws Exception {
        assertTrue(pad("GETSIGNSET").get("success").getAsBoolean());
        assertEquals(4, pad("UPDATESIGNSET", "hours", "4").get("hours").getAsInt());
        // The code is captured after the update but before the next GETSIGNSET, and the assert
        // below expects the stored code to differ afterwards.
        String before = storedSignCode();
        assertEquals(4, pad("GETSIGNSET").get("hours").getAsInt());
        assertNotEquals(before, storedSignCode());
        // An empty hours value is refused, and the answer's message starts with the key
        // MULTI_000764.
        JsonObject bad = pad("UPDATESIGNSET", "hours", "");
        assertFalse(bad.get("success").getAsBoolean());
        assertTrue(bad.get("message").getAsString().startsWith("MULTI_000764"));
        // Puts hours back to 8; this answer is not checked.
        pad("UPDATESIGNSET", "hours", "8");
    }

    /** CREATESIGNCODE answers a PNG whose QR code is the sign code now stored. */
    @Test
    public void signCodeIsAQrPicture() throws Exception {
        // The servlet is built and called by hand because this answer is PNG bytes, not JSON; the
        // harness is used only to log in.
        IPadCashServlet servlet = new IPadCashServlet();
        ServletHarness pad = new ServletHarness(context, servlet);
        pad.call("method", "LOGIN_LOCAL", "userName", "1001", "password", "1001");
        MockHttpServletRequest request = new MockHttpServletRequest("GET", "/ipad");
        // Reusing the harness session carries the LOGIN_LOCAL login into this raw request.
        request.setSession(pad.session());
        request.addParameter("method", "CREATESIGNCODE");
        request.addParameter("operatorId", "sample-user-1001");
        MockHttpServletResponse response = new MockHttpServletResponse();
        servlet.service(request, response);
        byte[] png = response.getContentAsByteArray();
        // HybridBinarizer turns the read image into a bitmap QRCodeReader can scan; decode throws
        // when it finds no QR code, which fails the test.
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                new BufferedImageLuminanceSource(ImageIO.read(new ByteArrayInputStream(png)))));
        assertEquals(storedSignCode(), new QRCodeReader().decode(bitmap).getText());
    }

    /**
     * Saves a sign flow straight through the base service with mode 1 and a hard code built from
     * the user id, and returns the saved flow, whose id the listing is then searched for.
     */
    private SignFlow signIn(String userId) {
        SignFlow flow = new SignFlow();
        flow.setOperator(userId);
        flow.setHardCode("PHONE-" + userId);
        flow.setSignDate(System.currentTimeMillis());
        flow.setSignMode(1);
        return context.getBean("baseServiceImpl", IBaseService.class).save(flow);
    }

    /**
     * Walks the GETSIGNFLOWLIST answer for one flow id, skipping entries without an id; null means
     * the flow is no longer listed, which is how a forbidden flow shows.
     */
    private JsonElement flowOf(String id) throws Exception {
        for (JsonElement e : pad("GETSIGNFLOWLIST").getAsJsonArray("signFlowVOs")) {
            JsonElement flowId = e.getAsJsonObject().get("id");
            if (flowId != null && id.equals(flowId.getAsString())) {
                return e;
            }
        }
        return null;
    }

    @Test
    public void signFlowsListedAndForbidden() throws Exception {
        SignFlow waiter = signIn("sample-user-1001");
        SignFlow stranger = signIn("nobody");
        // A flow of a known user lists that user's name; a flow of an unknown operator lists the
        // key MULTI_000940 in its place.
        assertEquals("Waiter One", flowOf(waiter.getId()).getAsJsonObject().get("username").getAsString());
        assertEquals("MULTI_000940", flowOf(stranger.getId()).getAsJsonObject().get("username").getAsString());

        // Forbidding one flow removes only that flow from the list, and an unknown flow id is
        // refused.
        assertTrue(pad("FORBIDSIGNUSER", "signFlowId", waiter.getId()).get("success").getAsBoolean());
        assertEquals(null, flowOf(waiter.getId()));
        assertTrue(flowOf(stranger.getId()) != null);
        assertFalse(pad("FORBIDSIGNUSER", "signFlowId", "no-such-flow").get("success").getAsBoolean());

        // Forbidding all flows leaves the list empty, so the stranger's flow is gone as well.
        assertTrue(pad("FORBIDALLSIGNUSER").get("success").getAsBoolean());
        assertEquals(null, flowOf(stranger.getId()));
        assertEquals(0, pad("GETSIGNFLOWLIST").getAsJsonArray("signFlowVOs").size());
    }
}
