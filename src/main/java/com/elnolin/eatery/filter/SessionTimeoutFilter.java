/*
 * Servlet filter that stops JSP and action requests from sessions without a logged-in user, unless
 * the file name is on a fixed whitelist. For each HTTP request it first records the request locale
 * in Platform, then checks the session for CURRENT_USER_ID. If there is no user, it cleans the
 * request path and compares its last segment with the whitelist. A stopped request gets either a
 * redirect script or a JSON error, and the filter chain is not called. All other requests continue
 * down the chain.
 */
package com.elnolin.eatery.filter;

import com.elnolin.eatery.Platform;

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
import javax.servlet.http.HttpSession;

/**
 * 该Filter用于判断session超时.
 * 
 * 所有需要通过session获取登录用户的请求要使用本Filter是否过滤. 过滤算法,所有要登录才能使用的请求全部过滤, 不需要登录就可以使用的,在免权限名单中记录,系统将不进行过滤.
 * 
 */
public class SessionTimeoutFilter implements Filter {

    @Override
    public void destroy() {
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException,
            ServletException {
        if (request instanceof HttpServletRequest) {
            HttpServletRequest req = (HttpServletRequest) request;
            HttpServletResponse resp = (HttpServletResponse) response;
            // getSession() creates a session when none exists, so a first visit has an empty
            // session and counts as not logged in.
            HttpSession session = req.getSession();

            // The locale is set for every HTTP request, logged in or not, before any early return.
            Platform.setCurrentLocal(req.getLocale());
            //用户未登录 进行权限判断
            if (session.getAttribute("CURRENT_USER_ID") == null) {
                // getRequestURI includes the context path but no query string, so query parameters
                // never affect the match. After the ';' part is stripped, only paths ending in
                // .jsp or .action that contain neither config-browser nor /pdf are checked. Static
                // files and other URLs pass through.
                String path = req.getRequestURI();

                // Example: /app/order.action;jsessionid=ABC becomes /app/order.action. Without
                // this step, the .action suffix test would fail and the request would go through
                // unchecked.
                if (path.indexOf(";") != -1) {
                    // 去掉;jsessionid
                    path = path.substring(0, path.indexOf(";"));
                }
                //只检查jsp和action请求
                if (path.indexOf("config-browser") == -1 && path.indexOf("/pdf") == -1 &&
                        (path.endsWith(".jsp") || path.endsWith(".action"))) {
                    // Only the last path segment is compared with the whitelist, so a whitelisted
                    // name is exempt in any directory. For example, /app/admin/login.jsp yields
                    // login.jsp and passes.
                    int idx = path.lastIndexOf("/");
                    //获取不带路径的文件名
                    String endPath = path.substring(idx + 1);

                    if (!notAuthFiles.contains(endPath)) {

                        // Paths containing /report/ get a script that sends the browser to
                        // main.html. Other requests get a JSON body with success false and code
                        // 405. Neither branch sets the HTTP status itself.
                        if (path.indexOf("/report/") != -1) {
                            resp.getOutputStream().write(
                                    "<script type=\"text/javascript\"> window.location = 'main.html';</script>"
                                    .getBytes());
                        }
                        else {
                            resp.getOutputStream().write("{\"success\":false,\"code\":405}".getBytes());
                        }
                        // flushBuffer commits the response, and the return skips chain.doFilter,
                        // so the target resource never runs.
                        resp.flushBuffer();
                        return;
                    }
                }

            }
        }
        // Reached for non-HTTP requests, sessions with a user, paths outside the .jsp and .action
        // check, and whitelisted names.
        chain.doFilter(request, response);
    }

    @Override
    public void init(FilterConfig filterConfig) throws ServletException {
    }

    /**
     * Names must match the last segment exactly, including case and any !method part. For example,
     * login!queryShop.action is exempt but login!queryShopX.action is not. The set is filled once
     * when the class loads and is only read by doFilter.
     */
    private static Set<String> notAuthFiles = new HashSet<String>();

    static {
        notAuthFiles.add("report.action");
        notAuthFiles.add("login.jsp");
        notAuthFiles.add("index.jsp");
        notAuthFiles.add("update.jsp");
        notAuthFiles.add("index.action");
        notAuthFiles.add("system-config!find.action");
        notAuthFiles.add("system-config!listConfigItemOption.action");
        notAuthFiles.add("login.action");
        notAuthFiles.add("login!queryCluster.action");
        notAuthFiles.add("login!queryShop.action");
        notAuthFiles.add("login!queryLangs.action");
        notAuthFiles.add("login!cardLogin.action");
        notAuthFiles.add("session.action");
        notAuthFiles.add("session!queryCookie.action");
        notAuthFiles.add("session!addCookie.action");
        notAuthFiles.add("shop-init!checkInit.action");
        notAuthFiles.add("shop-init!initLocalSystem.action");
        notAuthFiles.add("shop-init!initSeverSystem.action");
        notAuthFiles.add("shop-init!scanMsg.action");
        notAuthFiles.add("shop-active.action");
        notAuthFiles.add("shop-active!active.action");
        notAuthFiles.add("emenu-login!login.action");
        notAuthFiles.add("emenu-login!register.action");
        notAuthFiles.add("logout.action");
        //增加忘记密码界面
        notAuthFiles.add("forget-password.action");
        
        //增加报表登陆界面
        notAuthFiles.add("report-login.action");

        notAuthFiles.add("shop-active.action");
        notAuthFiles.add("shop-active!active.action");

		//增加上传界面
        notAuthFiles.add("upload.action");
        notAuthFiles.add("upload!upload.action");
        
        /*修改密码和激活界面*/
        notAuthFiles.add("agent!login.action");
        
        /*增加登陆app登陆*/
        notAuthFiles.add("login!login.action");
        
        /*下载最新版本*/
        notAuthFiles.add("version");
                
        notAuthFiles.add("get-mobile-verify!generateVerifyCode.action");
        notAuthFiles.add("get-mobile-verify!verifyCode.action");
        
        /*boss增加可访问地址*/
        notAuthFiles.add("boss!updateBoss.action");
        notAuthFiles.add("boss!generateBossInfo.action");
        notAuthFiles.add("boss!login.action");
        notAuthFiles.add("boss!queryShop.action");
        notAuthFiles.add("boss!loginApp.action");
        notAuthFiles.add("boss!generateBossBrand2.action");
        notAuthFiles.add("boss!generateBossBrandByShopList.action");
        /*boss所调用的接口*/
        notAuthFiles.add("shop!shopCheck.action");
        notAuthFiles.add("shop!businessSummaryDetail.action");
        notAuthFiles.add("shop!detailInfo.action");
        notAuthFiles.add("shop!instanceByOrderInfo.action");
        notAuthFiles.add("shop!BusinessSummaryDailyDetail.action");
        notAuthFiles.add("shop!detailInfoByMenuId.action");
        notAuthFiles.add("shop!detailInfoByStatus.action");
        notAuthFiles.add("server-status!waitSendRecordCount.action");
        
        /*管家迁移创建*/
        notAuthFiles.add("manager-add.action");
        
        //增加pad配置
        notAuthFiles.add("shop-login!findShopCode.action");
        notAuthFiles.add("shop-login.action");
        notAuthFiles.add("shop-login!expand.action");
        notAuthFiles.add("pdt-config-set!save.action");
        notAuthFiles.add("pdt-data-clear.action");
        notAuthFiles.add("pdt-edit-entity-password.action");
        notAuthFiles.add("pdt-cancel-shop-bind.action");
        notAuthFiles.add("pdt-shop-update.action");
        notAuthFiles.add("pdt-shop-update!find.action");
        
        //新的支付接口增加异步接口
        notAuthFiles.add("pay-finish.action");
        notAuthFiles.add("pdt-config-set.action");
        notAuthFiles.add("pdt-config-set!language.action");
        notAuthFiles.add("pdt-check-pay-result.action");
        notAuthFiles.add("check-shop-password.action");
        notAuthFiles.add("user-count.action");
        //手掌点菜增加编辑密码
        notAuthFiles.add("edit-entity-password.action");
        
        notAuthFiles .add("session-valid");
        
        //打印服务重启时relogin提交
        notAuthFiles .add("login!relogin.action");
    }

}
