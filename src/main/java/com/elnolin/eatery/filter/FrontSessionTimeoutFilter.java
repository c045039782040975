/*
 * Redirects HTTP requests for .jsp or .action URIs to index.action when the session has no
 * CURRENT_USER_ID attribute, unless the URI's last path segment is in the public page set; every
 * other request passes on down the filter chain.
 */
package com.elnolin.eatery.filter;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * session超时处理
 */
public class FrontSessionTimeoutFilter implements Filter {
	
	/**
	 * Holds only final path segments, compared exactly, so "login.jsp" matches "/app/login.jsp"
	 * but a different case or a query string is not part of the match; filled once by the static
	 * block and only read afterwards.
	 */
	private static Set<String> publicPages = new HashSet<String>();
	
	
	// 无需登录即可访问的页面
	static {
		publicPages.add("login.jsp");
		publicPages.add("index.jsp");
		publicPages.add("update.jsp");
		publicPages.add("index.action");
		publicPages.add("index2.action");
		publicPages.add("systemUpdate.action");
		publicPages.add("inputUser.action");
		publicPages.add("loginUser.action");
		publicPages.add("loginShop.action");
	}

	/* 
	 * 关闭
	 */
	@Override
	public void destroy() {

	}

	/* 
	 * 过滤
	 */
	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException {
		if (request instanceof HttpServletRequest) {
			HttpServletRequest httpRequest = (HttpServletRequest) request;
			HttpServletResponse httpResponse = (HttpServletResponse) response;

			// getSession() creates a session when none exists, so a first-time visitor gets an
			// empty session and is treated as not logged in.
			if (httpRequest.getSession().getAttribute("CURRENT_USER_ID") == null) {
				// Strips path parameters from ';' up to the next '/', e.g.
				// "/app/order.jsp;jsessionid=AB" becomes "/app/order.jsp", so the extension and
				// page checks see the bare name.
				String accessUrl = httpRequest.getRequestURI().replaceAll(";[^/]*", "");
				if (accessUrl.endsWith(".jsp") || accessUrl.endsWith(".action")) {
					int index = accessUrl.lastIndexOf("/");
					String page = accessUrl.substring(index + 1);
					if (!publicPages.contains(page)) {
						// The prefix is everything before the last slash, so "/app/sub/x.action"
						// redirects to "/app/sub/index.action", not necessarily to the context
						// root.
						String contextPath = accessUrl.substring(0, index);
						httpResponse.sendRedirect(contextPath + "/index.action");
						// Returning without calling the chain keeps the protected resource from
						// running.
						return;
					}
				}
			}
		}

		chain.doFilter(request, response);
	}

	/* 
	 * 初始化，服务器启动时候执行
	 */
	@Override
	public void init(FilterConfig config) {

	}

}
