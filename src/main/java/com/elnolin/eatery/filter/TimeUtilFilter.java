/*
 * Logs at debug level how long each request took, measured in wall-clock milliseconds around the
 * rest of the filter chain.
 */
package com.elnolin.eatery.filter;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 该Filter用于记录请求的处理耗时
 */
public class TimeUtilFilter implements Filter {
	private static final Logger logger = LoggerFactory.getLogger(TimeUtilFilter.class);

    @Override
    public void destroy() {
    }

	@Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException,
            ServletException {
    	// The cast requires an HTTP request; a non-HTTP request throws ClassCastException before
    	// timing starts.
    	HttpServletRequest req = (HttpServletRequest) request;
    	long begin = System.currentTimeMillis();
    	chain.doFilter(request, response);
    	// If the chain throws, this line is skipped and nothing is logged. Example: begin 1000 and
    	// end 1250 give "process time = 250ms".
    	logger.debug(req.getRequestURL()+" process time = "+(System.currentTimeMillis() - begin)+"ms");
    }

	@Override
	public void init(FilterConfig filterConfig) throws ServletException {
	}
}
