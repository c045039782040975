/*
 * Serves a tablet cashier client over HTTP. Each request names an operation in a "method" header
 * or parameter, and doPost dispatches it to an inline branch or a private handler. The handler
 * reads request parameters, calls one of the Spring services fetched in init, and writes a
 * ResultMessage subclass back as JSON through writeResult. SHOPINIT and LOGIN_LOCAL run without a
 * session; LOGIN_LOCAL stores the user id in the HTTP session, and every other operation is
 * refused unless its operatorId parameter matches that stored id. Before dispatch, the current
 * user, entity, customer kind, language and shop kind are pushed into Platform, and
 * Platform.clear() follows the dispatch chain.
 */
package com.elnolin.eatery.web.servlet;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.elnolin.bo.Base;
import com.elnolin.card.vo.CardDetail;
import com.elnolin.core.ICacheClient;
import com.elnolin.eatery.Platform;
import com.elnolin.eatery.card.server.ICustomCardService;
import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.ipad.result.vo.CreateOrderResultMessage;
import com.elnolin.eatery.ipad.result.vo.FreezeTimeResultMessage;
import com.elnolin.eatery.ipad.result.vo.GetAllCashierResultMessage;
import com.elnolin.eatery.ipad.result.vo.GetAllMembersResultMessage;
import com.elnolin.eatery.ipad.result.vo.GetBillDetailsResultMessage;
import com.elnolin.eatery.ipad.result.vo.GetCardResultMessage;
import com.elnolin.eatery.ipad.result.vo.GetDiscountPlanResultMessage;
import com.elnolin.eatery.ipad.result.vo.GetInstancesResultMessage;
import com.elnolin.eatery.ipad.result.vo.GetKindPayResultMessage;
import com.elnolin.eatery.ipad.result.vo.GetOrderResultMessage;
import com.elnolin.eatery.ipad.result.vo.GetOrderStatResultMessage;
import com.elnolin.eatery.ipad.result.vo.GetReserveInstancesResultMessage;
import com.elnolin.eatery.ipad.result.vo.GetReserveVOsResultMessage;
import com.elnolin.eatery.ipad.result.vo.GetSeatOrdersInstanceResultMessage;
import com.elnolin.eatery.ipad.result.vo.GetServiceBillVOResultMessage;
import com.elnolin.eatery.ipad.result.vo.GetTotalPayResultMessage;
import com.elnolin.eatery.ipad.result.vo.LoginResultMessage;
import com.elnolin.eatery.ipad.result.vo.MenuBalanceResultMessage;
import com.elnolin.eatery.ipad.result.vo.PrintResultMessage;
import com.elnolin.eatery.ipad.result.vo.ShiftStatResultMessage;
import com.elnolin.eatery.ipad.result.vo.SignFlowResultMessage;
import com.elnolin.eatery.ipad.result.vo.SignSetResultMessage;
import com.elnolin.eatery.menu.bo.Menu;
import com.elnolin.eatery.pay.bo.Pay;
import com.elnolin.eatery.pay.bo.PayDetail;
import com.elnolin.eatery.reserve.bo.Reserve;
import com.elnolin.eatery.security.bo.Entity;
import com.elnolin.eatery.security.bo.Shop;
import com.elnolin.eatery.security.bo.ShopBind;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.server.IAccountService;
import com.elnolin.eatery.server.IBaseService;
import com.elnolin.eatery.server.IBillService;
import com.elnolin.eatery.server.IConfigService;
import com.elnolin.eatery.server.IFreezeTimeService;
import com.elnolin.eatery.server.IMenuBalanceService;
import com.elnolin.eatery.server.IOfflineService;
import com.elnolin.eatery.server.IOrderService;
import com.elnolin.eatery.server.IPaymentService;
import com.elnolin.eatery.server.IPrintService;
import com.elnolin.eatery.server.IReserveService;
import com.elnolin.eatery.server.ISeatService;
import com.elnolin.eatery.server.ISystemLoadService;
import com.elnolin.eatery.server.ISystemService;
import com.elnolin.eatery.server.ITypeService;
import com.elnolin.eatery.server.vo.CheckPermissionResult;
import com.elnolin.eatery.system.bo.ConfigItem;
import com.elnolin.eatery.system.bo.ShopDetail;
import com.elnolin.eatery.util.GsonUtil;
import com.elnolin.eatery.util.ResultMessage;
import com.elnolin.eatery.utils.DESedeUtils;
import com.elnolin.eatery.utils.DateUtils;
import com.elnolin.eatery.utils.MD5;
import com.elnolin.eatery.utils.StringUtil;
import com.elnolin.eatery.vo.KindPayVO;
import com.elnolin.eatery.vo.LoginResult;
import com.elnolin.eatery.vo.OffLineInstanceVO;
import com.elnolin.eatery.vo.OffLineVO;
import com.elnolin.eatery.vo.OrderInstanceNameVO;
import com.elnolin.eatery.vo.SignFlowVO;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.SignFlow;
import com.elnolin.eatery.work.bo.SignSet;
import com.elnolin.eatery.work.bo.TotalPay;
import com.elnolin.query.QueryBuilder;

import edu.emory.mathcs.backport.java.util.Arrays;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * A single servlet instance handles concurrent requests, so the service fields below are written
 * once in init and afterwards only read. The static fields are shared by every request in the JVM.
 */
public class IPadCashServlet extends HttpServlet {
    private ISystemService systemService;
    private IMenuBalanceService menuBalanceService;
    private IOrderService orderService;
    private IOfflineService offlineService;
    private ISeatService seatService;
    private IBaseService baseService;
    private IPrintService printService;
    private IConfigService configService;
    private IAccountService accountService;
    private ICustomCardService customCardService;
    private IBillService billService;
    private IFreezeTimeService freezeTimeService;
    private IPaymentService paymentService;
    private ISystemLoadService systemLoadService;
    private ITypeService typeService;
    private ICacheClient cacheClient;
    private IReserveService reserveService;

    private static final long serialVersionUID = -7374289192559032816L;
    /**
     * Fallback for the user limit: LOGIN_LOCAL passes it as the default to the USER_COUNT config
     * lookup, and keeps it when that lookup returns null.
     */
    private static int userCountLimit = 10;

    private static final Logger log = LoggerFactory.getLogger(IPadCashServlet.class);

    /**
     * Customer kind of the first valid Shop. In non-server mode the first authenticated request
     * loads it, and later requests reuse it. It is read and written only under the class lock in
     * doPost.
     */
    private static Short customerKind = null;

    /**
     * Id of the first valid Entity. It is looked up together with customerKind, and only when that
     * kind equals Shop.CLOUD_CUSTOMER; for any other kind it stays null.
     */
    private static String uuidEntityId = null;

    @Override
    public void init(ServletConfig config) {
        // Each service is fetched by bean name from the web application context, so these names
        // must match the bean definitions exactly. An unknown name makes getBean throw, and init
        // then fails before any request is served.
        BeanFactory factory = WebApplicationContextUtils.getWebApplicationContext(config.getServletContext());
        orderService = (IOrderService) factory.getBean("orderServiceImpl");
        offlineService = (IOfflineService) factory.getBean("offlineServiceImpl");
        typeService = (ITypeService) factory.getBean("typeService");
        cacheClient = (ICacheClient) factory.getBean("cacheClient");
        seatService = (ISeatService) factory.getBean("seatServiceImpl");
        baseService = (IBaseService) factory.getBean("baseServiceImpl");
        printService = (IPrintService) factory.getBean("printServiceImpl");
        configService = (IConfigService) factory.getBean("configServiceImpl");
        menuBalanceService = (IMenuBalanceService) factory.getBean("menuBalanceServiceImpl");
        accountService = (IAccountService) factory.getBean("accountServiceImpl");
        billService = (IBillService) factory.getBean("billServiceImpl");
        freezeTimeService = (IFreezeTimeService) factory.getBean("freezeTimeServiceImpl");
        paymentService = (IPaymentService) factory.getBean("paymentServiceImpl");
        systemLoadService = (ISystemLoadService) factory.getBean("systemLoadServiceImpl");
        systemService = (ISystemService) factory.getBean("systemServiceImpl");
        reserveService = (IReserveService) factory.getBean("reserveServiceImpl");
        customCardService = (ICustomCardService) factory.getBean("customCardService");
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) {
        // GET and POST are handled the same way, so the operation name and its parameters may also
        // arrive in a query string.
        doPost(request, response);
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) {
        // The header takes precedence. The "method" request parameter is read only when no header
        // is present, so a request carrying both uses the header value.
        String method = request.getHeader("method");
        if (null == method) {
            method = request.getParameter("method");
        }
        // 验证密码是否和对应的餐馆密码一致
        if ("SHOPINIT".equals(method)) {
            // SHOPINIT needs no session: it only checks a shop code and password pair. The message
            // starts as success and is replaced in the catch, so any exception below, including
            // the BizExceptions thrown here and a missing pwd, produces a failure whose text is
            // the key followed by the exception message.
            ResultMessage message = new ResultMessage(Boolean.TRUE, "MULTI_000625");
            String shopCode = request.getParameter("shopCode");
            String pwd = request.getParameter("pwd");
            try {
                if (StringUtil.isEmpty(shopCode)) {
                    throw new BizException("MULTI_000623");
                }
                // Codes are matched in upper case, so "ab01" and "AB01" find the same shop.
                String shopCode_upper = shopCode.toUpperCase();
                // 验证密码
                // 从数据库中找到对应的shop
                QueryBuilder qb = new QueryBuilder();
                qb.eq("CODE", shopCode_upper.toUpperCase());
                qb.eq("ISVALID", Base.TRUE);
                List<Shop> shops = baseService.query(Shop.class, qb);
                // Exactly one valid shop must carry the code. Both zero matches and several
                // matches are rejected, each with the upper-cased code appended to its message
                // key.
                if (shops.isEmpty()) {
                    throw new BizException("MULTI_001016" + shopCode_upper);
                } else if (shops.size() > 1) {
                    throw new BizException("MULTI_001017" + shopCode_upper);
                }
                // After the size checks exactly one shop remains.
                Shop sop = shops.iterator().next();
                // 找到对应的ShopBind中的密码
                ShopBind shopBind = baseService.get(ShopBind.class, sop.getId());
                // The ShopBind row is fetched by the shop's id. A shop without such a row cannot
                // pass this check.
                if (shopBind == null) {
                    throw new BizException("MULTI_000630");
                }
                String dbPwd = shopBind.getPwd();
                // The stored value is compared with the MD5 encoding of the upper-cased input,
                // which makes the password case-insensitive: "abc" and "ABC" give the same digest
                // and both pass.
                if (!dbPwd.equals(MD5.encode(pwd.toUpperCase()))) {
                    throw new BizException("MULTI_000626");
                }
            } catch (Exception e) {
                message = new ResultMessage(Boolean.FALSE, "MULTI_000627" + e.getMessage());
                log.error("ipadCash 停用所有签到用户失败, e=" + e, e);
            }
            // SHOPINIT answers and returns here, before the operator check below, because no user
            // is logged in at this stage.
            writeResult(message, response);
            return;
        } else if ("LOGIN_LOCAL".equals(method)) {
            // LOGIN_LOCAL authenticates a cashier and opens the session that every later operation
            // depends on. On success the reply bundles the user, their actions, the menu balance
            // list, server mode, shop name, shop expiry and the user limit.
            LoginResultMessage message = new LoginResultMessage(Boolean.TRUE, "MULTI_000713");
            String entityId = request.getParameter("entityId");
            String loginName = request.getParameter("userName");
            String password = request.getParameter("password");
            Shop shop = null;
            // In server mode the client must name its entity; that id becomes the request's entity
            // context and selects the shop. Otherwise the first valid shop in the database is used
            // and the entity context is set to null.
            if (typeService.isServer()) {
                // 每次请求的时候都会设置一次shopId
                if (StringUtil.isEmpty(entityId)) {
                    message = new LoginResultMessage(Boolean.FALSE, "MULTI_000632");
                    writeResult(message, response);
                    return;
                }
                Platform.setEntityId(entityId);
                // 取Shop的有效期
                QueryBuilder builder = new QueryBuilder();
                builder.eq("ENTITYID", entityId);
                builder.eq("ISVALID", Base.TRUE);
                List<Shop> shops = baseService.query(Shop.class, builder);
                if (shops != null && !shops.isEmpty()) {
                    shop = shops.iterator().next();
                }
            } else {
                // 取第一个有效的店铺
                QueryBuilder qb = new QueryBuilder();
                qb.eq("ISVALID", Base.TRUE);
                List<Shop> shops = baseService.query(Shop.class, qb);
                // With no valid shop at all, login is refused before the credentials are checked.
                if (shops == null || shops.size() == 0) {
                    message = new LoginResultMessage(Boolean.FALSE, "MULTI_000633");
                    writeResult(message, response);
                    return;
                } else {
                    shop = shops.get(0);
                }
                Platform.setEntityId(null);
            }

            // 将当前语言设置到上下文当中
            String language = configService.getConfigByCode("DEFAULT_LANGUAGE", null);
            // The DEFAULT_LANGUAGE config is registered for the entity id taken from the request.
            // Outside server mode that id is whatever the client sent, possibly null.
            Platform.setEntityLanguage(entityId, language);

            try {
                // 验证用户信息
                LoginResult loginResult = systemService.loginByShop(null, loginName.toUpperCase(), password);
                // 查询所有的剩余沽清菜
                List menuBalances = menuBalanceService.queryAll();
                // A failed login result is not thrown. The else branch turns it into a failure
                // message that carries the result's own text. The menu balances are queried before
                // the outcome is known.
                if (loginResult.isSussess()) {
                    // 得到用户的action
                    List actions = systemLoadService.getUserActions(loginResult.getUser().getId());
                    message.setUser(loginResult.getUser());
                    message.setMenuBalances(menuBalances);
                    message.setActions(actions);
                    message.setIsServer(typeService.isServer());
                    // A shop without an expiry date gets an empty string rather than a missing
                    // field.
                    if (shop.getExpire() != null) {
                        // 设置有效期
                        message.setExpire(DateUtils.DATE_FORMAT.format(shop.getExpire()));
                    } else {
                        message.setExpire("");
                    }
                    // Example: when USER_COUNT is not configured, the lookup is given "10" as its
                    // fallback, and that parses to 10. A configured "25" gives 25. A non-numeric
                    // value makes parseInt throw, which the outer catch turns into a failed login.
                    int userCount = userCountLimit;
                    String s_uc = configService.getConfigByCode("USER_COUNT", userCountLimit + "");
                    if (s_uc != null) {
                        userCount = Integer.parseInt(s_uc);
                    }
                    message.setLimitCount(userCount);
                    // 获取Shop中的shopDetail信息
                    QueryBuilder qb = new QueryBuilder();
                    qb.eq("ENTITYID", entityId);
                    qb.eq("ISVALID", Base.TRUE);
                    // The shop name comes from the first valid ShopDetail of the entity when that
                    // detail has a non-empty name; otherwise the Shop's own name is sent.
                    List<ShopDetail> details = baseService.query(ShopDetail.class, qb);
                    ShopDetail detail = null;
                    if (details != null && !details.isEmpty()) {
                        detail = details.iterator().next();
                    }
                    if (detail != null && !StringUtil.isEmpty(detail.getName())) {
                        message.setShopName(detail.getName());
                    } else {
                        message.setShopName(shop.getName());
                    }

                    // 用来维护会话的session
                    request.getSession().setAttribute("IPAD_CASH_SESSION_USERID", loginResult.getUser().getId());
                    // The user id stored just above is what the operator check compares operatorId
                    // with on every later request. Both attributes last only as long as the HTTP
                    // session.
                    request.getSession().setAttribute("IPAD_CASH_SESSION_ENTITYID", loginResult.getUser().getEntityId());
                    // Only server mode issues a ticket. The user id and the current timestamp are
                    // joined by an underscore and DESede-encrypted. The cipher text is the cache
                    // key under which the user object is kept for 86400 seconds, one day, and it
                    // is also returned to the client.
                    if (typeService.isServer()) {
                        StringBuilder ticketStr = new StringBuilder();
                        ticketStr.append(loginResult.getUser().getId()).append("_").append(DateUtils.DATETIME_FORMAT.format(new Date()));
                        String ticket = DESedeUtils.encrypt(ticketStr.toString());
                        // 票据有效期为一天(秒)
                        cacheClient.set(ticket, 86400, loginResult.getUser(), 1);

                        message.setTicket(ticket);
                    }
                } else {
                    message = new LoginResultMessage(Boolean.FALSE, loginResult.getMessage());
                }
            } catch (Exception e) {
                message = new LoginResultMessage(Boolean.FALSE, "MULTI_000714" + e.getMessage());
                log.error("ipadCash (平板收银)登陆失败, e=" + e, e);
            }
            // Like SHOPINIT, login returns before the operator check.
            writeResult(message, response);
            return;

        }

        // Every operation below needs a logged-in session: operatorId must be non-empty and equal
        // to the user id saved by LOGIN_LOCAL. A missing parameter, an expired session or a
        // different user gets errorCode 301, and nothing else runs.
        String currentOperatorId = null;
        // 操作员须是本会话登录的用户
        if (StringUtil.isEmpty((currentOperatorId = request.getParameter("operatorId")))
                || !currentOperatorId.equals(request.getSession().getAttribute("IPAD_CASH_SESSION_USERID"))) {
            ResultMessage message = new ResultMessage(Boolean.FALSE, "MULTI_000978");
            message.setErrorCode(301);
            writeResult(message, response);
            return;
        }
        // The current user is set only after the check has passed.
        Platform.setCurrentUser(currentOperatorId);

        if (typeService.isServer()) {
            String entityId;
            if (StringUtil.isEmpty(entityId = request.getParameter("entityId"))) {
                // Server mode also needs entityId on every request. A missing one gets the same
                // errorCode 301 as a failed operator check.
                ResultMessage message = new ResultMessage(Boolean.FALSE, "餐店为空！");
                message.setErrorCode(301);
                writeResult(message, response);
                return;
            }
            // In server mode the request's own entity id also serves as the uuid entity id, and
            // the customer kind is always the cloud kind.
            Platform.setEntityId(entityId);
            Platform.setShopCustomerKind(Shop.CLOUD_CUSTOMER);
            Platform.setUuidEntityId(entityId);
        } else {
            // Non-server mode caches the customer kind in static fields. The class lock ensures
            // that concurrent first requests run the lookup queries only once. It also serialises
            // the cache reads that every request makes below.
            Platform.setEntityId(null);
            synchronized (IPadCashServlet.class) {
            // If no valid shop exists, customerKind stays null and the lookup is tried again on
            // the next request. Once it is set, nothing in this class recomputes it, even if shop
            // data changes later.
            if (customerKind == null) {
                QueryBuilder qb = new QueryBuilder();
                qb.eq("ISVALID", Base.TRUE);
                List<Shop> shops = baseService.query(Shop.class, qb);
                if (shops != null & !shops.isEmpty()) {
                    Shop shop = shops.get(0);
                    customerKind = shop.getCustomerKind();

                    // Only a cloud customer gets a uuid entity id, taken from the first valid
                    // Entity.
                    if (Shop.CLOUD_CUSTOMER.equals(customerKind)) {
                        qb = new QueryBuilder();
                        qb.eq("ISVALID", Base.TRUE);
                        List<Entity> clsEntities = baseService.query(Entity.class, qb);
                        if (clsEntities != null & !clsEntities.isEmpty()) {
                            uuidEntityId = clsEntities.get(0).getId();
                        }
                    }

                }
            }

            // The cached values, which may be null, are copied into the request context on every
            // request.
            Platform.setShopCustomerKind(customerKind);
            Platform.setUuidEntityId(uuidEntityId);
            }
        }

        // 将当前语言设置到上下文当中
        String currentLanguage = Platform.getEntityLanguage(Platform.getEntityId());
        // Language and shop kind are looked up for the entity set just above; outside server mode
        // that entity is null.
        Platform.setCurrentLanguage(currentLanguage);
        Integer shopKind = Platform.getEntityKind(Platform.getEntityId());
        Platform.setCurrentShopKind(shopKind);
        // 获得服务器的订单状态
        if ("GETORDERS".equals(method)) {
            // Returns the server's current orders, plus the MULTIORDER config flag encoded as
            // Base.TRUE or Base.FALSE. This branch writes its result separately in the try and in
            // the catch, so exactly one JSON result is sent.
            GetOrderResultMessage message = new GetOrderResultMessage(Boolean.TRUE, "MULTI_000694");
            Order order = null;
            try {
                List<Order> orders = offlineService.getAllOrder();
                message.setIsAllowMultiOrder(configService.getConfigBoolean("MULTIORDER") ? Base.TRUE : Base.FALSE);
                message.setOrders(orders);
                writeResult(message, response);
            } catch (Exception e) {
                message = new GetOrderResultMessage(Boolean.FALSE, "MULTI_000776" + e.getMessage());
                log.error("ipadCash获得服务器订单状态失败, e=" + e, e);
                writeResult(message, response);
            }
        } else if ("CREATEORDER".equals(method)) {
            // CREATEORDER parses the order JSON, lets the seat service create the order for the
            // operator, and returns the created order together with the refreshed order list. A
            // missing bookType falls back to ConfigItem.BOOK_TYPE_SINGLE. A non-numeric bookType
            // makes the Short constructor throw before the try, outside this branch's catch.
            CreateOrderResultMessage message = new CreateOrderResultMessage(Boolean.TRUE, "MULTI_000810");
            String orderStr = request.getParameter("order");
            String userId = request.getParameter("operatorId");
            String bookTypeStr = request.getParameter("bookType");
            Short bookType = StringUtil.isEmpty(bookTypeStr) ? ConfigItem.BOOK_TYPE_SINGLE : new Short(bookTypeStr);
            Order order = null;
            Instance instance = null;
            try {
                // 指定是否开启多单操作模式
                message.setIsAllowMultiOrder(configService.getConfigBoolean("MULTIORDER") ? Base.TRUE : Base.FALSE);
                order = GsonUtil.fromJson(orderStr, Order.class);
                // The order returned by the service replaces the parsed one, so the reply shows
                // the server's result rather than what the client sent.
                order = seatService.creatOrder(order, userId, bookType);
                message.setOrder(order);
                message.setOrders(offlineService.getAllOrder());
            } catch (Exception e) {
                message = new CreateOrderResultMessage(Boolean.FALSE, "MULTI_000811" + e.getMessage());
                log.error("ipadCash开单失败, 参数:order [" + orderStr + "],userId [" + userId + "],bookType [" + bookType + "], e=" + e, e);
            }
            writeResult(message, response);
        } else if ("EDITORDER".equals(method)) {
            // EDITORDER loads the stored order using the id in the client JSON. It copies over
            // only the menu time, people count, wait flag, print flag, memo and reserve id, and
            // saves through the seat service. As in CREATEORDER, bookType is parsed before the
            // try.
            CreateOrderResultMessage message = new CreateOrderResultMessage(
                    Boolean.TRUE, "MULTI_000759");
            // 订单对象
            String orderStr = request.getParameter("order");
            String userId = request.getParameter("operatorId");
            String bookTypeStr = request.getParameter("bookType");
            Short bookType = StringUtil.isEmpty(bookTypeStr) ? ConfigItem.BOOK_TYPE_SINGLE
                    : new Short(bookTypeStr);
            Order order = null;
            Instance instance = null;
            Order storedOrder = null;
            try {
                // 指定是否开启多单操作模式
                message.setIsAllowMultiOrder((configService.getConfigBoolean("MULTIORDER")) ? Base.TRUE : Base.FALSE);
                order = GsonUtil.fromJson(orderStr, Order.class);
                // An id with no stored order leaves storedOrder null; the first access to it then
                // fails inside the try and the edit is reported as failed.
                storedOrder = baseService.get(Order.class, order.getId());
                // 餐台未改变时才更新订单信息
                if (StringUtil.isEmpty(order.getSeatId()) || order.getSeatId().equals(storedOrder.getSeatId())) {
                    storedOrder.setMenuTimeId(order.getMenuTimeId());
                    storedOrder.setPeopleCount(order.getPeopleCount());
                    storedOrder.setIsWait(order.getIsWait());
                    storedOrder.setIsPrint(order.getIsPrint());
                    storedOrder.setMemo(order.getMemo());
                    storedOrder.setReserveId(order.getReserveId());
                    seatService.updateOrder(storedOrder, userId);
                }

                // The reply echoes the order as parsed from the request, not the stored order that
                // was just updated.
                message.setOrder(order);
                message.setOrders(offlineService.getAllOrder());

            } catch (Exception e) {
                message = new CreateOrderResultMessage(Boolean.FALSE,
                        "MULTI_000760" + e.getMessage());
                log.error(
                        "ipadCash改单失败, 参数:order [" + orderStr
                                + "],userId [" + userId + "],bookType ["
                                + bookType + "], e=" + e, e);
            }
            writeResult(message, response);
        } else if ("CANCELORDER".equals(method)) {
            // 订单对象
            CreateOrderResultMessage message = new CreateOrderResultMessage(
                    Boolean.TRUE, "MULTI_000642");
            // CANCELORDER loads the order before the try only to pass its current lastVer to
            // cancelOrder. An unknown orderId leaves order null; the getLastVer call inside the
            // try then fails and produces a failure message.
            String orderId = request.getParameter("orderId");
            String memo = request.getParameter("memo");
            String operateId = request.getParameter("operatorId");
            Order order = baseService.get(Order.class, orderId);
            Instance instance = null;
            try {
                // 指定是否开启多单操作模式
                message.setIsAllowMultiOrder((configService.getConfigBoolean("MULTIORDER")) ? Base.TRUE
                        : Base.FALSE);
                seatService.cancelOrder(orderId, order.getLastVer(), memo, operateId);
                message.setOrders(offlineService.getAllOrder());
            } catch (Exception e) {
                message = new CreateOrderResultMessage(Boolean.FALSE,
                        "MULTI_000643" + e.getMessage());
                log.error("ipadCash撤单失败,参数:orderId [" + orderId + "],memo ["
                        + memo + "],operatorId [" + operateId + "] e=" + e, e);
            }
            writeResult(message, response);
        }
        // 获取财务联的打印信息
        else if ("PRINTFINANCE".equals(method)) {
            // The order is looked up only to reach its total pay id. The print service then
            // renders the finance copy into bytes, and dealBytes puts them into the message for
            // the client. A missing order becomes a BizException inside the try.
            PrintResultMessage message = new PrintResultMessage(Boolean.TRUE, "MULTI_000652");
            String printerId = request.getParameter("printerId");
            String orderId = request.getParameter("orderId");
            String operatorId = request.getParameter("operatorId");
            String totalPayId = null;
            Order order = baseService.get(Order.class, orderId);
            try {
                if (order == null) {
                    throw new BizException("MULTI_000654");
                }
                totalPayId = order.getTotalpayId();

                byte[] bytes = printService.printFinance(printerId, totalPayId, operatorId, true);
                message.dealBytes(bytes);
            } catch (Exception e) {
                message = new PrintResultMessage(Boolean.FALSE, "MULTI_000653" + e.getMessage());
                log.error("ipadCash打印财务联操作失败,打印机=" + printerId + " 订单id"
                        + orderId + " e=" + e, e);
            }
            writeResult(message, response);
        }
        // 获取客户联打印信息
        else if ("PRINTACCOUNT".equals(method)) {
            // Same flow as PRINTFINANCE, but for the customer copy through printAccount, with
            // false as the last argument.
            PrintResultMessage message = new PrintResultMessage(Boolean.TRUE, "MULTI_000657");
            String printerId = request.getParameter("printerId");
            String orderId = request.getParameter("orderId");
            String operatorId = request.getParameter("operatorId");
            String totalPayId = null;
            Order order = baseService.get(Order.class, orderId);
            try {
                if (order == null) {
                    throw new BizException("MULTI_000659");
                }
                totalPayId = order.getTotalpayId();
                byte[] bytes = printService.printAccount(printerId, totalPayId, operatorId, false);
                message.dealBytes(bytes);

            } catch (Exception e) {
                message = new PrintResultMessage(Boolean.FALSE, "MULTI_000658" + e.getMessage());
                log.error("ipadCash打印客户联操作失败,打印机=" + printerId + " 订单id" + orderId + " e=" + e, e);
            }
            writeResult(message, response);
        }

        // 点菜流程
        else if ("DC".equals(method)) {
            // DC places dishes. It converts the instance array into offline instance VOs, wraps
            // them in one OffLineVO together with the order, operator, offline id and book type,
            // and saves that through the offline service. The reply then lists the order's
            // instances read back from the order service.
            GetInstancesResultMessage message = new GetInstancesResultMessage(Boolean.TRUE, "MULTI_000948");
            String orderStr = request.getParameter("order");
            String instancesStr = request.getParameter("instance");
            String userId = request.getParameter("operatorId");
            String offLineId = request.getParameter("offLineId");
            String bookTypeStr = request.getParameter("bookType");
            Order order = null;
            OffLineInstanceVO[] offLineInstances = null;
            OffLineVO offLineVO = new OffLineVO();
            try {
                order = GsonUtil.fromJson(orderStr, Order.class);
                Instance[] instances = GsonUtil.fromJson(instancesStr, Instance[].class);

                // Throws a BizException naming the dish when a normal or suit dish refers to a
                // menu that does not exist. The conversion happens before saveOffLineVO, so
                // nothing is saved in that case.
                offLineInstances = toOffLineInstanceVOs(instances);

                offLineVO.setOperatorId(userId);
                offLineVO.setOffLineId(offLineId);
                offLineVO.setOrder(order);
                // Here bookType has no fallback: a missing or non-numeric value makes the Short
                // constructor throw inside the try, and the order is reported as failed.
                offLineVO.setBookType(new Short(bookTypeStr));
                offLineVO.setOffLineInstances(offLineInstances);

                offlineService.saveOffLineVO(offLineVO, false);

                message.setInstances(orderService.getInstances(order.getId(), Base.TRUE));

            } catch (Exception e) {
                message = new GetInstancesResultMessage(Boolean.FALSE, "MULTI_000949" + e.getMessage());
                log.error("ipadCash下单失败, 参数:order [" + orderStr + "],instanceStr [" + instancesStr + "],userId ["
                        + userId + "],offlineId [" + offLineId + "],bookType [" + bookTypeStr + "], e=" + e, e);
            }
            writeResult(message, response);
        }

        // 修改套菜接口
        else if ("CHANGESUIT".equals(method)) {
            // The message starts as a failure with empty text and becomes a success only after
            // changeOffLineSuit returns. An exception therefore leaves success false and replaces
            // the text with the error.
            ResultMessage message = new ResultMessage(Boolean.FALSE, "");
            String suitInstanceStr = request.getParameter("suitInstance");
            String instanceStr = request.getParameter("instance");
            String userId = request.getParameter("operatorId");
            Instance suitInstance = null;

            try {
                suitInstance = GsonUtil.fromJson(suitInstanceStr, Instance.class);
                // A suit JSON that parses to null is rejected before the sub-dish array is parsed.
                if (suitInstance == null) {
                    throw new BizException("套菜信息转换失败!");
                }
                Instance[] instances = GsonUtil.fromJson(instanceStr, Instance[].class);
                offlineService.changeOffLineSuit(suitInstance, instances, userId);
                message.setSuccess(Boolean.TRUE);
            } catch (Exception e) {
                message.setMessage("修改套菜失败：" + e.getMessage());
                log.error("ipadCash修改套菜失败, 参数:suitInstanceStr [" + suitInstanceStr + "],instanceStr [" + instanceStr + "],userId [" + userId + "], e=" + e, e);
            }
            writeResult(message, response);

        }
        // 查询所有的沽清菜
        else if ("LISTMENUBALANCE".equals(method)) {
            // Returns the full menu balance list. The edit, delete and clear branches below return
            // the same list, re-read after their change, so the client refreshes from the server's
            // state.
            MenuBalanceResultMessage message = new MenuBalanceResultMessage(Boolean.TRUE, "MULTI_000640");
            List menuBalances = null;
            try {
                menuBalances = menuBalanceService.queryAll();
                message.setMenuBalances(menuBalances);
            } catch (Exception e) {
                message = new MenuBalanceResultMessage(Boolean.FALSE, "MULTI_000641" + e.getMessage());
                log.error("ipadCash 查询所有的沽清菜失败, e=" + e, e);
            }
            writeResult(message, response);
        }
        // 编辑菜餚的估清信息
        else if ("EDITMENUBALANCE".equals(method)) {
            MenuBalanceResultMessage message = new MenuBalanceResultMessage(Boolean.TRUE, "MULTI_000908");

            String menuId = request.getParameter("menuId");
            String mode = request.getParameter("mode");
            String num = request.getParameter("num");
            try {
                // num is parsed as Double and mode as Short. A missing or non-numeric value throws
                // inside the try, so nothing is saved and the failure text includes the parse
                // error.
                menuBalanceService.saveOrUpdate(menuId, new Double(num), new Short(mode));
                message.setMenuBalances(menuBalanceService.queryAll());
            } catch (Exception e) {
                message = new MenuBalanceResultMessage(Boolean.FALSE, "MULTI_000909" + e.getMessage());
                log.error("ipadCash添加沽清菜失败, 参数:menuId [" + menuId + "],mode ["
                        + mode + "],num [" + num + "], e=" + e, e);

            }
            writeResult(message, response);
        }
        // 删除沽清信息
        else if ("DELMENUBALANCE".equals(method)) {
            MenuBalanceResultMessage message = new MenuBalanceResultMessage(Boolean.TRUE, "MULTI_000884");

            String id = request.getParameter("id");
            try {
                // clear takes an array of ids, so the single id is wrapped in a one-element array.
                String[] ids = {id};
                menuBalanceService.clear(ids);
                message.setMenuBalances(menuBalanceService.queryAll());
            } catch (Exception e) {
                message = new MenuBalanceResultMessage(Boolean.FALSE, "MULTI_000885" + e.getMessage());
                log.error("ipadCash 删除沽清菜失败, 参数:id [" + id
                        + "],e=" + e, e);
            }
            writeResult(message, response);
        }
        // 清空所有的沽清菜
        else if ("CLEARMENUBALANCE".equals(method)) {
            MenuBalanceResultMessage message = new MenuBalanceResultMessage(Boolean.TRUE, "MULTI_000878");
            try {
                // After clearing, the list is re-read rather than assumed empty, so the reply
                // shows whatever balances the service leaves.
                menuBalanceService.clearAll();
                message.setMenuBalances(menuBalanceService.queryAll());
            } catch (Exception e) {
                message = new MenuBalanceResultMessage(Boolean.FALSE, "MULTI_000879" + e.getMessage());
                log.error("ipadCash 清空所有的沽清菜失败, e=" + e, e);
            }
            writeResult(message, response);
        }

        // 拿到服务器的菜餚列表
        else if ("GETINSTANCES".equals(method)) {
            // From here on, most operations delegate to private handlers; each handler writes its
            // own response.
            getInstances(request, response);
        }
        // 拿到账单统计信息
        else if ("GETBILLSTAT".equals(method)) {
            String kindPayId = null;
            String areaId = request.getParameter("areaId");
            String dateType = request.getParameter("dateType");
            String operatorId = request.getParameter("operatorId");
            String shiftStatus = request.getParameter("shiftStatus");
            String workerId = request.getParameter("workerId");
            String kindPayIdStr = request.getParameter("kindPayId");
            ShiftStatResultMessage message = new ShiftStatResultMessage(Boolean.TRUE, "MULTI_000786");

            // Empty filters from the client are normalised to null before the call, both for area,
            // pay kind and worker, and for shift status. Example: shiftStatus "2" becomes Short 2,
            // and an empty one becomes null.
            areaId = StringUtil.isEmpty(areaId) ? null : areaId;
            kindPayId = StringUtil.emptyToNull(kindPayIdStr);
            String userId = StringUtil.emptyToNull(workerId);
            Short status = StringUtil.isEmpty(shiftStatus) ? null : new Short(shiftStatus);
            try {
                // dateType has no default: new Integer fails on a missing or non-numeric value
                // inside the try, and the reply reports failure.
                message.setShiftStat(billService.getBillStat(kindPayId, areaId, userId, new Integer(dateType), status, null, null, operatorId));

            } catch (Exception e) {
                message = new ShiftStatResultMessage(Boolean.FALSE, "MULTI_000787" + e.getMessage());
                log.error("ipadCash 获得账单统计信息失败," + "kindPayId=null,areaId=" + areaId + ",userId=null,dateType=" + dateType + ",shiftStatus=null,fromTimeStr=null,endTimeStr=null,operatorId=" + operatorId + " e=" + e, e);
            }
            writeResult(message, response);
        }
        // 拿到账单详细信息
        else if ("GETBILLDETAILS".equals(method)) {
            String kindPayId = null;
            String areaId = request.getParameter("areaId");
            String dateType = request.getParameter("dateType");
            String operatorId = request.getParameter("operatorId");

            String shiftStatus = request.getParameter("shiftStatus");
            String workerId = request.getParameter("workerId");
            String kindPayIdStr = request.getParameter("kindPayId");
            GetBillDetailsResultMessage message = new GetBillDetailsResultMessage(Boolean.TRUE, "MULTI_000788");

            areaId = StringUtil.isEmpty(areaId) ? null : areaId;
            kindPayId = StringUtil.emptyToNull(kindPayIdStr);
            String userId = StringUtil.emptyToNull(workerId);
            Short status = StringUtil.isEmpty(shiftStatus) ? null : new Short(shiftStatus);
            try {
                List details = null;
                // The area decides the query. With no area, getBillDetails is called with null.
                // The value "-2" selects getSeatlessBillDetails, which takes no area. Any other id
                // goes to getBillDetails unchanged. Example: areaId "-2" never reaches
                // getBillDetails.
                if (StringUtil.isEmpty(areaId)) {
                    details = billService.getBillDetails(kindPayId, null, userId, new Integer(dateType), status, null, null, operatorId);
                } else if (areaId.equals("-2")) {
                    details = billService.getSeatlessBillDetails(kindPayId, userId, new Integer(dateType), status, null, null, operatorId);
                } else {
                    // 正常的账单详细查询
                    details = billService.getBillDetails(kindPayId, areaId, userId, new Integer(dateType), status, null, null, operatorId);
                }
                message.setBillDetails(details);

            } catch (Exception e) {
                message = new GetBillDetailsResultMessage(Boolean.FALSE, "MULTI_000789" + e.getMessage());
                log.error("ipadCash 获得账单详细信息失败," + "kindPayId=null,areaId=" + areaId + ",userId=null,dateType=" + dateType + ",shiftStatus=null,fromTimeStr=null,endTimeStr=null,operatorId=" + operatorId + " e=" + e, e);
            }
            writeResult(message, response);
        }

        // 账单的发票操作
        else if ("INVOICEACCOUNT".equals(method)) {
            ResultMessage message = new ResultMessage(Boolean.TRUE, "MULTI_000998");
            String totalPayId = request.getParameter("totalPayId");
            String invoiceFeeStr = request.getParameter("invoiceFee");
            // invoiceFee is parsed before the try, so a missing or non-numeric value throws out of
            // doPost instead of producing a failure message.
            Double invoiceFee = new Double(invoiceFeeStr);
            try {
                accountService.invoiceAccount(totalPayId, invoiceFee);
            } catch (Exception e) {
                message = new ResultMessage(Boolean.FALSE, "MULTI_000999" + e.getMessage());
                log.error("ipadCash 账单开发票失败,totalPayId=" + totalPayId + ",invoiceFee=" + invoiceFee + " e=" + e, e);
            }
            writeResult(message, response);
        }
        // 账单的反结账操作
        else if ("CANCELPAY".equals(method)) {
            // Reverses the settlement of a bill. The current time is passed as the operation time;
            // validUser and accountReason are forwarded unchanged.
            ResultMessage message = new ResultMessage(Boolean.TRUE, "MULTI_000996");
            String totalPayId = request.getParameter("totalPayId");
            String operatorId = request.getParameter("operatorId");
            String validUser = request.getParameter("validUser");
            String accountReason = request.getParameter("accountReason");
            try {
                accountService.cancelPay(totalPayId, operatorId, new Date(), validUser, accountReason);
            } catch (Exception e) {
                message = new ResultMessage(Boolean.FALSE, "MULTI_000997" + e.getMessage());
                log.error("ipadCash 账单反结账失败,totalPayId=" + totalPayId + ",operator=" + operatorId + ",validUser=" + validUser + ",accountReason=" + accountReason + " e=" + e, e);
            }
            writeResult(message, response);
        }
        // 打印账单详细报表
        else if ("PRINTBILLDETAIL".equals(method)) {
            PrintResultMessage message = new PrintResultMessage(Boolean.TRUE, "MULTI_000662");
            String printerId = request.getParameter("printerId");
            String areaId = request.getParameter("areaId");

            String operatorId = request.getParameter("operatorId");
            try {
                // Renders the bill detail report for one area. The literal 1 sits in the same
                // argument position that PRINTBILLSTAT fills from dateType.
                byte[] bytes = printService.printBillDetail(printerId, null, areaId, null, 1, null, null, null, operatorId, false);
                message.dealBytes(bytes);
            } catch (Exception e) {
                message = new PrintResultMessage(Boolean.FALSE, "MULTI_000663" + e.getMessage());
                log.error("ipadCash打印账单详细操作失败,printerId=" + printerId + ",areaId=" + areaId + ",operatorId=" + operatorId + " e=" + e, e);
            }
            writeResult(message, response);
        }
        // 打印账单统计报表
        else if ("PRINTBILLSTAT".equals(method)) {
            String areaId = request.getParameter("areaId");
            String dateType = request.getParameter("dateType");
            String operatorId = request.getParameter("operatorId");
            String printerId = request.getParameter("printerId");
            PrintResultMessage message = new PrintResultMessage(Boolean.TRUE, "MULTI_000660");

            Short shiftStatus = null;
            try {
                // dateType is required here and is parsed inside the try; shift status is passed
                // as null.
                byte[] bytes = printService.printBillStat(printerId, null, areaId, null, new Integer(dateType), shiftStatus, null, null, operatorId, false);
                message.dealBytes(bytes);
            } catch (Exception e) {
                message = new PrintResultMessage(Boolean.FALSE, "MULTI_000661" + e.getMessage());
                log.error("ipadCash 打印统计报表失败,kindPayId=null,areaId=" + areaId + ",userId=null,dateType=" + dateType + ",shiftStatus=null,fromTimeStr=null,endTimeStr=null,operatorId=" + operatorId + " e=" + e, e);
            }
            writeResult(message, response);
        }
        // 冻结账目
        else if ("FREEZE".equals(method)) {
            ResultMessage message = new ResultMessage(Boolean.TRUE, "MULTI_000800");
            String freezeTimeStr = request.getParameter("freezeTime");
            try {
                // The time must follow the pattern yyyy-MM-dd HH:mm. Parsing happens inside the
                // try, so if it throws, freeze is not called and the failure is reported.
                Date freezeTime = DateUtils.parse(freezeTimeStr, "yyyy-MM-dd HH:mm");
                freezeTimeService.freeze(freezeTime);
            } catch (Exception e) {
                message = new ResultMessage(Boolean.FALSE, "MULTI_000801" + e.getMessage());
                log.error("ipadCash交接班冻结账目失败,freezeTime=" + freezeTimeStr + " e=" + e, e);
            }
            writeResult(message, response);
        }
        // 解冻账目
        else if ("UNFREEZE".equals(method)) {
            ResultMessage message = new ResultMessage(Boolean.TRUE, "MULTI_000802");
            try {
                freezeTimeService.unfreeze();
            } catch (Exception e) {
                message = new ResultMessage(Boolean.FALSE, "MULTI_000803" + e.getMessage());
                log.error("ipadCash交接班解冻账目失败, e=" + e, e);
            }
            writeResult(message, response);
        }
        // 获取冻结账目时间
        else if ("GETFREEZETIME".equals(method)) {
            getFreezeTime(response);
        }

        // 得到交接班统计信息
        else if ("GETSHIFTSTAT".equals(method)) {
            // GETSHIFTSTAT through SHIFT form the shift handover flow: statistics, unfinished
            // bills, then the handover itself in shiftHandover.
            getShiftStat(request, response);
        }

        // 取得交接班未做完成的账单信息
        else if ("GETSHIFTBILLS".equals(method)) {
            getShiftBills(request, response);
        }
        // 交接班操作
        else if ("SHIFT".equals(method)) {
            shiftHandover(request, response);
        }
        // 打印交接班统计
        else if ("PRINTSHIFTSTAT".equals(method)) {
            printShiftStat(request, response);
        }
        // 获得账单基本信息
        else if ("GETSERVICEBILLVO".equals(method)) {
            getServiceBillVO(request, response);
        }
        // 获得所有的支付方式
        else if ("GETKINDPAYS".equals(method)) {
            getKindPays(response);
        }
        // 结账完毕
        else if ("ENDPAY".equals(method)) {
            // ENDPAY and the discount and payment handlers below all work on a bill identified by
            // its totalPayId parameter.
            endPay(request, response);
        }
        // 整体打折操作
        else if ("CALCULATEALL".equals(method)) {
            calculateAll(request, response);
        }
        // 部分打折操作
        else if ("CALCULATEINSTANCES".equals(method)) {
            calculateInstances(request, response);
        }
        // 得到账单的菜餚列表
        else if ("GETACCOUNTINSTANCES".equals(method)) {
            getAccountInstances(request, response);
        }

        // 返回当前用户可以使用的打折方案
        else if ("GETUSERDISCOUNTPLANS".equals(method)) {
            getUserDiscountPlans(request, response);
        }

        // 返回所有的打折方案
        else if ("GETALLDISCOUNTPLANS".equals(method)) {
            getAllDiscountPlans(response);
        }
        // 根据打折方案制定打折
        else if ("CALCULATEBYDISCOUNTPLAN".equals(method)) {
            calculateByDiscountPlan(request, response);
        }
        // 整单结账
        else if ("PAYONCE".equals(method)) {
            payOnce(request, response);
        }
        // 根据会员卡打折
        else if ("CALCULATEBYCARD".equals(method)) {
            calculateByCard(request, response);
        }

        // 拆单结账
        else if ("SAVEPAY".equals(method)) {
            savePay(request, response);
        }
        // 仅删除支付
        else if ("DELETEPAY".equals(method)) {
            deletePay(request, response);
        }
        // 点菜退菜
        else if ("CANCELINSTANCE".equals(method)) {
            // CANCELINSTANCE reverses a placed dish. CHANGEORDER moves an order to another seat,
            // and MERGEORDER merges one order into another.
            cancelInstance(request, response);
        } else if ("CHANGEORDER".equals(method)) {
            changeOrder(request, response);
        } else if ("MERGEORDER".equals(method)) {
            mergeOrder(request, response);
        }
        // 获得签到的设置信息
        else if ("GETSIGNSET".equals(method)) {
            getSignSet(response);
        }
        // 创建二维码
        else if ("CREATESIGNCODE".equals(method)) {
            createSignCode(response);
        }
        // 更新签到设置
        else if ("UPDATESIGNSET".equals(method)) {
            updateSignSet(request, response);
        }

        // 获得今天有哪些用户签到
        else if ("GETSIGNFLOWLIST".equals(method)) {
            getSignFlowList(response);
        }
        // 页面停用用户
        else if ("FORBIDSIGNUSER".equals(method)) {
            forbidSignUser(request, response);
        } else if ("FORBIDALLSIGNUSER".equals(method)) {
            forbidAllSignUsers(response);
        }
        // 得到多个订单各自的已点菜名称
        else if ("GETMULTIORDERINSTANCE".equals(method)) {
            getMultiOrderInstances(request, response);
        }
        // 获得该订单所有未退且未撤单的菜列表
        else if ("GETALLINSTANCES".equals(method)) {
            getAllInstances(request, response);
        }
        // 合单操作(都是在餐台单的基础上做合单操作)
        else if ("MERGESEATORDERS".equals(method)) {
            mergeSeatOrders(request, response);
        }
        // 获得所有未审核的预订单
        else if ("GETNOAUDITRESERVES".equals(method)) {
            getNoAuditReserves(request, response);
        }
        // 保存预订单
        else if ("CREATERESERVE".equals(method)) {
            createReserve(request, response);
        }
        // 得到指定预订单的预点菜列表
        else if ("GETRESERVEINSTANCES".equals(method)) {
            getReserveInstances(request, response);
        }
        // 修改结帐数量
        else if ("EDITINSTACENUMBER".equals(method)) {
            editInstanceNumber(request, response);
        }
        // 得到账单信息
        else if ("GETTOTALPAY".equals(method)) {
            getTotalPay(request, response);
        } else if ("GETALLCASHIER".equals(method)) {
            getAllCashier(request, response);
        } else if ("GETORDERSTAT".equals(method)) {
            getOrderStat(request, response);
        } else if ("VERIFYAUTHORITY".equals(method)) {
            verifyAuthority(request, response);
        } else if ("GETMEMBERS".equals(method)) {
            getMembers(response);
        } else if ("GETSUITDETAILS".equals(method)) {
            getSuitDetails(request, response);
        } else if ("QUERYCARD".equals(method)) {
            queryCard(request, response);
        }
        // Clears the per-request Platform context after the dispatch chain. An unknown or missing
        // method matches no branch and ends here with an empty body. The early returns above leave
        // doPost before this line.
        Platform.clear();
    }

    /**
     * 查询套菜子菜信息
     */
    private void getSuitDetails(HttpServletRequest request, HttpServletResponse response) {
        // Returns the sub-dishes of one suit instance within an order. Success is set only after
        // the query returns, so the reply carries the list only on success.
        GetInstancesResultMessage message = new GetInstancesResultMessage(Boolean.FALSE, "");
        String orderId = request.getParameter("orderId");
        String instanceId = request.getParameter("suitInstanceId");
        try {
            List<Instance> instances = offlineService.getInstanceDetails(orderId, instanceId);
            message.setSuccess(Boolean.TRUE);
            message.setInstances(instances);

        } catch (Exception e) {
            message = new GetInstancesResultMessage(Boolean.FALSE, "查询套菜子菜信息失败：" + e.getMessage());
            log.error("ipadCash查询套菜子菜信息失败,参数:orderId [" + orderId + "], suitInstanceId [" + instanceId + "] e=" + e, e);
        }
        writeResult(message, response);
    }

    /**
     * 取会员系统信息
     */
    private void getMembers(HttpServletResponse response) {
        // Starts as a failure and becomes a success only once the member systems are read; on
        // error only the text is replaced.
        GetAllMembersResultMessage message = new GetAllMembersResultMessage(Boolean.FALSE, "");
        try {
            List memberSystems = systemService.getMembers();
            message.setSuccess(Boolean.TRUE);
            message.setMembers(memberSystems);
        } catch (Exception e) {
            message.setMessage("取会员系统信息失败：" + e.getMessage());
            log.error("ipadCash 取会员系统信息失败, e=" + e, e);
        }
        writeResult(message, response);
    }

    /**
     * 验证操作权限
     */
    private void verifyAuthority(HttpServletRequest request, HttpServletResponse response) {
        // Checks whether the user identified by userName and pwd holds actionCode, independently
        // of the session's operator. The name is upper-cased, as at login. On success the message
        // text carries that user's id instead of a message key; on refusal it carries the check's
        // own message.
        ResultMessage message = new ResultMessage(Boolean.FALSE, "");
        String loginName = request.getParameter("userName");
        String password = request.getParameter("pwd");
        String actionCode = request.getParameter("actionCode");

        try {
            CheckPermissionResult result = systemService.checkPermission(loginName.toUpperCase(), password, actionCode);
            if (result.isSuccess()) {
                message.setSuccess(Boolean.TRUE);
                message.setMessage(result.getUserId());
            } else {
                message.setMessage(result.getMessage());
            }
        } catch (Exception e) {
            message.setMessage("登陆失败：" + e.getMessage());
            log.error("ipadCash 验证权限失败, e=" + e, e);
        }
        writeResult(message, response);
    }

    private void getOrderStat(HttpServletRequest request, HttpServletResponse response) {
        String areaId = request.getParameter("areaId");
        // On failure only the success flag and the text are changed, and the text is a fixed key.
        // The exception message is logged with the area id but not sent to the client.
        GetOrderStatResultMessage message = new GetOrderStatResultMessage(Boolean.TRUE, "MULTI_000634");
        try {
            List orderStatVOs = this.seatService.getOrderStat(areaId);
            message.setOrderStatVOs(orderStatVOs);
        } catch (Exception e) {
            log.error("MULTI_000695" + areaId, e);
            message.setSuccess(false);
            message.setMessage("MULTI_000696");
        }
        writeResult(message, response);
    }

    private void getAllCashier(HttpServletRequest request, HttpServletResponse response) {
        String operateDate = null;
        // operateDate is required and is checked before any query; its value is passed to
        // getAllCashier unchanged.
        GetAllCashierResultMessage message = new GetAllCashierResultMessage(Boolean.TRUE, "MULTI_000705");
        if (StringUtil.isEmpty((operateDate = request.getParameter("operateDate")))) {
            message.setSuccess(false);
            message.setMessage("MULTI_000704");
            writeResult(message, response);
            return;
        }

        try {
            List userVOs = accountService.getAllCashier(operateDate);
            message.setUsers(userVOs);
        } catch (Exception e) {
            log.error("MULTI_000703" + operateDate, e);
            message.setSuccess(false);
            message.setMessage("MULTI_000702");
        }
        writeResult(message, response);
    }

    /**
     * Changes the billed quantity of one instance. The stored instance supplies its current number
     * and version, and only the new quantity comes from the client. A missing instance or a
     * non-numeric accountNumber throws inside the try.
     */
    private void editInstanceNumber(HttpServletRequest request, HttpServletResponse response) {
        ResultMessage message = new ResultMessage(Boolean.TRUE, "MULTI_000951");
        String instanceId = request.getParameter("instanceId");
        String accountNum = request.getParameter("accountNumber");
        String operatorId = request.getParameter("operatorId");
        try {
            Instance ins = baseService.get(Instance.class, instanceId);
            orderService.editInstaceNumber(instanceId, ins.getNum(), new Double(accountNum), ins.getLastVer(), operatorId);
        } catch (Exception e) {
            message = new GetReserveVOsResultMessage(Boolean.FALSE, "MULTI_000952" + e.getMessage());
            log.error("ipadCash 修改结帐数量失败, 参数:instanceId [" + instanceId + "],operatorId [" + operatorId + "],accountNumber [" + accountNum + "], e=" + e, e);
        }
        writeResult(message, response);
    }

    /**
     * Saves a reserve from JSON, then returns the reserve list for the status the client is
     * showing. The status is compared as a string with STATUS_PREPARE and STATUS_VALID.
     */
    private void createReserve(HttpServletRequest request, HttpServletResponse response) {
        String reserve = request.getParameter("reserve");
        String userId = request.getParameter("operatorId");
        String status = request.getParameter("status");
        GetReserveVOsResultMessage message = new GetReserveVOsResultMessage(Boolean.TRUE, "MULTI_000706");
        Reserve res = null;
        try {
            res = GsonUtil.fromJson(reserve, Reserve.class);
            reserveService.saveReserve(res, null);
            // Any other status saves the reserve but returns no list. A missing status throws
            // here, after saveReserve has run, so the reply reports failure even though the save
            // was made.
            if (status.equals(Reserve.STATUS_PREPARE + "")) {
                List reserves = reserveService.getReserveVOs(null, null, null, null, Reserve.STATUS_PREPARE.intValue(),
                        -1);
                message.setReserveVOs(reserves);
            } else if (status.equals(Reserve.STATUS_VALID + "")) {
                List reserves = reserveService.getReserveVOs(null, null, null, null, Reserve.STATUS_VALID.intValue(),
                        -1);
                message.setReserveVOs(reserves);
            }
        } catch (Exception e) {
            message = new GetReserveVOsResultMessage(Boolean.FALSE, "MULTI_000707" + e.getMessage());
            log.error("ipadCash 得到未审核预订单失败, 参数:reserve [" + reserve + "],userId [" + userId + "],status [" + status + "], e=" + e, e);
        }
        writeResult(message, response);
    }

    private void getReserveInstances(HttpServletRequest request, HttpServletResponse response) {
        String reserveId = request.getParameter("reserveId");
        GetReserveInstancesResultMessage message = new GetReserveInstancesResultMessage(Boolean.TRUE, "MULTI_000708");
        try {
            // Returns the pre-ordered dishes of one reserve. The id is passed through as received,
            // with no empty check.
            List reserveInstances = reserveService.getReserveInstances(reserveId);
            message.setReserveInstances(reserveInstances);
        } catch (Exception e) {
            message = new GetReserveInstancesResultMessage(Boolean.FALSE, "MULTI_000709" + e.getMessage());
            log.error("ipadCash 得到预订点菜明细失败 e=" + e, e);
        }
        writeResult(message, response);
    }

    private void getNoAuditReserves(HttpServletRequest request, HttpServletResponse response) {
        String keyword = request.getParameter("keyword");
        GetReserveVOsResultMessage message = new GetReserveVOsResultMessage(Boolean.TRUE, "MULTI_000706");
        try {
            // Lists reserves in STATUS_PREPARE, optionally narrowed by keyword; an empty keyword
            // is sent as null.
            List reserves = reserveService.getReserveVOs(StringUtil.emptyToNull(keyword), null, null, null,
                    Reserve.STATUS_PREPARE.intValue(), -1);
            message.setReserveVOs(reserves);
        } catch (Exception e) {
            message = new GetReserveVOsResultMessage(Boolean.FALSE, "MULTI_000707" + e.getMessage());
            log.error("ipadCash 得到未审核预订单失败 e=" + e, e);
        }
        writeResult(message, response);
    }

    private void mergeSeatOrders(HttpServletRequest request, HttpServletResponse response) {
        CreateOrderResultMessage message = new CreateOrderResultMessage(Boolean.TRUE, "MULTI_000598");
        String orderIdsStr = request.getParameter("orderIds");
        String operatorId = request.getParameter("operatorId");
        // orderIds is a pipe-separated list such as "A|B|C". split takes a regular expression, so
        // the bar must be escaped. This split runs before the try, so a missing orderIds throws
        // out of doPost.
        String[] orderIds = orderIdsStr.split("\\|");

        try {
            message.setIsAllowMultiOrder((configService.getConfigBoolean("MULTIORDER")) ? Base.TRUE : Base.FALSE);
            seatService.mergeSeatOrders(orderIds, operatorId);
            // The reply carries the first listed order, A in the example above, re-read after the
            // merge.
            message.setOrder(baseService.get(Order.class, orderIds[0]));
            message.setOrders(offlineService.getAllOrder());
        } catch (Exception e) {
            message = new CreateOrderResultMessage(Boolean.FALSE, "MULTI_000600" + e.getMessage());
            log.error("ipadCash 并单失败,orderIds=" + orderIdsStr + ",operatorId=" + operatorId + " e=" + e, e);
        }

        writeResult(message, response);
    }

    private void getAllInstances(HttpServletRequest request, HttpServletResponse response) {
        String orderId = request.getParameter("orderId");
        GetInstancesResultMessage message = new GetInstancesResultMessage(Boolean.TRUE, "MULTI_000775");
        List<Instance> instances = new ArrayList<Instance>();
        List<Instance> orderInstances = null;
        try {
            orderInstances = orderService.getInstances(orderId, Base.TRUE);
            // Only instances with an empty parentId are kept; instances that have a parent are
            // dropped from the reply.
            for (Instance instance : orderInstances) {
                // 只保留没有parentId的菜
                if (StringUtil.isEmpty(instance.getParentId())) {
                    instances.add(instance);
                }
            }

            // 做一下排序操作
            Collections.sort(instances, new Comparator<Instance>() {
                @Override
                public int compare(Instance o1, Instance o2) {
                    // Sorts by cook time in ascending order. A null element compares equal to
                    // anything. A null cook time on the first element of a pair makes compareTo
                    // throw, and the catch reports that as a failure.
                    if (o1 != null && o2 != null) {
                        return o1.getCookTime().compareTo(o2.getCookTime());// 按照升序
                    } else {
                        return 0;
                    }
                }
            });
            message.setInstances(instances);
            writeResult(message, response);
        } catch (Exception e) {
            message = new GetInstancesResultMessage(Boolean.FALSE, "MULTI_000777" + e.getMessage());
            log.error("ipadCash获得服务器已点菜列表失败,参数:orderId [" + orderId + "] e=" + e, e);
            writeResult(message, response);
        }

    }

    // 得到指定的多个订单各自的已点菜名称
    private void getMultiOrderInstances(HttpServletRequest request, HttpServletResponse response) {
        GetSeatOrdersInstanceResultMessage message = new GetSeatOrdersInstanceResultMessage(Boolean.TRUE, "MULTI_000692");
        String orderIdsStr = request.getParameter("orderIds");

        try {
            // orderIds is a JSON array of order ids. Each id produces one OrderInstanceNameVO in
            // the same order, pairing the id with the names of that order's confirmed instances.
            String[] orderIds = GsonUtil.fromJson(orderIdsStr, String[].class);
            List<Instance> orderInstances = new ArrayList<Instance>(); // 已点的菜
            List<Instance> instances = null; // 一个订单的已点菜
            List<String> instanceNames = null; // 一个订单的菜名称

            // 一单order对应一个此订单的instanceNames
            OrderInstanceNameVO orderInstanceVO = null;
            List<OrderInstanceNameVO> orderInstances2 = new ArrayList<OrderInstanceNameVO>();
            for (int i = 0; i < orderIds.length; i++) {
                // 得到指定订单的已点菜列表
                instances = orderService.getConfirmInstances(orderIds[i], Base.FALSE);
                instanceNames = new ArrayList<String>();
                // An order with no confirmed instances still gets an entry, with an empty name
                // array. Example: ["o1","o2"], where o2 has no dishes, gives two entries, and the
                // second has zero names.
                if (instances != null && instances.size() > 0) {
                    for (Instance instance : instances) {
                        instanceNames.add(instance.getName());
                    }
                }

                orderInstanceVO = new OrderInstanceNameVO();
                orderInstanceVO.setOrderId(orderIds[i]);
                orderInstanceVO.setInstances(instanceNames.toArray(new String[instanceNames.size()]));
                orderInstances2.add(orderInstanceVO);
            }
            message.setOrderInstanceVOs(orderInstances2.toArray(new OrderInstanceNameVO[orderInstances2.size()]));

        } catch (Exception e) {
            message = new GetSeatOrdersInstanceResultMessage(Boolean.FALSE, "MULTI_000693" + e.getMessage());
            log.error("ipadCash (收银－合并单详细界面)得到菜肴失败,,orderIdsStr=" + orderIdsStr + ",e=" + e, e);
        }
        writeResult(message, response);
    }

    private void forbidAllSignUsers(HttpServletResponse response) {
        ResultMessage message = new ResultMessage(Boolean.TRUE, "MULTI_000912");
        try {
            // Disables every signed-in user in one call.
            systemService.forbidAllSignUser();
        } catch (Exception e) {
            message = new ResultMessage(Boolean.FALSE, "MULTI_000913" + e.getMessage());
            log.error("ipadCash 停用所有签到用户失败, e=" + e, e);
        }
        writeResult(message, response);
    }

    private void forbidSignUser(HttpServletRequest request, HttpServletResponse response) {
        ResultMessage message = new ResultMessage(Boolean.TRUE, "MULTI_000910");
        String signFlowId = request.getParameter("signFlowId");
        try {
            // Disables the user behind one sign flow record, identified by signFlowId.
            systemService.forbidSignUser(signFlowId);
        } catch (Exception e) {
            message = new ResultMessage(Boolean.FALSE, "MULTI_000911" + e.getMessage());
            log.error("ipadCash 停用签到用户失败, e=" + e, e);
        }
        writeResult(message, response);
    }

    private void getSignFlowList(HttpServletResponse response) {
        SignFlowResultMessage message = new SignFlowResultMessage(Boolean.TRUE, "MULTI_000700");
        try {
            // 得到当前的签到列表
            List<SignFlow> signFlows = systemService.listCurrentDateSignFlows();
            List<SignFlowVO> signFlowVOs = new ArrayList<SignFlowVO>();
            SignFlowVO vo = null;
            User user = null;
            if (signFlows != null && !signFlows.isEmpty()) {
                // Each SignFlow is copied into a SignFlowVO by matching property names. The
                // operator id is then resolved to a user name, so one user lookup runs per sign
                // flow.
                for (SignFlow signFlow : signFlows) {
                    vo = new SignFlowVO();

                    BeanUtils.copyProperties(signFlow, vo);
                    // 设置用户名
                    user = baseService.get(User.class, signFlow.getOperator());
                    // When no user exists for the operator id, a fixed key is sent in place of the
                    // name.
                    vo.setUsername((user == null) ? "MULTI_000940" : user.getName());
                    signFlowVOs.add(vo);
                }
            }

            message.setSignFlowVOs(signFlowVOs);
        } catch (Exception e) {
            message = new SignFlowResultMessage(Boolean.FALSE, "MULTI_000701" + e.getMessage());
            log.error("ipadCash 得到签到用户失败, e=" + e, e);

        }
        writeResult(message, response);
    }

    private void updateSignSet(HttpServletRequest request, HttpServletResponse response) {
        SignSetResultMessage message = new SignSetResultMessage(Boolean.TRUE, "MULTI_000763");
        String hours = request.getParameter("hours");
        try {
            // hours is parsed as Long and used to generate a new sign set. The reply's hours field
            // carries the new set's valid date.
            SignSet signSet = systemService.generatorSignSet(new Long(hours));
            message.setHours(signSet.getValidDate());
        } catch (Exception e) {
            message = new SignSetResultMessage(Boolean.FALSE, "MULTI_000764" + e.getMessage());
            log.error("ipadCash 更新签到设置失败, e=" + e, e);
        }
        writeResult(message, response);
    }

    private void getSignSet(HttpServletResponse response) {
        SignSetResultMessage message = new SignSetResultMessage(Boolean.TRUE, "MULTI_000698");
        try {
            SignSet signSet = systemService.getSignSet();
            // A null sign set throws here and the catch reports a failure.
            message.setHours(signSet.getValidDate());
        } catch (Exception e) {
            message = new SignSetResultMessage(Boolean.FALSE, "MULTI_000699" + e.getMessage());
            log.error("ipadCash 得到签到设置失败, e=" + e, e);
        }
        writeResult(message, response);
    }

    private void createSignCode(HttpServletResponse response) {
        ResultMessage message = new ResultMessage(Boolean.TRUE, "MULTI_000647");
        // The sign set is read before the try, so an exception from getSignSet leaves this method
        // unconverted. A null set is answered with a JSON failure.
        SignSet signSet = systemService.getSignSet();
        if (signSet == null) {
            message = new ResultMessage(Boolean.FALSE, "MULTI_000877");
            writeResult(message, response);
            return;
        }
        OutputStream stream = null;
        try {
            String content = signSet.getSignCode();
            QRCodeWriter writer = new QRCodeWriter();
            // Encodes the sign code as a 500 by 500 QR matrix and streams it as a PNG, so a
            // successful response is an image, not JSON.
            BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, 500, 500);
            stream = response.getOutputStream();
            // 设置二维码图片，格式为PNG
            MatrixToImageWriter.writeToStream(bitMatrix, "PNG", stream);
            stream.flush();
            stream.close();

        } catch (WriterException e) {
            // encode is the step that throws WriterException, and it runs before getOutputStream.
            // The writer can therefore still be obtained for this JSON failure, because the
            // servlet API does not allow both on one response.
            message = new ResultMessage(Boolean.FALSE, "MULTI_000697");
            writeResult(message, response);
        } catch (IOException e) {
            // I/O errors are rethrown unchecked through sneakyThrow and propagate out of doPost.
            throw sneakyThrow(e);
        }
    }

    private void changeOrder(HttpServletRequest request, HttpServletResponse response) {
        CreateOrderResultMessage message = new CreateOrderResultMessage(Boolean.TRUE, "MULTI_000768");
        String orderId = request.getParameter("orderId");
        String targetSeat = request.getParameter("targetSeat");
        String operatorId = request.getParameter("operatorId");

        try {
            message.setIsAllowMultiOrder((configService.getConfigBoolean("MULTIORDER")) ? Base.TRUE : Base.FALSE);
            Order order = baseService.get(Order.class, orderId);
            // The stored order supplies the version passed to changeOrder. An unknown orderId
            // fails at getLastVer inside the try.
            seatService.changeOrder(orderId, order.getLastVer(), targetSeat, operatorId);
            // The order is re-read after the move, so the reply shows its state on the target
            // seat.
            message.setOrder(baseService.get(Order.class, orderId));
            message.setOrders(offlineService.getAllOrder());
        } catch (Exception e) {
            message = new CreateOrderResultMessage(Boolean.FALSE, "MULTI_000769" + e.getMessage());
            log.error("ipadCash 换单失败,orderId=" + orderId + "targetSeat=" + targetSeat + "operatorId=" + operatorId + " e=" + e, e);
        }
        writeResult(message, response);
    }

    private void mergeOrder(HttpServletRequest request, HttpServletResponse response) {
        CreateOrderResultMessage message = new CreateOrderResultMessage(Boolean.TRUE, "MULTI_000598");
        // The parameter must be sent spelled exactly as soruceOrderId.
        String soruceOrderId = request.getParameter("soruceOrderId");
        String targetOrderId = request.getParameter("targetOrderId");
        String operatorId = request.getParameter("operatorId");

        try {
            message.setIsAllowMultiOrder((configService.getConfigBoolean("MULTIORDER")) ? Base.TRUE : Base.FALSE);
            // The source order is merged into the target, and the reply carries the re-read target
            // order.
            seatService.mergeOrder(soruceOrderId, targetOrderId, operatorId);
            message.setOrder(baseService.get(Order.class, targetOrderId));
            message.setOrders(offlineService.getAllOrder());
        } catch (Exception e) {
            message = new CreateOrderResultMessage(Boolean.FALSE, "MULTI_000600" + e.getMessage());
            log.error("ipadCash 并单失败,soruceOrderId=" + soruceOrderId + ",targetOrderId=" + targetOrderId + ",operatorId=" + operatorId + " e=" + e, e);
        }
        writeResult(message, response);
    }

    private void cancelInstance(HttpServletRequest request, HttpServletResponse response) {
        ResultMessage message = new ResultMessage(Boolean.TRUE, "MULTI_000618");
        String instanceId = request.getParameter("instanceId");
        String buyNumber = request.getParameter("buyNumber");
        String number = request.getParameter("accountNumber");
        String memo = request.getParameter("memo");
        String operatorId = request.getParameter("operatorId");
        // Both quantities are optional: empty values become null. Non-numeric values are parsed
        // before the try, so they throw out of doPost rather than producing a failure message.
        Double buyQuantity = StringUtil.isEmpty(buyNumber) ? null : new Double(buyNumber);
        Double accountQuantity = StringUtil.isEmpty(number) ? null : new Double(number);
        try {
            Instance instance = baseService.get(Instance.class, instanceId);
            // The instance's version is read from the store just before the call. A missing
            // instance fails inside the try.
            orderService.cancelInstance(instanceId, buyQuantity, accountQuantity, instance.getLastVer(), memo, operatorId);
        } catch (Exception e) {
            message = new ResultMessage(Boolean.FALSE, "MULTI_000619" + e.getMessage());
            log.error("ipadCash菜肴退菜失败, e=" + e, e);
        }

        writeResult(message, response);
    }

    /**
     * 删除支付
     */
    private void deletePay(HttpServletRequest request, HttpServletResponse response) {
        ResultMessage message = new ResultMessage(Boolean.TRUE, "MULTI_000886");
        String payIdString = request.getParameter("payId");
        String isEditString = request.getParameter("isEdit");
        String operatorId = request.getParameter("operatorId");
        String payIds[] = null;
        try {
            // payId holds one or more ids separated by a bar; for example, "p1|p2" gives two ids.
            payIds = payIdString.split("\\|");
            // isEdit is true only for the exact string "1". A missing isEdit throws inside the
            // try.
            paymentService.deletePays(payIds, isEditString.equals("1"), operatorId);
        } catch (Exception e) {
            message = new ResultMessage(Boolean.FALSE, "MULTI_000887" + e.getMessage());
            log.error("ipadCash (收银－结帐界面)删除支付失败,,payId=" + payIdString + ",isEdit=" + isEditString + ",operatorId=" + operatorId + " e=" + e, e);
        }
        writeResult(message, response);
    }

    /**
     * 仅保存支付
     */
    private void savePay(HttpServletRequest request, HttpServletResponse response) {
        ResultMessage message = new ResultMessage(Boolean.TRUE, "MULTI_001009");
        String totalPayId = request.getParameter("totalPayId");
        String once = request.getParameter("pay");
        String pays = request.getParameter("payDetails");
        String cardPwd = request.getParameter("cardPwd");
        String operatorId = request.getParameter("operatorId");
        PayDetail payDetails[] = null;
        Pay pay = null;
        try {
            // The pay record and its detail array arrive as JSON. They are passed to the payment
            // service with the card password and the operator; the log line masks cardPwd as ***.
            pay = GsonUtil.fromJson(once, Pay.class);
            payDetails = GsonUtil.fromJson(pays, PayDetail[].class);
            paymentService.savePay(totalPayId, pay, payDetails, cardPwd, false, operatorId);
        } catch (Exception e) {
            message = new ResultMessage(Boolean.FALSE, "MULTI_001014" + e.getMessage());
            log.error("ipadCash (收银－结帐界面)支付失败,,totalPayId=" + totalPayId + ",onceStr=" + once + ",payDetails="
                    + pays + ",cardPwd=***,operatorId="
                    + operatorId + " e=" + e, e);
        }
        writeResult(message, response);
    }

    private void queryCard(HttpServletRequest request, HttpServletResponse response) {
        GetCardResultMessage message = new GetCardResultMessage(Boolean.FALSE, "");
        String memberId = request.getParameter("memberId");
        String cardCode = request.getParameter("cardCode");
        try {
            // Cards are searched by member id and card code. The reply succeeds only when at least
            // one card is found; an empty or null result is a failure with a not-found text.
            List<CardDetail> cardDetail = customCardService.findCard(memberId, cardCode,
                    null);
            if (cardDetail != null && cardDetail.size() > 0) {
                message.setSuccess(Boolean.TRUE);
                message.setCardDetails(cardDetail);
            } else {
                message.setMessage("未找到对应的卡信息");
            }
        } catch (Exception e) {
            message.setMessage("查询会员信息失败：" + e.getMessage());
            log.error("ipadCash 查询会员信息失败,memberId=" + memberId + ",cardCode=" + cardCode + ", e=" + e, e);
        }
        writeResult(message, response);
    }

    private void calculateByCard(HttpServletRequest request,
                                 HttpServletResponse response) {
        GetCardResultMessage message = new GetCardResultMessage(Boolean.FALSE, "");
        String totalPayId = request.getParameter("totalPayId");
        String memberId = request.getParameter("memberId");
        String cardId = request.getParameter("cardId");
        String cardCode = request.getParameter("cardCode");
        String operatorId = request.getParameter("operatorId");
        try {
            // 如果cardId没有被传过来
            if (StringUtil.isEmpty(cardId)) {
                List<CardDetail> cards = customCardService.findCard(memberId, cardCode, null);
                if (cards != null && cards.size() > 0) {
                    if (cards.size() == 1) {
                        cardId = cards.get(0).getCard().getId();
                    } else {
                        message.setMessage("存在多条卡信息，请选择一条进行打折操作");
                        message.setCardDetails(cards);
                    }
                } else {
                    message.setMessage("未找到对应的卡信息，打折失败");
                }
            }

            // The discount runs only once a card id is known. Example: a search finding two cards
            // leaves cardId empty, so no discount is applied in this call.
            if (!StringUtil.isEmpty(cardId)) {
                accountService.calculateByCard(totalPayId, cardId, memberId, operatorId);
                message.setSuccess(Boolean.TRUE);
            }
        } catch (Exception e) {
            message.setMessage("会员卡打折失败：" + e.getMessage());
            log.error("ipadCash 会员卡打折操作失败,totalPayId=" + totalPayId
                    + ",memberId=" + memberId + ",cardCode=" + cardCode
                    + ",operatorId=" + operatorId + ", e=" + e, e);
        }
        writeResult(message, response);
    }

    /**
     * 整单结帐
     */
    private void payOnce(HttpServletRequest request, HttpServletResponse response) {
        ResultMessage message = new ResultMessage(Boolean.TRUE, "MULTI_001009");
        String totalPayId = request.getParameter("totalPayId");
        String once = request.getParameter("once");
        String pays = request.getParameter("payDetails");
        String cardPwd = request.getParameter("cardPwd");
        String invoiceAmount = request.getParameter("invoiceAmount");
        String operatorId = request.getParameter("operatorId");
        PayDetail payDetails[] = null;
        Pay pay = null;
        try {
            pay = GsonUtil.fromJson(once, Pay.class);
            payDetails = GsonUtil.fromJson(pays, PayDetail[].class);
            // Settles the whole bill in one call. Unlike savePay, it also takes an invoice amount,
            // parsed inside the try, and the current time; a missing invoiceAmount therefore fails
            // the payment with a message.
            accountService.payOnce(totalPayId, pay, payDetails, cardPwd, new Double(invoiceAmount),
                    false, null, new Date(), operatorId);
        } catch (Exception e) {
            message = new ResultMessage(Boolean.FALSE, "MULTI_001014" + e.getMessage());
            log.error("ipadCash (收银－结帐界面)支付失败,,totalPayId=" + totalPayId + ",onceStr=" + once + ",payDetails="
                    + pays + ",cardPwd=***,invoiceAmount="
                    + invoiceAmount + ",operatorId=" + operatorId + " e=" + e, e);
        }
        writeResult(message, response);

    }

    /**
     * 取所有的打折方案
     */
    private void getAllDiscountPlans(HttpServletResponse response) {
        GetDiscountPlanResultMessage message = new GetDiscountPlanResultMessage(Boolean.TRUE, "MULTI_000782");
        List discountPlans = null;
        try {
            // Returns every discount plan, not only those available to the operator; compare
            // getUserDiscountPlans.
            discountPlans = systemLoadService.getAllDiscountPlans();
            message.setDiscountPlans(discountPlans);
        } catch (Exception e) {
            message = new GetDiscountPlanResultMessage(Boolean.FALSE, "MULTI_000783" + e.getMessage());
            log.error("ipadCash 获得所有的打折方案失败, e=" + e, e);
        }
        writeResult(message, response);
    }

    /**
     * 根据打折方案打折
     */
    private void calculateByDiscountPlan(HttpServletRequest request, HttpServletResponse response) {
        ResultMessage message = new ResultMessage(Boolean.TRUE, "MULTI_000741");
        String totalPayId = request.getParameter("totalPayId");
        String discountPlanId = request.getParameter("discountPlanId");
        String agioReason = request.getParameter("agioReason");
        String operatorId = request.getParameter("operatorId");
        try {
            // Applies the chosen plan to the bill. The two boolean arguments are fixed to false
            // here, and the reason and operator are forwarded unchanged.
            accountService.calculateByDiscountPlan(totalPayId, discountPlanId, false, false, agioReason, operatorId);
        } catch (Exception e) {
            message = new ResultMessage(Boolean.FALSE, "MULTI_000742" + e.getMessage());
            log.error("ipadCash (收银－结帐界面)方案打折操作失败,totalPayId=" + totalPayId + ",discountPlanId=" + discountPlanId + ",agioReason=" + agioReason + ",operatorId=" + operatorId + ", e=" + e, e);
        }

        writeResult(message, response);
    }

    /**
     * 获得用户相关的优惠方案
     */
    private void getUserDiscountPlans(HttpServletRequest request,
                                      HttpServletResponse response) {
        GetDiscountPlanResultMessage message = new GetDiscountPlanResultMessage(Boolean.TRUE, "MULTI_000784");
        String operatorId = request.getParameter("operatorId");
        List discountPlans = null;
        try {
            // Plans are filtered by the operatorId parameter, which the session check has already
            // matched to the logged-in user.
            discountPlans = systemLoadService.getUserDiscountPlans(operatorId);
            message.setDiscountPlans(discountPlans);
        } catch (Exception e) {
            message = new GetDiscountPlanResultMessage(Boolean.FALSE, "MULTI_000785" + e.getMessage());
            log.error("ipadCash 获得用户相关的打折方案失败,operatorId=" + operatorId + ", e=" + e, e);
        }
        writeResult(message, response);
    }

    /**
     * 获得账单中的菜餚列表
     */
    private void getAccountInstances(HttpServletRequest request, HttpServletResponse response) {
        // Lists the instances of the bill identified by totalPayId and keeps only those without a
        // parent id. orderId is read only for the log line.
        String totalPayId = request.getParameter("totalPayId");
        List<Instance> orderInstances = orderService.getAccountInstances(totalPayId);
        String orderId = request.getParameter("orderId");
        GetInstancesResultMessage message = new GetInstancesResultMessage(Boolean.TRUE, "MULTI_000775");
        List<Instance> instances = new ArrayList<Instance>();
        try {
            orderInstances = orderService.getAccountInstances(totalPayId);
            for (Instance instance : orderInstances) {
                // 只保留没有parentId的菜
                if (StringUtil.isEmpty(instance.getParentId())) {
                    instances.add(instance);
                }
            }
            message.setInstances(instances);
            writeResult(message, response);
        } catch (Exception e) {
            message = new GetInstancesResultMessage(Boolean.FALSE, "MULTI_000777" + e.getMessage());
            log.error("ipadCash获得服务器已点菜列表失败,参数:orderId [" + orderId + "] e=" + e, e);
            writeResult(message, response);
        }

    }

    /**
     * 登陆的时候用到的<BR>
     * 如果userName有值，说明是登陆的时候用到的
     */
    private String resolveOperatorId(HttpServletRequest request, ResultMessage message) {
        // Decides whose id a discount runs under. When userName is given, that user logs in with
        // pwd, so the discount can run under someone other than the session operator. A failed
        // login marks message as failed, with the login's text, and returns null. Without userName
        // the operatorId parameter is returned.
        String operatorId = null;
        String loginName = request.getParameter("userName");
        String password = request.getParameter("pwd");
        if (!StringUtil.isEmpty(loginName)) {
            LoginResult loginResult = systemService.loginByShop(null, loginName.toUpperCase(),
                    password);
            if (loginResult.isSussess()) {
                operatorId = loginResult.getUser().getId();
            } else {
                message.setSuccess(Boolean.FALSE);
                message.setMessage(loginResult.getMessage());
            }
        } else {
            operatorId = request.getParameter("operatorId");
        }
        return operatorId;
    }

    /**
     * 指定菜打折
     */
    private void calculateInstances(HttpServletRequest request, HttpServletResponse response) {
        // The message starts as a failure with empty text. resolveOperatorId can fill it on a
        // failed login, and the early return below writes it as it is.
        ResultMessage message = new ResultMessage(Boolean.FALSE, "");
        String totalpayId = request.getParameter("totalPayId");

        // 菜餚id的数组
        String instancesStr = request.getParameter("instanceIds");
        // 折扣比例
        String ratio = request.getParameter("ratio");
        // 打折理由
        String agioReason = request.getParameter("agioReason");
        // 是否强制
        String isForce = request.getParameter("isForce");

        // 帐户id
        String operatorId = resolveOperatorId(request, message);
        // An empty result means either a failed login or a missing operatorId; in the second case
        // the reply is a failure with empty text.
        if (StringUtil.isEmpty(operatorId)) {
            writeResult(message, response);
            return;
        }

        try {
            // instanceIds is a JSON string array. For each id, the stored instance's version is
            // read in the same order, which gives parallel arrays: ["i1","i2"] yields the versions
            // of i1 and i2 at indexes 0 and 1. An id with no stored instance fails inside the try.
            String[] instanceIds = GsonUtil.fromJson(instancesStr, String[].class);
            long[] version = new long[instanceIds.length];
            for (int i = 0; i < instanceIds.length; i++) {
                version[i] = baseService.get(Instance.class, instanceIds[i]).getLastVer().intValue();
            }
            // ratio is parsed as Double, and isForce is true only for the exact string "1".
            accountService.calculateInstances(totalpayId, instanceIds, version, new Double(ratio),
                    "1".equals(isForce), false, agioReason, operatorId);
            message.setSuccess(Boolean.TRUE);
            message.setMessage("MULTI_000602");
        } catch (Exception e) {
            message.setMessage("部分打折失败：" + e.getMessage());
            log.error("ipadCash (收银－结帐界面)部分打折操作失败,totalPayId=" + totalpayId
                    + ",instanceIds=" + instancesStr + ",ratio=" + ratio
                    + ",agioReason=" + agioReason + ",operatorId=" + operatorId
                    + ", e=" + e, e);
        }
        writeResult(message, response);
    }

    private void calculateAll(HttpServletRequest request, HttpServletResponse response) {
        // Same operator resolution and early return as calculateInstances, but one ratio applies
        // to the whole bill.
        ResultMessage message = new ResultMessage(Boolean.FALSE, "");
        String totalpayId = request.getParameter("totalPayId");
        // 整单比例
        String ratio = request.getParameter("ratio");
        // 打折理由
        String agioReason = request.getParameter("agioReason");
        // 是否强制
        String isForce = request.getParameter("isForce");
        // 帐户id
        String operatorId = resolveOperatorId(request, message);
        if (StringUtil.isEmpty(operatorId)) {
            writeResult(message, response);
            return;
        }
        try {
            // isForce is true only for "1"; a missing or non-numeric ratio fails inside the try.
            accountService.calculateAll(totalpayId, new Double(ratio), "1".equals(isForce), false, false, agioReason, operatorId);
            message.setSuccess(Boolean.TRUE);
            message.setMessage("MULTI_001005");
        } catch (Exception e) {
            message.setMessage("整体打折失败：" + e.getMessage());
            log.error("ipadCash (收银－结帐界面)整体打折操作失败,totalPayId="
                    + totalpayId + ",ratio=" + ratio + ",agioReason="
                    + agioReason + ",operatorId=" + operatorId + ", e=" + e, e);
        }
        writeResult(message, response);
    }

    /**
     * 获得所有的支付方式
     */
    private void getKindPays(HttpServletResponse response) {
        GetKindPayResultMessage message = new GetKindPayResultMessage(Boolean.TRUE, "MULTI_000792");
        KindPayVO[] kindPays = null;

        try {
            kindPays = paymentService.getKindPays();
            if (kindPays != null && kindPays.length > 0) {
                // The array is converted to a list only when it is non-empty. With no pay kinds,
                // the success message is sent without a list.
                message.setKindPayVOs(Arrays.asList(kindPays));
            }
        } catch (Exception e) {
            message = new GetKindPayResultMessage(Boolean.FALSE, "MULTI_000793" + e.getMessage());
            log.error("ipadCash 得支付方式操作失败, e=" + e, e);
        }
        writeResult(message, response);
    }

    /**
     * 获得账单的信息
     */
    private void getServiceBillVO(HttpServletRequest request, HttpServletResponse response) {
        GetServiceBillVOResultMessage message = new GetServiceBillVOResultMessage(Boolean.TRUE, "MULTI_000790");
        String totalPayId = request.getParameter("totalPayId");
        try {
            // 获得总账单的信息
            TotalPay tp = baseService.get(TotalPay.class, totalPayId);
            message.setRatio(tp.getRatio());
            message.setServiceBillVO(accountService.getServiceBillVO(totalPayId));
            // 获得支付明细
            List payDetails = Arrays.asList(accountService.getPayDetails(totalPayId));
            message.setPayDetailVOs(payDetails);
        } catch (Exception e) {
            message = new GetServiceBillVOResultMessage(Boolean.FALSE, "MULTI_000791" + e.getMessage());
            log.error("ipadCash 获得账单信息操作失败,totalPayId=" + totalPayId + ", e=" + e, e);
        }
        writeResult(message, response);
    }

    /**
     * 打印交接班统计
     */
    private void printShiftStat(HttpServletRequest request, HttpServletResponse response) {
        PrintResultMessage message = new PrintResultMessage(Boolean.TRUE, "MULTI_000655");
        String printerId = request.getParameter("printerId");
        String areaId = request.getParameter("areaId");
        String operatorId = request.getParameter("operatorId");
        try {
            // Renders the shift statistics for an area into bytes for the client to print.
            byte[] bytes = printService.printShiftStat(printerId, areaId, null, operatorId, false);
            message.dealBytes(bytes);
        } catch (Exception e) {
            message = new PrintResultMessage(Boolean.FALSE, "MULTI_000656" + e.getMessage());
            log.error("ipadCash打印交接班操作失败,打印机=" + printerId + " areaId=" + areaId + ",operatorId=" + operatorId + ", e=" + e, e);
        }
        writeResult(message, response);
    }

    /**
     * 交接班操作
     */
    private void shiftHandover(HttpServletRequest request, HttpServletResponse response) {
        ResultMessage message = new ResultMessage(Boolean.TRUE, "MULTI_000796");
        String areaId = request.getParameter("areaId");
        String operatorId = request.getParameter("operatorId");
        String userId = request.getParameter("userId");
        try {
            // Completes the shift for the area and user, then lifts the account freeze. unfreeze
            // runs only if shift returns, so a failed handover leaves any freeze in place.
            billService.shift(areaId, userId, operatorId);
            freezeTimeService.unfreeze();
        } catch (Exception e) {
            message = new ResultMessage(Boolean.FALSE, "MULTI_000797" + e.getMessage());
            log.error("ipadCash交接班 完成交接失败, e=" + e, e);
        }
        writeResult(message, response);
    }

    /**
     * 据账单号获得totalPay信息
     */
    private void getTotalPay(HttpServletRequest request, HttpServletResponse response) {
        GetTotalPayResultMessage message = new GetTotalPayResultMessage(Boolean.TRUE, "MULTI_000710");
        // Here the bill id arrives in a parameter named billId, not totalPayId as elsewhere.
        String totalpayId = request.getParameter("billId");
        try {
            TotalPay totalPay = baseService.get(TotalPay.class, totalpayId);
            message.setTotalPay(totalPay);
        } catch (Exception e) {
            message = new GetTotalPayResultMessage(Boolean.FALSE, "MULTI_000711" + e.getMessage());
            log.error("ipadCash得到账单信息失败, e=" + e, e);
        }
        writeResult(message, response);
    }

    /**
     * 取得交接班未做完成的账单信息
     */
    private void getShiftBills(HttpServletRequest request, HttpServletResponse response) {
        String areaId = request.getParameter("areaId");
        String workerId = request.getParameter("userId");
        String operatorId = request.getParameter("operatorId");
        // Empty area and user values become null first. The user filter comes from the userId
        // parameter here, while the bill statistics branches use workerId.
        String userId = StringUtil.emptyToNull(workerId);
        areaId = StringUtil.emptyToNull(areaId);

        GetBillDetailsResultMessage message = new GetBillDetailsResultMessage(Boolean.TRUE, "MULTI_000780");
        List details = null;
        try {
            // "-2" selects the seatless shift bills, whose query takes no area; any other value,
            // including null, goes to getShiftBills.
            if ("-2".equals(areaId)) {
                details = billService.getSeatlessShiftBills(userId, operatorId);
            } else {
                details = billService.getShiftBills(areaId, userId, operatorId);
            }
            message.setBillDetails(details);
        } catch (Exception e) {
            message = new GetBillDetailsResultMessage(Boolean.FALSE, "MULTI_000781" + e.getMessage());
            log.error("ipadCash 获得交接班账单详细信息失败," + "kindPayId=null,areaId=" + areaId + ",userId=null,shiftStatus=null,fromTimeStr=null,endTimeStr=null,operatorId=" + operatorId + " e=" + e, e);
        }

        writeResult(message, response);
    }

    /**
     * 得到交接班统计信息
     */
    private void getShiftStat(HttpServletRequest request, HttpServletResponse response) {
        String areaId = request.getParameter("areaId");
        String workerId = request.getParameter("userId");
        String operatorId = request.getParameter("operatorId");
        areaId = StringUtil.emptyToNull(areaId);
        String userId = StringUtil.emptyToNull(workerId);

        ShiftStatResultMessage message = new ShiftStatResultMessage(Boolean.TRUE, "MULTI_000778");

        try {
            // Area and user are already normalised to null when empty, so an omitted filter
            // reaches the service as null.
            message.setShiftStat(billService.getShiftStat(areaId, userId, operatorId));
        } catch (Exception e) {
            message = new ShiftStatResultMessage(Boolean.FALSE, "MULTI_000779" + e.getMessage());
            log.error("ipadCash 获得交接班账单统计信息失败," + "kindPayId=null,areaId=" + areaId + ",userId=null,shiftStatus=null,fromTimeStr=null,endTimeStr=null,operatorId=" + operatorId + " e=" + e, e);
        }
        writeResult(message, response);
    }

    /**
     * 获得当前的冻结时间
     */
    private void getFreezeTime(HttpServletResponse response) {
        FreezeTimeResultMessage message = new FreezeTimeResultMessage(Boolean.TRUE, "MULTI_000798");
        try {
            Date date = freezeTimeService.getFreezeTime();
            // With no freeze set, the reply succeeds without a freeze time. Otherwise the date is
            // formatted with DATETIME_FORMAT2.
            if (date != null) {
                message.setFreezeTime(DateUtils.DATETIME_FORMAT2.format(date));
            }
        } catch (Exception e) {
            message = new FreezeTimeResultMessage(Boolean.FALSE, "MULTI_000799" + e.getMessage());
            log.error("ipadCash 交接班:获得冻结时间失败, e=" + e, e);
        }
        writeResult(message, response);
    }

    /**
     * 真正的结帐(不做其他操作)
     */
    private void endPay(HttpServletRequest request, HttpServletResponse response) {
        // Finalises a bill after its payments, stamping the current time. The reply includes the
        // refreshed order list and the MULTIORDER flag, so the client receives the orders as they
        // stand after settlement.
        CreateOrderResultMessage message = new CreateOrderResultMessage(Boolean.TRUE,"MULTI_000804");
        String totalPayId = request.getParameter("totalPayId");
        String invoiceAmountString = request.getParameter("invoiceAmount");
        String operatorId = request.getParameter("operatorId");
        Boolean isSetInvoice =false;
        Double invoiceAmount = isSetInvoice ? new Double(invoiceAmountString)
                : new Double(0);
        List<Order> orders = null;
        try {
            accountService.endPay(totalPayId, invoiceAmount, isSetInvoice, null,
                    new Date(), operatorId);
            message.setIsAllowMultiOrder(configService.getConfigBoolean("MULTIORDER") ? Base.TRUE : Base.FALSE);
            message.setOrders(offlineService.getAllOrder());
        } catch (Exception e) {
            message = new CreateOrderResultMessage(Boolean.FALSE,"MULTI_000805"+ e.getMessage());
            log.error("ipadCash 结帐完毕失败,totalPayId=" + totalPayId
                    + ",invoiceAmount=" + invoiceAmount + ",operatorId="
                    + operatorId + " e=" + e,e);
        }
        writeResult(message, response);
    }

    /**
     * 获得服务器指定订单的已点菜列表
     */
    private void getInstances(HttpServletRequest request, HttpServletResponse response) {
        String orderId = request.getParameter("orderId");
        GetInstancesResultMessage message = new GetInstancesResultMessage(Boolean.TRUE, "MULTI_000775");
        List<Instance> instances = new ArrayList<Instance>();
        List<Instance> orderInstances = null;
        try {
            // Lists an order's confirmed instances, passing Base.FALSE, and keeps those without a
            // parent id. Unlike getAllInstances, no sorting is applied.
            orderInstances = orderService.getConfirmInstances(orderId, Base.FALSE);
            for (Instance instance : orderInstances) {
                // 只保留没有parentId的菜
                if (StringUtil.isEmpty(instance.getParentId())) {
                    instances.add(instance);
                }
            }
            message.setInstances(instances);
            writeResult(message, response);
        } catch (Exception e) {
            message = new GetInstancesResultMessage(Boolean.FALSE, "MULTI_000777" + e.getMessage());
            log.error("ipadCash获得服务器已点菜列表失败,参数:orderId [" + orderId + "] e=" + e, e);
            writeResult(message, response);
        }
    }

    /**
     * Builds one OffLineInstanceVO per instance, in the same order, by copying same-named
     * properties. Only normal and suit kinds are checked against Menu. The first missing menu
     * throws a BizException and aborts the whole conversion; an empty array gives an empty result.
     */
    private OffLineInstanceVO[] toOffLineInstanceVOs(Instance[] instances) {
        OffLineInstanceVO[] offLineInstances = new OffLineInstanceVO[instances.length];
        for (int i = 0; i < offLineInstances.length; i++) {
            offLineInstances[i] = new OffLineInstanceVO();
            if (Instance.KIND_NORMAL.equals(instances[i].getKind()) || Instance.KIND_SUIT.equals(instances[i].getKind())) {
                Menu menu = baseService.get(Menu.class, instances[i].getMenuId());
                if (menu == null) {
                    throw new BizException("MULTI_000745" + instances[i].getName());
                }
            }
            BeanUtils.copyProperties(instances[i], offLineInstances[i]);
        }
        return offLineInstances;
    }


    private static void writeResult(ResultMessage message, HttpServletResponse response) {
        // Serialises the message with a new Gson instance and writes it through the response
        // writer; no content type is set here. Because it uses getWriter, it cannot follow a
        // successful createSignCode, which has already taken the output stream.
        Gson gson = new Gson();
        String json = gson.toJson(message);
        try {
            response.getWriter().write(json);
        } catch (IOException e) {
            // I/O failures while writing are rethrown unchecked, so callers need no throws clause.
            throw sneakyThrow(e);
        }
    }

    // 不声明地抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked at run time, so the original checked exception is
        // thrown unchanged while callers see only RuntimeException. The return type lets call
        // sites write throw sneakyThrow(e), which the compiler treats as ending that path.
        throw (T) thrown;
    }

}
