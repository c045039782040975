package com.elnolin.eatery;

import javax.servlet.http.HttpServlet;

import org.springframework.context.ApplicationContext;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.StaticWebApplicationContext;

/**
 * Runs one of the program's servlets over the test context, as the container would.
 */
public final class ServletHarness {

    private final HttpServlet servlet;

    public ServletHarness(ApplicationContext context, HttpServlet servlet) throws Exception {
        MockServletContext servletContext = new MockServletContext();
        StaticWebApplicationContext web = new StaticWebApplicationContext();
        web.setParent(context);
        web.setServletContext(servletContext);
        web.refresh();
        servletContext.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, web);
        servlet.init(new MockServletConfig(servletContext));
        this.servlet = servlet;
    }

    /** Posts the given name/value pairs and returns the response body. */
    public String call(String... params) throws Exception {
        MockHttpServletRequest request = new MockHttpServletRequest("POST", "/");
        for (int i = 0; i < params.length; i += 2) {
            request.addParameter(params[i], params[i + 1]);
        }
        MockHttpServletResponse response = new MockHttpServletResponse();
        response.setCharacterEncoding("UTF-8");
        servlet.service(request, response);
        return response.getContentAsString();
    }
}
