/*
 * Servlet filter that adds cache-control headers to every HTTP response and then passes the
 * request on unchanged. Non-HTTP responses get no headers.
 */
package com.elnolin.eatery.filter;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

/**
 * 该Filter用于设置浏览器缓存策略的响应头.
 */
public class CacheFilter implements Filter {

    @Override
    public void destroy() {
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse resp, FilterChain chain) throws IOException,
            ServletException {
        // 在响应报头中加入缓存控制标志.
        if (resp instanceof HttpServletResponse) {
            HttpServletResponse response = (HttpServletResponse) resp;
            // The headers are set before chain.doFilter, so they are in place before downstream
            // code can commit the response. "private" keeps shared caches from storing it, and
            // must-revalidate forbids serving a stale copy.
            response.setHeader("Pragma", "Cache");
            response.setHeader("Cache-Control", "private, must-revalidate");
        }
        chain.doFilter(request, resp);
    }

    @Override
    public void init(FilterConfig config) throws ServletException {
    }
}
