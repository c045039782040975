/*
 * Runs a servlet of the program as the container would, inside a StaticWebApplicationContext that
 * is a child of the test context and registered as the servlet context's root web application
 * context. The constructor initialises the servlet, then reads web.xml and builds the
 * CharacterEncodingFilter with the init-params declared there. Each call posts its parameters with
 * one shared session and goes through that filter when web.xml declares it.
 */
package com.elnolin.eatery;

import java.io.File;

import javax.servlet.Filter;
import javax.servlet.http.HttpServlet;
import javax.xml.parsers.DocumentBuilderFactory;

import org.springframework.context.ApplicationContext;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.StaticWebApplicationContext;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Runs one of the program's servlets over the test context, as the container would,
 * behind the character encoding filter that web.xml declares.
 */
public final class ServletHarness {

    private static final String ENCODING_FILTER = "org.springframework.web.filter.CharacterEncodingFilter";

    private final HttpServlet servlet;
    /** The client's session, kept across calls as a cookie would keep it. */
    private final MockHttpSession session = new MockHttpSession();
    /**
     * Stays null when web.xml declares no filter of that class, and call then invokes the servlet
     * directly.
     */
    private Filter encoding;

    public ServletHarness(ApplicationContext context, HttpServlet servlet) throws Exception {
        MockServletContext servletContext = new MockServletContext();
        StaticWebApplicationContext web = new StaticWebApplicationContext();
        web.setParent(context);
        web.setServletContext(servletContext);
        web.refresh();
        // Servlets look up their Spring context through this attribute, so it must be set before
        // servlet.init.
        servletContext.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, web);
        servlet.init(new MockServletConfig(servletContext));
        this.servlet = servlet;
        NodeList filters = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/webapp/WEB-INF/web.xml")).getElementsByTagName("filter");
        for (int i = 0; i < filters.getLength(); i++) {
            Element filter = (Element) filters.item(i);
            // If several filters use this class, each one is created in turn and the last one is
            // kept.
            if (ENCODING_FILTER.equals(text(filter, "filter-class"))) {
                MockFilterConfig config = new MockFilterConfig(servletContext);
                NodeList params = filter.getElementsByTagName("init-param");
                for (int j = 0; j < params.getLength(); j++) {
                    Element param = (Element) params.item(j);
                    config.addInitParameter(text(param, "param-name"), text(param, "param-value"));
                }
                // The filter class is created by reflection from its name, as the container does
                // from web.xml.
                encoding = (Filter) Class.forName(ENCODING_FILTER).newInstance();
                encoding.init(config);
            }
        }
    }

    /**
     * Returns the trimmed text of the first child element with that tag; the tag must be present,
     * because item(0) is null otherwise.
     */
    private static String text(Element element, String tag) {
        return element.getElementsByTagName(tag).item(0).getTextContent().trim();
    }

    public MockHttpSession session() {
        return session;
    }

    /** Posts the given name/value pairs and returns the response body. */
    public String call(String... params) throws Exception {
        MockHttpServletRequest request = new MockHttpServletRequest("POST", "/");
        for (int i = 0; i < params.length; i += 2) {
            request.addParameter(params[i], params[i + 1]);
        }
        // The same session on every call keeps a login from one call for the next.
        request.setSession(session);
        MockHttpServletResponse response = new MockHttpServletResponse();
        if (encoding == null) {
            servlet.service(request, response);
        } else {
            // The lambda is the filter chain, so the filter can set the encoding before the
            // servlet reads parameters or writes the response.
            encoding.doFilter(request, response, (req, res) -> servlet.service(req, res));
        }
        return response.getContentAsString();
    }
}
