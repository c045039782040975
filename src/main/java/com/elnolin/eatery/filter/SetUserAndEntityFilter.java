/*
 * Copies the logged-in user, entity, language and shop kinds from the HTTP session into Platform,
 * runs the rest of the chain, and then calls Platform.clear. Code further down the chain can read
 * these values from Platform rather than from the session.
 */
package com.elnolin.eatery.filter;

import com.elnolin.eatery.Platform;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;

/**
 * 将session中的用户和实体信息设置到当前线程的Platform中.
 */
public class SetUserAndEntityFilter implements Filter {

	@Override
	public void destroy() {
	}

	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		if (request instanceof HttpServletRequest) {
			HttpServletRequest httpRequest = (HttpServletRequest) request;
			// getSession() creates a session if none exists, so any attribute may be null, and a
			// null is passed to Platform as is.
			HttpSession session = httpRequest.getSession();
			String opUserId = (String) session.getAttribute("CURRENT_USER_ID");
			String entityId = (String)session.getAttribute("CURRENT_ENTITY");
			String uuidEntityId = (String)session.getAttribute("CURRENT_UUID_ENTITY");
			// The casts assume these attributes were stored as String and Short. Any other type
			// throws ClassCastException before the chain runs.
			Short customerKind = (Short)session.getAttribute("CURRENT_SHOP_CUSTOMER_KIND");
			
			String lang = (String)session.getAttribute("CURRENT_LANGUAGE");
			
			// The session language wins. The lang request parameter is used only when the session
			// value is null, empty or whitespace.
			if(StringUtils.isBlank(lang)){
				String paramLang = request.getParameter("lang");
				if(StringUtils.isNotBlank(paramLang)){
					lang = paramLang;
				}
			}
			Platform.setEntityId(entityId);
			Platform.setUuidEntityId(uuidEntityId);
			Platform.setCurrentUser(opUserId);
			Platform.setCurrentLanguage(lang);
			Platform.setCurrentShopKind(Platform.getEntityKind(entityId));
			Platform.setShopCustomerKind(customerKind);
		}
		try {
			chain.doFilter(request, response);
		} finally {
			// Platform.clear runs in finally, so it happens even when the chain throws, and also
			// for non-HTTP requests.
			Platform.clear();
		}
	}

	@Override
	public void init(FilterConfig filterConfig) throws ServletException {
	}

}
