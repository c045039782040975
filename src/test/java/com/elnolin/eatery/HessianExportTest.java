/*
 * Checks the Hessian export that web-context.xml declares by building that web context as a child
 * of the test context and calling its systemServiceExporter bean directly. call encodes a method
 * call the way the Hessian client does, posts it through mock servlet objects and decodes the
 * reply into the requested type. The login test first makes sure the sample shop is initialised,
 * so the ADMIN user exists.
 */
package com.elnolin.eatery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.caucho.hessian.client.HessianProxyFactory;
import com.caucho.hessian.io.AbstractHessianOutput;
import com.caucho.hessian.io.Hessian2Input;
import com.elnolin.eatery.vo.LoginResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.springframework.context.ApplicationContext;
import org.springframework.core.io.FileSystemResource;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.HttpRequestHandler;
import org.springframework.web.context.support.GenericWebApplicationContext;

/** The Hessian export as web-context.xml defines it: a call written as the Hessian client writes it. */
public class HessianExportTest extends ProgramTestBase {

    @Autowired
    private ApplicationContext context;

    /**
     * Encodes the call into a byte body, posts it to the exporter and decodes the reply as the
     * given type. The flush is needed because the Hessian output buffers, and the request body is
     * read from the byte stream only after that.
     */
    private static Object call(HttpRequestHandler exporter, Class<?> type, String method, Object... args) throws Throwable {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        AbstractHessianOutput out = new HessianProxyFactory().getHessianOutput(body);
        out.call(method, args);
        out.flush();
        MockHttpServletRequest request = new MockHttpServletRequest("POST", "/remote/hessian/systemService");
        request.setContent(body.toByteArray());
        MockHttpServletResponse response = new MockHttpServletResponse();
        exporter.handleRequest(request, response);
        InputStream in = new ByteArrayInputStream(response.getContentAsByteArray());
        // The reply opens with 'H' and two version bytes, which readReply does not read, so they
        // are checked and skipped before it.
        assertEquals('H', in.read());
        in.skip(2);
        return new Hessian2Input(in).readReply(type);
    }

    @Test
    public void exportedSystemServiceAnswersLogin() throws Throwable {
        SampleShop.ensure(context);
        GenericWebApplicationContext web = new GenericWebApplicationContext(new MockServletContext());
        // Making the test context the parent lets the exporter beans in web-context.xml resolve
        // the services defined there.
        web.setParent(context);
        new XmlBeanDefinitionReader(web).loadBeanDefinitions(new FileSystemResource("src/main/webapp/WEB-INF/web-context.xml"));
        // the web root is set once per JVM, by the running web application only
        web.removeBeanDefinition("platformWebRoot");
        // refresh has to come after removeBeanDefinition so that platformWebRoot is never created.
        web.refresh();
        try {
            HttpRequestHandler exporter = web.getBean("systemServiceExporter", HttpRequestHandler.class);
            // The ADMIN user's password is "admin"; a wrong password returns a result that is not
            // successful, carrying a message code, instead of an exception.
            LoginResult ok = (LoginResult) call(exporter, LoginResult.class, "login", "ADMIN", "admin");
            assertTrue(ok.isSussess());
            assertEquals("Administrator", ok.getUser().getName());
            LoginResult refused = (LoginResult) call(exporter, LoginResult.class, "login", "ADMIN", "wrong");
            assertFalse(refused.isSussess());
            assertEquals("MULTI_000715", refused.getMessage());
        } finally {
            // Closing the child context leaves the shared parent context open for other tests.
            web.close();
        }
    }
}
