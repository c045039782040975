/*
 * Servlet filter that routes every HTTP response through MultiLanguageHttpServletResponseWrapper,
 * so MULTI_ keys written by later filters and servlets are replaced with dictionary text; non-HTTP
 * responses pass through untouched. init must run first: it takes the IMapService bean named
 * "mapService" from the Spring web application context, and doFilter hands that bean to each
 * wrapper. getRequiredWebApplicationContext throws when no Spring context is registered.
 */
package com.elnolin.core.multi;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class MultiLanguageFilter implements Filter {
	private IMapService mapService;	
	@Override
	public void destroy() {

	}

	@Override
	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain filterChain) throws IOException, ServletException {
		if(response instanceof HttpServletResponse){
			HttpServletResponse resp = (HttpServletResponse)response;
            MultiLanguageHttpServletResponseWrapper multiLanguageHttpServletResponseWrapper = new MultiLanguageHttpServletResponseWrapper(resp , mapService);
            filterChain.doFilter(request,
            		multiLanguageHttpServletResponseWrapper);
		}else{
		filterChain.doFilter(request , response);
		}
	}

	public void init(FilterConfig filterConfig) throws ServletException{
	    BeanFactory beanFactory = WebApplicationContextUtils    
	            .getRequiredWebApplicationContext(filterConfig    
	                    .getServletContext());    
	    mapService =  (IMapService) beanFactory    
	            .getBean("mapService");   		
	} 
}
