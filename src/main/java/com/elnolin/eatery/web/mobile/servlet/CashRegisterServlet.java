/*
 * Serves a cash register and kitchen client over HTTP: each GET or POST goes through one
 * dispatcher, which picks an action by the m request parameter, decodes the other parameters with
 * Gson, calls one of the Spring services fetched in init, and writes the result as Gson JSON in a
 * text/plain body with status 200. On the first request the dispatcher loads the first valid shop
 * and entity once and keeps them in shared fields, then hands them to Platform on every call. Any
 * Throwable from an action is logged and turned into a readable message sent with status 500.
 */
package com.elnolin.eatery.web.mobile.servlet;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.elnolin.bo.Base;
import com.elnolin.eatery.Platform;
import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.exception.BizValidateException;
import com.elnolin.eatery.offline.bo.SendResult;
import com.elnolin.eatery.produce.bo.Printer;
import com.elnolin.eatery.security.bo.Entity;
import com.elnolin.eatery.security.bo.Shop;
import com.elnolin.eatery.server.IAccountService;
import com.elnolin.eatery.server.IBaseService;
import com.elnolin.eatery.server.IKitchenService;
import com.elnolin.eatery.server.IMenuBalanceService;
import com.elnolin.eatery.server.IMobileOfflineService;
import com.elnolin.eatery.server.IOrderService;
import com.elnolin.eatery.server.ISeatService;
import com.elnolin.eatery.server.ISelfMenuService;
import com.elnolin.eatery.server.ISuitMenuService;
import com.elnolin.eatery.server.ISystemService;
import com.elnolin.eatery.vo.LoginResult;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.TotalPay;
import com.elnolin.query.QueryBuilder;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.SneakyThrows;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * The container uses one instance for all requests at once, so the service fields set in init and
 * the cached entityId and customerKind are shared by every thread; only the first-request setup
 * runs under a lock.
 */
public class CashRegisterServlet extends HttpServlet {
    
    private static final long serialVersionUID = 1L;
    
    private static final Logger logger = LoggerFactory.getLogger(CashRegisterServlet.class);
    
    /**
     * The service fields are assigned once in init, before any request is served, and are only
     * read after that.
     */
    private ISeatService seatService;
    private IOrderService orderService;
    private IKitchenService kitchenService;
    private ISystemService systemService;
    private IBaseService baseService;
    private IAccountService accountService;
    private IMenuBalanceService menuBalanceService;
    /**
     * Gson instances are thread-safe, so this one field both decodes parameters and encodes
     * replies for all concurrent requests.
     */
    private Gson gson = new Gson();
    private ISelfMenuService selfMenuService;
    private ISuitMenuService suitMenuService;
    private IMobileOfflineService mobileOfflineService;
    
    /**
     * Holds the id of the first valid Entity, filled during the one-time setup in process, and
     * stays null if no valid entity exists. It is written before customerKind. Readers reach it
     * only after seeing customerKind non-null, so the volatile write of customerKind also makes
     * this plain field visible to other threads.
     */
    private String entityId;
    /**
     * A null value means the one-time setup has not finished, and process checks this on every
     * request; afterwards it holds the customer kind of the first valid Shop.
     */
    private volatile Short customerKind;
    
    @Override
    public void init(ServletConfig config) throws ServletException {
        super.init(config);
        // Fetches the Spring root web application context for this servlet context. Each bean
        // below is looked up by name and cast, so a missing bean or a bean of another type makes
        // init throw.
        BeanFactory appContext = WebApplicationContextUtils.getWebApplicationContext(config.getServletContext());
        orderService = (IOrderService) appContext.getBean("orderServiceImpl");
        seatService = (ISeatService) appContext.getBean("seatServiceImpl");
        kitchenService = (IKitchenService) appContext.getBean("kitchenServiceImpl");
        systemService = (ISystemService) appContext.getBean("systemServiceImpl");
        baseService = (IBaseService) appContext.getBean("baseServiceImpl");
        accountService = (IAccountService) appContext.getBean("accountServiceImpl");
        menuBalanceService = (IMenuBalanceService) appContext.getBean("menuBalanceServiceImpl");
        selfMenuService = (ISelfMenuService) appContext.getBean("selfMenuServiceImpl");
        suitMenuService = (ISuitMenuService) appContext.getBean("suitMenuServiceImpl");
        mobileOfflineService = (IMobileOfflineService) appContext.getBean("mobileOfflineServiceImpl");
    }
    
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) {
        // GET and POST are handled the same way, so parameters can come from the query string or
        // from a form body.
        process(request, response);
    }
    
    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp) {
        process(req, resp);
    }
    
    /**
     * Runs the one-time shop and entity setup, sets its results on Platform, then dispatches on
     * the m parameter to exactly one branch, which reads its own parameters, calls services and
     * writes one reply. Most parameters are JSON text decoded with Gson, and a missing one decodes
     * to null; bookType in action 1002 and isWait and isPrint in action 1007 go through new Short
     * instead. Any exception from decoding, unboxing or a service lands in the catch at the end
     * and becomes a 500 reply.
     */
    private void process(HttpServletRequest request, HttpServletResponse response) {
        // The entity id is cleared, so the setup queries below run with none set; the cached value
        // is set again once setup is past.
        Platform.setEntityId(null);
        // Double-checked locking: the unlocked read skips the lock after setup, and the second
        // check inside the lock keeps two simultaneous first requests from both running the
        // queries. If the first shop reports a null customer kind, the field stays null and the
        // setup repeats on the next request.
        if (this.customerKind == null) {
            synchronized (this) {
                if (this.customerKind == null) {
                    QueryBuilder builder = new QueryBuilder();
                    // Only rows whose ISVALID equals Base.TRUE count. No order is set on the
                    // query, so the first element of the returned list decides both the customer
                    // kind and the entity id.
                    builder.eq("ISVALID", Base.TRUE);
                    List<Shop> shops = baseService.query(Shop.class, builder);
                    if (shops != null && !shops.isEmpty()) {
                        builder = new QueryBuilder();
                        builder.eq("ISVALID", Base.TRUE);
                        List<Entity> entities = baseService.query(Entity.class, builder);
                        if (entities != null && !entities.isEmpty()) {
                            // This is assigned before customerKind, so any thread that later sees
                            // a non-null customerKind also sees this id.
                            entityId = entities.get(0).getId();
                        }
                        this.customerKind = shops.get(0).getCustomerKind();
                    } else {// 尚未初始化, 直接返回错误
                        // With no valid shop the caller gets a 500 with a text message, and
                        // customerKind stays null, so the next request tries the setup again. This
                        // call is outside the try, so a write failure here leaves process
                        // uncaught.
                        writeError("远程调用出错，服务器尚未初始化！", response);
                        return;
                    }
                }
            }
        }
        // From here on, every branch runs with the cached entity id and shop kind set on Platform;
        // the same id is also passed to setUuidEntityId.
        Platform.setEntityId(entityId);
        Platform.setShopCustomerKind(customerKind);
        Platform.setUuidEntityId(entityId);
        Platform.setCurrentLanguage(Platform.getEntityLanguage(null));
        Platform.setCurrentShopKind(Platform.getEntityKind(null));
        // The m parameter picks the branch below; a missing m matches none of them and ends in the
        // final else.
        String m = request.getParameter("m");
        String uId = request.getParameter("uId");
        String key = request.getParameter("key");
        try {
            // This call sits inside the try, so a failure while setting the user also becomes a
            // 500 reply.
            Platform.setCurrentUser(uId);
            // 1. 测试是否连接 test_connection
            if ("test_connection".equals(m)) {
                // Gson encodes a String with quotes, so the body is the JSON string
                // "connection_success" with its quotes, not bare text.
                writeJson("connection_success", response);
                return;
            }
            // 2. 同步正常订单 1001
            else if ("1001".equals(m) || "1309".equals(m)) {
                // Actions 1001 and 1309 share this branch; writeText with gson.toJson produces the
                // same body that writeJson would.
                List<Order> orders = orderService.getNormalOrders();
                writeText(gson.toJson(orders), response);
                return;
            }
            // 3. 建立一个新的账单 1002
            else if ("1002".equals(m)) {
                String strOrder = request.getParameter("order");
                String strBookType = request.getParameter("bookType");
                String strOperatorId = request.getParameter("operatorId");
                Order order = gson.fromJson(strOrder, Order.class);
                // bookType is parsed with new Short, not Gson, so it must be a plain decimal such
                // as 1. A missing or non-numeric value throws NumberFormatException, which is an
                // IllegalArgumentException and is reported as a bad request parameter.
                Short bookType = new Short(strBookType);
                // A parameter that is absent decodes to null here, so operatorId can reach the
                // service as null.
                String operatorId = gson.fromJson(strOperatorId, String.class);
                Order resultOrder = seatService.creatOrder(order, operatorId, bookType);
                writeJson(resultOrder, response);
                return;
            }
            
            // 4. 下单催菜 1004
            else if ("1004".equals(m)) {
                String strOrderId = request.getParameter("orderId");
                String strOperatorId = request.getParameter("operatorId");
                String orderId = gson.fromJson(strOrderId, String.class);
                String operatorId = gson.fromJson(strOperatorId, String.class);
                // The order is read back after the urge call, so the reply shows its state after
                // the service has run.
                seatService.urgeOrder(orderId, operatorId);
                Order order = orderService.getOrder(orderId);
                writeJson(order, response);
                return;
            }
            // 5. 下单取消 1005
            else if ("1005".equals(m)) {
                String strOrderId = request.getParameter("orderId");
                String strOperatorId = request.getParameter("operatorId");
                String strMemo = request.getParameter("memo");
                String orderId = gson.fromJson(strOrderId, String.class);
                String operatorId = gson.fromJson(strOperatorId, String.class);
                String memo = gson.fromJson(strMemo, String.class);
                // The order is loaded first because cancelOrder needs its lastVer. If no order has
                // that id, nothing is cancelled, yet the reply is still the JSON string "TRUE".
                Order order = orderService.getOrder(orderId);
                if (order != null) {
                    seatService.cancelOrder(orderId, order.getLastVer(), memo, operatorId);
                }
                writeJson("TRUE", response);
                return;
            }
            // 6. 并单接口 1006
            else if ("1006".equals(m)) {
                // The source id is read from the parameter named soruceOrderId, spelled exactly
                // that way. mergeOrder receives the source, target and operator ids in that order.
                String strSrcOrderId = request.getParameter("soruceOrderId");
                String strTargetOrderId = request.getParameter("targetOrderId");
                String strOperatorId = request.getParameter("operatorId");
                String srcOrderId = gson.fromJson(strSrcOrderId, String.class);
                String targetOrderId = gson.fromJson(strTargetOrderId, String.class);
                String operatorId = gson.fromJson(strOperatorId, String.class);
                seatService.mergeOrder(srcOrderId, targetOrderId, operatorId);
                writeJson("TRUE", response);
                return;
            }
            // 7. 编辑下单的基本信息 1007
            else if ("1007".equals(m)) {
                String strOrderId = request.getParameter("orderId");
                String strSeatId = request.getParameter("seatId");
                String strPeopleNum = request.getParameter("peopleNum");
                String strMemo = request.getParameter("memo");
                String strFeePlanId = request.getParameter("feePlanId");
                String strMenuTimeId = request.getParameter("menuTimeId");
                String strIsWait = request.getParameter("isWait");
                String strIsPrint = request.getParameter("isPrint");
                String strOperatorId = request.getParameter("operatorId");
                String orderId = gson.fromJson(strOrderId, String.class);
                String seatId = gson.fromJson(strSeatId, String.class);
                // peopleNum stays a boxed Integer and may pass null to editOrder.
                Integer peopleNum = gson.fromJson(strPeopleNum, Integer.class);
                String memo = gson.fromJson(strMemo, String.class);
                String feePlanId = gson.fromJson(strFeePlanId, String.class);
                String menuTimeId = gson.fromJson(strMenuTimeId, String.class);
                // isWait and isPrint are parsed with new Short, as bookType is in action 1002, so
                // both must be present as plain decimals or the request fails with the
                // bad-parameter message.
                Short isWait = new Short(strIsWait);
                Short isPrint = new Short(strIsPrint);
                String operatorId = gson.fromJson(strOperatorId, String.class);
                Order order = orderService.editOrder(orderId, seatId, peopleNum, memo, feePlanId, menuTimeId, isWait, isPrint, operatorId);
                writeJson(order, response);
                return;
            }
            // 9. 清台接口 1009
            else if ("1009".equals(m)) {
                String strSeatId = request.getParameter("seatId");
                String seatId = gson.fromJson(strSeatId, String.class);
                // The seat is cleaned first and its status is read afterwards, so the reply shows
                // the seat after cleaning.
                seatService.cleanSeat(seatId);
                Object seatServiceVO = seatService.getSeatStatus(seatId);
                writeJson(seatServiceVO, response);
                return;
            }
            // 8. 获取桌位操作的详细数据 1008
            else if ("1008".equals(m)) {
                String strSeatId = request.getParameter("seatId");
                String seatId = gson.fromJson(strSeatId, String.class);
                Object seatServiceVO = seatService.getSeatOrders(seatId);
                writeJson(seatServiceVO, response);
                return;
            }
            // 10. 获取某一个订单的消费数据 1302
            else if ("1302".equals(m) || "1308".equals(m)) {
                String strTotalPayId = request.getParameter("totalPayId");
                String totalPayId = gson.fromJson(strTotalPayId, String.class);
                // Actions 1302 and 1308 both return the TotalPay row loaded by its id.
                TotalPay totalPay = baseService.get(TotalPay.class, totalPayId);
                writeJson(totalPay, response);
            }
            // 11. 根据订单id获取Order对象 1301
            else if ("1301".equals(m)) {
                String strOrderId = request.getParameter("orderId");
                String orderId = gson.fromJson(strOrderId, String.class);
                Order order = baseService.get(Order.class, orderId);
                writeJson(order, response);
                return;
            }
            // 12. 获取全部的桌位以及关联的数据 1307
            else if ("1307".equals(m)) {
                // Takes no parameters besides the shared ones and replies with the service result
                // encoded as JSON.
                Object results = seatService.getAllSeatStatus();
                writeJson(results, response);
            }
            // 13. 删除一条点菜 1102
            else if ("1102".equals(m)) {
                String strInstanceId = request.getParameter("instanceId");
                String strBuyNumber = request.getParameter("buyNumber");
                String strAccountNumber = request.getParameter("accountNumber");
                String strMemo = request.getParameter("memo");
                String strOperatorId = request.getParameter("operatorId");
                String instanceId = gson.fromJson(strInstanceId, String.class);
                Double buyNumber = gson.fromJson(strBuyNumber, Double.class);
                Double accountNumber = gson.fromJson(strAccountNumber, Double.class);
                String memo = gson.fromJson(strMemo, String.class);
                String operatorId = gson.fromJson(strOperatorId, String.class);
                // The instance is loaded only for its lastVer, which cancelInstance takes; when no
                // instance has the id, nothing is cancelled and the reply is still true.
                // writeJson(true) writes the bare JSON literal true, unlike the quoted "TRUE"
                // string that most other branches send.
                Instance instance = baseService.get(Instance.class, instanceId);
                if (instance != null) {
                    orderService.cancelInstance(instanceId, buyNumber, accountNumber, instance.getLastVer(), memo, operatorId);
                }
                writeJson(true, response);
                return;
            }
            // 14. 修改一条订单的数量 1103
            else if ("1103".equals(m)) {
                String strInstanceId = request.getParameter("instanceId");
                String strBuyNumber = request.getParameter("buyNumber");
                String strAccountNumber = request.getParameter("accountNumber");
                String strOperatorId = request.getParameter("operatorId");
                String instanceId = gson.fromJson(strInstanceId, String.class);
                Double buyNumber = gson.fromJson(strBuyNumber, Double.class);
                Double accountNumber = gson.fromJson(strAccountNumber, Double.class);
                String operatorId = gson.fromJson(strOperatorId, String.class);
                // Follows the same lookup-then-call pattern as action 1102, but the reply here is
                // the quoted string "TRUE".
                Instance instance = baseService.get(Instance.class, instanceId);
                if (instance != null) {
                    orderService.editInstaceNumber(instanceId, buyNumber, accountNumber, instance.getLastVer(), operatorId);
                }
                writeJson("TRUE", response);
                return;
            }
            // 15. 编辑订单明细点菜接口 1104
            else if ("1104".equals(m)) {
                String strInstanceId = request.getParameter("instanceId");
                String strNumber = request.getParameter("number");
                String strAccountNumber = request.getParameter("accountNumber");
                String strMakeId = request.getParameter("makeId");
                String strMakeName = request.getParameter("makeName");
                String strSpecId = request.getParameter("specId");
                String strTaste = request.getParameter("taste");
                String strIsLimit = request.getParameter("isLimit");
                String strIsGiving = request.getParameter("isGiving");
                String strOperatorId = request.getParameter("operatorId");
                String strIsWait = request.getParameter("isWait");
                String instanceId = gson.fromJson(strInstanceId, String.class);
                Double number = gson.fromJson(strNumber, Double.class);
                Double accountNumber = gson.fromJson(strAccountNumber, Double.class);
                String makeId = gson.fromJson(strMakeId, String.class);
                String makeName = gson.fromJson(strMakeName, String.class);
                String specId = gson.fromJson(strSpecId, String.class);
                String taste = gson.fromJson(strTaste, String.class);
                // isLimit and isGiving stay boxed, so a missing value passes null to the service
                // instead of failing here; isWait is decoded from JSON into a Short, unlike the
                // new Short parsing used in action 1007.
                Boolean isLimit = gson.fromJson(strIsLimit, Boolean.class);
                Boolean isGiving = gson.fromJson(strIsGiving, Boolean.class);
                String operatorId = gson.fromJson(strOperatorId, String.class);
                Short isWait = gson.fromJson(strIsWait, Short.class);
                orderService.updateInstanceWithAllDetail(instanceId, number, accountNumber, makeId, makeName, specId, taste, isLimit, isGiving, operatorId, isWait);
                writeJson("TRUE", response);
                return;
            }
            // 16. 批量催菜 1105
            else if ("1105".equals(m)) {
                String strInstanceIds = request.getParameter("instanceIds");
                String strOperatorId = request.getParameter("operatorId");
                // instanceIds must be a JSON array of strings such as ["a","b"]; a missing
                // parameter hands a null array to urgeInstances.
                String[] instanceIds = gson.fromJson(strInstanceIds, String[].class);
                String operatorId = gson.fromJson(strOperatorId, String.class);
                seatService.urgeInstances(instanceIds, operatorId);
                writeJson("TRUE", response);
                return;
            }
            // 17. 改菜价 1106
            else if ("1106".equals(m)) {
                String strInstanceId = request.getParameter("instanceId");
                String strNewPrice = request.getParameter("newPrice");
                String strMemo = request.getParameter("memo");
                String strOperatorId = request.getParameter("operatorId");
                String instanceId = gson.fromJson(strInstanceId, String.class);
                Double newPrice = gson.fromJson(strNewPrice, Double.class);
                String memo = gson.fromJson(strMemo, String.class);
                String operatorId = gson.fromJson(strOperatorId, String.class);
                // When no instance matches, the price change is skipped and "TRUE" is still
                // returned; newPrice is decoded as a Double, so a value like 12.5 is accepted.
                Instance instance = baseService.get(Instance.class, instanceId);
                if (instance != null) {
                    orderService.editInstancePrice(instanceId, newPrice, memo, instance.getLastVer(), operatorId);
                }
                writeJson("TRUE", response);
                return;
            }
            // 18. 自选菜点菜 1107
            else if ("1107".equals(m)) {
                String strOrderId = request.getParameter("orderId");
                String strName = request.getParameter("name");
                String strBuyNum = request.getParameter("buyNum");
                String strBuyUnit = request.getParameter("buyUnit");
                String strAccountNum = request.getParameter("accountNum");
                String strAccountUnit = request.getParameter("accountUnit");
                String strPrice = request.getParameter("price");
                String strIsRatio = request.getParameter("isRatio");
                String strKindMenuId = request.getParameter("kindMenuId");
                String strTaste = request.getParameter("taste");
                String strMemo = request.getParameter("memo");
                String strProducePlanId = request.getParameter("producePlanId");
                String strWorkerId = request.getParameter("workerId");
                String strOperatorId = request.getParameter("operatorId");
                String orderId = gson.fromJson(strOrderId, String.class);
                String name = gson.fromJson(strName, String.class);
                Double buyNum = gson.fromJson(strBuyNum, Double.class);
                String buyUnit = gson.fromJson(strBuyUnit, String.class);
                Double accountNum = gson.fromJson(strAccountNum, Double.class);
                String accountUnit = gson.fromJson(strAccountUnit, String.class);
                Double price = gson.fromJson(strPrice, Double.class);
                Short isRatio = gson.fromJson(strIsRatio, Short.class);
                String kindMenuId = gson.fromJson(strKindMenuId, String.class);
                String taste = gson.fromJson(strTaste, String.class);
                String memo = gson.fromJson(strMemo, String.class);
                String producePlanId = gson.fromJson(strProducePlanId, String.class);
                String workerId = gson.fromJson(strWorkerId, String.class);
                String operatorId = gson.fromJson(strOperatorId, String.class);
                // All fourteen decoded values go to addSelfInstance in the order they were read,
                // and the Instance it returns is the reply.
                Instance instance = selfMenuService.addSelfInstance(orderId, name, buyNum, buyUnit, accountNum, accountUnit, price, isRatio, kindMenuId, taste, memo,
                        producePlanId, workerId, operatorId);
                writeJson(instance, response);
                return;
            }
            // 19. 编辑自选菜点菜 1108
            else if ("1108".equals(m)) {
                String strInstanceId = request.getParameter("instanceId");
                String strName = request.getParameter("name");
                String strBuyNum = request.getParameter("buyNum");
                String strBuyUnit = request.getParameter("buyUnit");
                String strAccountNum = request.getParameter("accountNum");
                String strAccountUnit = request.getParameter("accountUnit");
                String strPrice = request.getParameter("price");
                String strIsRatio = request.getParameter("isRatio");
                String strKindMenuId = request.getParameter("kindMenuId");
                String strTaste = request.getParameter("taste");
                String strMemo = request.getParameter("memo");
                String strProducePlanId = request.getParameter("producePlanId");
                String strLastVer = request.getParameter("lastVer");
                String strWorkerId = request.getParameter("workerId");
                String strOperatorId = request.getParameter("operatorId");
                String instanceId = gson.fromJson(strInstanceId, String.class);
                String name = gson.fromJson(strName, String.class);
                Double buyNum = gson.fromJson(strBuyNum, Double.class);
                String buyUnit = gson.fromJson(strBuyUnit, String.class);
                Double accountNum = gson.fromJson(strAccountNum, Double.class);
                String accountUnit = gson.fromJson(strAccountUnit, String.class);
                Double price = gson.fromJson(strPrice, Double.class);
                Short isRatio = gson.fromJson(strIsRatio, Short.class);
                String kindMenuId = gson.fromJson(strKindMenuId, String.class);
                String taste = gson.fromJson(strTaste, String.class);
                String memo = gson.fromJson(strMemo, String.class);
                String producePlanId = gson.fromJson(strProducePlanId, String.class);
                // Here the client's own lastVer is passed on, instead of one read from the stored
                // instance as in actions 1103 and 1106.
                Integer lastVer = gson.fromJson(strLastVer, Integer.class);
                String workerId = gson.fromJson(strWorkerId, String.class);
                String operatorId = gson.fromJson(strOperatorId, String.class);
                Instance instance = selfMenuService.updateSelfInstance(instanceId, name, buyNum, buyUnit, accountNum, accountUnit, price, isRatio, kindMenuId, taste, memo,
                        producePlanId, lastVer, workerId, operatorId);
                writeJson(instance, response);
                return;
            }
            // 20. 单菜催菜 1109
            else if ("1109".equals(m)) {
                String strInstanceId = request.getParameter("instanceId");
                String strOperatorId = request.getParameter("operatorId");
                String instanceId = gson.fromJson(strInstanceId, String.class);
                String operatorId = gson.fromJson(strOperatorId, String.class);
                // A one-element array lets the single-item case reuse the batch urge call; the
                // instance is then reloaded so the reply shows it after urging.
                String[] instanceIds = new String[] { instanceId };
                seatService.urgeInstances(instanceIds, operatorId);
                Instance instance = baseService.get(Instance.class, instanceId);
                writeJson(instance, response);
                return;
            }
            // 21. 根据orderId查询所有已确认的点菜信息 1303
            else if ("1303".equals(m)) {
                String strOrderId = request.getParameter("orderId");
                String orderId = gson.fromJson(strOrderId, String.class);
                // Base.TRUE is passed as the second argument, and the returned list is sent as a
                // JSON array.
                List<Instance> instances = orderService.getConfirmInstances(orderId, Base.TRUE);
                writeJson(instances, response);
                return;
            }
            // 22. 获取厨房订单 1201
            else if ("1201".equals(m)) {
                String strPantryPointId = request.getParameter("pantryPointId");
                String pantryPointId = gson.fromJson(strPantryPointId, String.class);
                // Kitchen orders are filtered by the pantry point id alone; the service result
                // goes back as JSON whatever its type.
                Object orderVOs = kitchenService.queryKitchOrders(pantryPointId);
                writeJson(orderVOs, response);
                return;
            }
            // 23. 获取厨房消息 1202
            else if ("1202".equals(m)) {
                String strPantryPointId = request.getParameter("pantryPointId");
                String pantryPointId = gson.fromJson(strPantryPointId, String.class);
                Object messages = kitchenService.queryKitchMessages(pantryPointId);
                writeJson(messages, response);
                return;
            }
            // 24. 获取全部的出品点信息 1203
            else if ("1203".equals(m)) {
                Object pantrys = kitchenService.getPantrys();
                writeJson(pantrys, response);
                return;
            }
            // 25. 根据orderId获取所有出品 1204
            else if ("1204".equals(m)) {
                String strOrderId = request.getParameter("orderId");
                String orderId = gson.fromJson(strOrderId, String.class);
                Object results = kitchenService.getOrderInstanceGetBills(orderId);
                writeJson(results, response);
                return;
            }
            // 26. 获得已经出品了的列表分页查询 1206
            else if ("1206".equals(m)) {
                String strPantryPointId = request.getParameter("pantryPointId");
                String strKeyword = request.getParameter("keyword");
                String strPageNum = request.getParameter("pageNum");
                String strPageSize = request.getParameter("pageSize");
                String strOpUserId = request.getParameter("opUserId");
                String pantryPointId = gson.fromJson(strPantryPointId, String.class);
                String keyWord = gson.fromJson(strKeyword, String.class);
                String opUserId = gson.fromJson(strOpUserId, String.class);
                // pageNum and pageSize unbox to int, so both are required. A missing one decodes
                // to null, the unboxing throws NullPointerException, and the client gets the
                // null-pointer message.
                int pageNum = gson.fromJson(strPageNum, Integer.class);
                int pageSize = gson.fromJson(strPageSize, Integer.class);
                Object page = kitchenService.queryOperatedInstanceGetBill(pantryPointId, keyWord, pageNum, pageSize, opUserId);
                writeJson(page, response);
            }
            // 27. 获取未出品的列表, 1205
            else if ("1205".equals(m)) {
                String strPantryPointId = request.getParameter("pantryPointId");
                String strTime = request.getParameter("time");
                String strPageNum = request.getParameter("pageNum");
                String strPageSize = request.getParameter("pageSize");
                String pantryPointId = gson.fromJson(strPantryPointId, String.class);
                // time, pageNum and pageSize all unbox to int, so all three are required, for the
                // same reason as in action 1206.
                int time = gson.fromJson(strTime, Integer.class);
                int pageNum = gson.fromJson(strPageNum, Integer.class);
                int pageSize = gson.fromJson(strPageSize, Integer.class);
                Object page = kitchenService.getPageInstanceGetBills(pantryPointId, time, pageNum, pageSize);
                writeJson(page, response);
                return;
            }
            // 28. 产品和卡关联 1207
            else if ("1207".equals(m)) {
                String strInstanceganBillId = request.getParameter("instanceGetBillId");
                String strCardNo = request.getParameter("cardNo");
                String strForce = request.getParameter("isForce");
                String instanceGetBillId = gson.fromJson(strInstanceganBillId, String.class);
                String cardNo = gson.fromJson(strCardNo, String.class);
                // isForce unboxes to boolean and must be present; cardNo stays a String and may be
                // null.
                boolean force = gson.fromJson(strForce, Boolean.class);
                Object status = kitchenService.relateInstanceGetBill(instanceGetBillId, cardNo, force);
                writeJson(status, response);
                return;
            }
            // 29. 手动关联 1208
            else if ("1208".equals(m)) {
                String strInstanceganBillId = request.getParameter("instanceGetBillId");
                String strForce = request.getParameter("isForce");
                String instanceGetBillId = gson.fromJson(strInstanceganBillId, String.class);
                // Same as action 1207 without a card number; isForce is again required because it
                // is unboxed.
                boolean force = gson.fromJson(strForce, Boolean.class);
                Object status = kitchenService.relateInstanceGetBillByHand(instanceGetBillId, force);
                writeJson(status, response);
                return;
            }
            // 批量关联 1211
            else if ("1211".equals(m)) {
                String strInstanceganBillIds = request.getParameter("instanceGetBillIds");
                String strForce = request.getParameter("isForce");
                // instanceGetBillIds is a JSON array of ids, decoded the same way as instanceIds
                // in action 1105.
                String[] instanceGetBillIds = gson.fromJson(strInstanceganBillIds, String[].class);
                boolean isForce = gson.fromJson(strForce, Boolean.class);
                Object status = kitchenService.batchRelateInstanceGetBills(instanceGetBillIds, isForce);
                writeJson(status, response);
                return;
            }
            // 30. 更改产品状态 1209
            else if ("1209".equals(m)) {
                String strCardNo = request.getParameter("cardNo");
                String strStatus = request.getParameter("status");
                String cardNo = gson.fromJson(strCardNo, String.class);
                // status is decoded from JSON into a Short, so a value such as 2 is accepted and a
                // missing one passes null.
                Short status = gson.fromJson(strStatus, Short.class);
                Object result = kitchenService.changeInstanceGetBill(cardNo, status);
                writeJson(result, response);
                return;
            }
            // 31. 获取出品操作记录 1210
            else if ("1210".equals(m)) {
                String strInstanceganBillId = request.getParameter("instanceGetBillId");
                String instanceGetBillId = gson.fromJson(strInstanceganBillId, String.class);
                Object ops = kitchenService.getInstanceGetOps(instanceGetBillId);
                writeJson(ops, response);
                return;
            }
            // 32. 增量更新厨房消息和出品信息 1212
            else if ("1212".equals(m)) {
                String strPantryPointId = request.getParameter("pantryPointId");
                String pantryPointId = gson.fromJson(strPantryPointId, String.class);
                String strLastVersion = request.getParameter("lastMsgVersion");
                // Passing long.class makes Gson return a Long, which is unboxed here, so
                // lastMsgVersion must be present.
                long lastVersion = gson.fromJson(strLastVersion, long.class);
                
                Object sync = kitchenService.queryIncrementKitchenMessages(pantryPointId, lastVersion);
                writeJson(sync, response);
                return;
            }
            // 33. 登录 1401
            else if ("1401".equals(m)) {
                String strUserName = request.getParameter("username");
                String strPassword = request.getParameter("password");
                String userName = gson.fromJson(strUserName, String.class);
                String password = gson.fromJson(strPassword, String.class);
                // loginByShop gets null as its first argument, followed by the decoded username
                // and password, and its LoginResult is the reply.
                LoginResult shop = systemService.loginByShop(null, userName, password);
                writeJson(shop, response);
            }
            // 34. 根据totalPayId获取所有的信息 1501
            else if ("1501".equals(m)) {
                String strTotalPayId = request.getParameter("totalPayId");
                String totalPayId = gson.fromJson(strTotalPayId, String.class);
                Object serviceBill = accountService.getServiceBillVO(totalPayId);
                writeJson(serviceBill, response);
                return;
            }
            // 35. 整单折 1502
            else if ("1502".equals(m)) {
                String strTotalPayId = request.getParameter("totalPayId");
                String strRatio = request.getParameter("ratio");
                String strIsForce = request.getParameter("isForce");
                String strAgioReason = request.getParameter("agioReason");
                String strOperatorId = request.getParameter("operatorId");
                String totalPayId = gson.fromJson(strTotalPayId, String.class);
                Double ratio = gson.fromJson(strRatio, Double.class);
                Boolean isForce = gson.fromJson(strIsForce, Boolean.class);
                String agioReason = gson.fromJson(strAgioReason, String.class);
                String operatorId = gson.fromJson(strOperatorId, String.class);
                // calculateAll gets the ratio, the boxed isForce (which may be null) and two fixed
                // false flags; "TRUE" is written only after the service returns without throwing.
                accountService.calculateAll(totalPayId, ratio, isForce, false, false, agioReason, operatorId);
                writeJson("TRUE", response);
                return;
            }
            // 36. 部分菜折 1503
            else if ("1503".equals(m)) {
                String strTotalPayId = request.getParameter("totalPayId");
                String strInstanceIds = request.getParameter("instanceIds");
                String strRatio = request.getParameter("ratio");
                String strIsForce = request.getParameter("isForce");
                String strAgioReason = request.getParameter("agioReason");
                String strOperatorId = request.getParameter("operatorId");
                String totalPayId = gson.fromJson(strTotalPayId, String.class);
                String[] instanceIds = gson.fromJson(strInstanceIds, String[].class);
                Double ratio = gson.fromJson(strRatio, Double.class);
                Boolean isForce = gson.fromJson(strIsForce, Boolean.class);
                String agioReason = gson.fromJson(strAgioReason, String.class);
                String operatorId = gson.fromJson(strOperatorId, String.class);
                // Works like action 1502 but limits the discount to instanceIds, passing null as
                // the third argument and one fixed false flag.
                accountService.calculateInstances(totalPayId, instanceIds, null, ratio, isForce, false, agioReason, operatorId);
                writeJson("TRUE", response);
                return;
            }
            // 37. 按优惠方案折扣 1504
            else if ("1504".equals(m)) {
                String strTotalPayId = request.getParameter("totalPayId");
                String strDiscountPlanId = request.getParameter("discountPlanId");
                String strIsForce = request.getParameter("isForce");
                String strAgioReason = request.getParameter("agioReason");
                String strOperatorId = request.getParameter("operatorId");
                String totalPayId = gson.fromJson(strTotalPayId, String.class);
                String discountPlanId = gson.fromJson(strDiscountPlanId, String.class);
                Boolean isForce = gson.fromJson(strIsForce, Boolean.class);
                String agioReason = gson.fromJson(strAgioReason, String.class);
                String operatorId = gson.fromJson(strOperatorId, String.class);
                // Applies a discount plan chosen by id instead of a ratio, with one fixed false
                // flag; a business error from the service becomes a 500 carrying its own message.
                accountService.calculateByDiscountPlan(totalPayId, discountPlanId, isForce, false, agioReason, operatorId);
                writeJson("TRUE", response);
                return;
            }
            // 38. 获取全部的打印机列表信息 1601
            else if ("1601".equals(m)) {
                // Only valid printers are returned, sorted by NAME ascending, as a JSON array of
                // Printer rows.
                QueryBuilder builder = new QueryBuilder();
                builder.eq("ISVALID", Base.TRUE);
                builder.orderByAsc("NAME");
                List<Printer> printers = baseService.query(Printer.class, builder);
                writeJson(printers, response);
                return;
            }
            // 39. 根据打印机id获取对应的信息 1602
            else if ("1602".equals(m)) {
                String strPrinterId = request.getParameter("printerId");
                String printerId = gson.fromJson(strPrinterId, String.class);
                Printer printer = baseService.get(Printer.class, printerId);
                writeJson(printer, response);
                return;
            }
            // 40. 套餐点菜 1701
            else if ("1701".equals(m)) {
                String strOrderId = request.getParameter("orderId");
                String strSuitMenuId = request.getParameter("suitMenuId");
                String strBuyNum = request.getParameter("buyNum");
                String strTaste = request.getParameter("taste");
                String strIsGive = request.getParameter("isGive");
                String strIsLimit = request.getParameter("isLimit");
                String strWorkerId = request.getParameter("workerId");
                String strOperatorId = request.getParameter("operatorId");
                String orderId = gson.fromJson(strOrderId, String.class);
                String suitMenuId = gson.fromJson(strSuitMenuId, String.class);
                Double buyNum = gson.fromJson(strBuyNum, Double.class);
                String taste = gson.fromJson(strTaste, String.class);
                Boolean isGive = gson.fromJson(strIsGive, Boolean.class);
                Boolean isLimit = gson.fromJson(strIsLimit, Boolean.class);
                String workerId = gson.fromJson(strWorkerId, String.class);
                String operatorId = gson.fromJson(strOperatorId, String.class);
                // booleanValue() needs both isGive and isLimit: a missing one decodes to null and
                // the call throws NullPointerException before addSuit runs.
                Instance instance = suitMenuService.addSuit(orderId, suitMenuId, buyNum, taste, isGive.booleanValue(), isLimit.booleanValue(), workerId, operatorId);
                writeJson(instance, response);
                return;
            }
            // 41. 更新套餐 1702
            else if ("1702".equals(m)) {
                // The instance id for this action comes from the parameter suitInstanceId, not
                // instanceId.
                String strInstanceId = request.getParameter("suitInstanceId");
                String strName = request.getParameter("name");
                String strBuyNum = request.getParameter("buyNum");
                String strPrice = request.getParameter("price");
                String strTaste = request.getParameter("taste");
                String strMemo = request.getParameter("memo");
                String strIsLimit = request.getParameter("isLimit");
                String strWorkerId = request.getParameter("workerId");
                String strOperatorId = request.getParameter("operatorId");
                String instanceId = gson.fromJson(strInstanceId, String.class);
                String name = gson.fromJson(strName, String.class);
                Double buyNum = gson.fromJson(strBuyNum, Double.class);
                Double price = gson.fromJson(strPrice, Double.class);
                String taste = gson.fromJson(strTaste, String.class);
                String memo = gson.fromJson(strMemo, String.class);
                Boolean isLimit = gson.fromJson(strIsLimit, Boolean.class);
                String workerId = gson.fromJson(strWorkerId, String.class);
                String operatorId = gson.fromJson(strOperatorId, String.class);
                // The stored instance supplies lastVer. When no instance is found, the reply is
                // the JSON literal null with status 200, not an error.
                Instance oldInstance = baseService.get(Instance.class, instanceId);
                if (oldInstance != null) {
                    Instance instance = suitMenuService.updateSuitWithName(instanceId, name, buyNum, price, taste, memo, oldInstance.getLastVer(), isLimit.booleanValue(),
                            workerId, operatorId);
                    writeJson(instance, response);
                    return;
                }
                writeJson(null, response);
                return;
            }
            // 42. 套餐删除子菜 1703
            else if ("1703".equals(m)) {
                String strInstanceId = request.getParameter("instanceId");
                String strNumber = request.getParameter("number");
                String strBuyNumber = request.getParameter("buyNumber");
                String strOpUserId = request.getParameter("opUserId");
                String instanceId = gson.fromJson(strInstanceId, String.class);
                Double number = gson.fromJson(strNumber, Double.class);
                Double buyNumber = gson.fromJson(strBuyNumber, Double.class);
                String opUserId = gson.fromJson(strOpUserId, String.class);
                // The child is removed only when the instance exists, but "TRUE" is returned
                // either way; both number and buyNumber are passed on.
                Instance oldInstance = baseService.get(Instance.class, instanceId);
                if (oldInstance != null) {
                    suitMenuService.removeChildInstance(instanceId, number, buyNumber, oldInstance.getLastVer(), opUserId);
                }
                writeJson("TRUE", response);
                return;
            }
            // 43. 动态沽清 1801
            else if ("1801".equals(m)) {
                // Takes no parameters besides the shared ones; the balances go back as JSON.
                Object balances = menuBalanceService.getAllMenuBalances();
                writeJson(balances, response);
                return;
            }
            // 2103 离线设备下单，不含桌位和就餐人数
            else if ("2103".equals(m)) {
                // The device, order and operator ids are each decoded from JSON; this action reads
                // no seat or head count.
                String idStr = gson.fromJson(request.getParameter("offlineDeviceId"), String.class);
                String payIdStr = gson.fromJson(request.getParameter("orderId"), String.class);
                // 2. opUserId:操作员id
                String opUserId = gson.fromJson(request.getParameter("opUserId"), String.class);
                String waitStr = request.getParameter("isWait");
                // isWait unboxes to boolean, so it is required, while isPrint below is optional
                // and stays true when the parameter is absent.
                boolean isWait = gson.fromJson(waitStr, Boolean.class);
                // 是否打印点菜单
                String printStr = request.getParameter("isPrint");
                boolean isPrint = true;
                if (printStr != null) {
                    isPrint = gson.fromJson(printStr, Boolean.class);
                }
                // instances:instances数据json.
                String instances4Str = request.getParameter("instances");
                // instances must be a JSON array of Instance objects. Arrays.asList wraps that
                // array in a fixed-size list, and a missing parameter yields a null array, which
                // makes asList throw NullPointerException.
                List<Instance> instances = Arrays.asList(gson.fromJson(instances4Str, Instance[].class));
                // Uses the send variant that takes an operator id, instead of the username and
                // password used by action 2104.
                SendResult order = mobileOfflineService.sendAddInstancesWithOpUserId2(idStr, payIdStr, instances, isWait, opUserId);
                writeJson(order, response);
                return;
            }
            // 2104 同2103，另带用户名和密码
            else if ("2104".equals(m)) {
                String idStr = gson.fromJson(request.getParameter("offlineDeviceId"), String.class);
                String payIdStr = gson.fromJson(request.getParameter("orderId"), String.class);
                String tradeStr = gson.fromJson(request.getParameter("username"), String.class);
                String outStr = gson.fromJson(request.getParameter("password"), String.class);
                String waitStr = request.getParameter("isWait");
                boolean isWait = gson.fromJson(waitStr, Boolean.class);
                // 是否打印点菜单
                String printStr = request.getParameter("isPrint");
                boolean isPrint = true;
                if (printStr != null) {
                    isPrint = gson.fromJson(printStr, Boolean.class);
                }
                // instances:instances数据json.
                String instances4Str = request.getParameter("instances");
                List<Instance> instances = Arrays.asList(gson.fromJson(instances4Str, Instance[].class));
                // The decoded username and password are passed last, after isPrint, which this
                // variant also receives.
                SendResult order = mobileOfflineService.sendAddInstances2(idStr, payIdStr, instances, isWait, isPrint, tradeStr, outStr);
                writeJson(order, response);
                return;
            }
            // 2101 离线设备下单，含桌位和就餐人数
            else if ("2101".equals(m)) {
                String idStr = gson.fromJson(request.getParameter("offlineDeviceId"), String.class);
                // 3. tableId.
                String tableIdStr = gson.fromJson(request.getParameter("seatId"), String.class);
                // 2. opUserId:操作员id
                String opUserIdStr = gson.fromJson(request.getParameter("opUserId"), String.class);
                // 1. orderId.
                String payIdStr = gson.fromJson(request.getParameter("orderId"), String.class);
                // The value read from the menuTimeId parameter is passed in the fee plan position
                // of the send call.
                String feePlanIdStr = gson.fromJson(request.getParameter("menuTimeId"), String.class);
                // 4. peopleCount.
                String peopleCountStr = request.getParameter("peopleCount");
                // peopleCount unboxes to int, so it must be present in the request.
                int peopleCount = gson.fromJson(peopleCountStr, Integer.class);
                String isWaitStr = request.getParameter("isWait");
                boolean isWait = gson.fromJson(isWaitStr, Boolean.class);
                String printStr;
                // 是否打印点菜单
                boolean isPrint = true;
                // The assignment inside the condition reads isPrint only once; it stays true
                // unless the client sends a value.
                if ((printStr = request.getParameter("isPrint")) != null) {
                    isPrint = gson.fromJson(printStr, Boolean.class);
                }
                String memoStr = request.getParameter("memo");
                String memo = gson.fromJson(memoStr, String.class);
                // instances:instances数据json.
                String instances4Str = request.getParameter("instances");
                List<Instance> instances = Arrays.asList(gson.fromJson(instances4Str, Instance[].class));
                // The order of arguments matters: device, order, seat, instances, fee plan, head
                // count, wait and print flags, memo, then operator.
                SendResult order = mobileOfflineService.sendInstancesWithOpUserId2(idStr, payIdStr, tableIdStr, instances, feePlanIdStr, peopleCount, isWait, isPrint, memo, opUserIdStr);
                writeJson(order, response);
                return;
            }
            // 2102 同2101，另带用户名和密码
            else if ("2102".equals(m)) {
                String idStr = gson.fromJson(request.getParameter("offlineDeviceId"), String.class);
                // 1. orderId.
                String payIdStr = gson.fromJson(request.getParameter("orderId"), String.class);
                // 3. tableId.
                String tableIdStr = gson.fromJson(request.getParameter("seatId"), String.class);
                String tradeStr = gson.fromJson(request.getParameter("username"), String.class);
                String outStr = gson.fromJson(request.getParameter("password"), String.class);
                String feePlanIdStr = gson.fromJson(request.getParameter("menuTimeId"), String.class);
                // 4. peopleCount.
                String peopleCountStr = request.getParameter("peopleCount");
                int peopleCount = gson.fromJson(peopleCountStr, Integer.class);
                String isWaitStr = request.getParameter("isWait");
                boolean isWait = gson.fromJson(isWaitStr, Boolean.class);
                String printStr;
                // 是否打印点菜单
                boolean isPrint = true;
                if ((printStr = request.getParameter("isPrint")) != null) {
                    isPrint = gson.fromJson(printStr, Boolean.class);
                }
                String memoStr = request.getParameter("memo");
                String memo = gson.fromJson(memoStr, String.class);
                // instances:instances数据json.
                String instances4Str = request.getParameter("instances");
                List<Instance> instances = Arrays.asList(gson.fromJson(instances4Str, Instance[].class));
                // Takes the same arguments as action 2101, except that the username and password
                // replace the operator id at the end.
                SendResult order = mobileOfflineService.sendInstances2(idStr, payIdStr, tableIdStr, instances, feePlanIdStr, peopleCount, isWait, isPrint, memo, tradeStr, outStr);
                writeJson(order, response);
                return;
            }
            // 如果都不是，则返回错误
            else {
                // Any m not matched above, including a missing one, gets a 500 with a text
                // message.
                writeError("远程调用出错，不支持的操作，可能的原因是：您的收银服务器不是最新的！", response);
                return;
            }
        } catch (Throwable e) {
            // Throwable is caught, so errors as well as exceptions become a 500 text reply. The
            // full stack trace goes to the log, and the client sees only the mapped message.
            logger.error("doProcess(HttpServletRequest, HttpServletResponse) - 出错了！", e);
            String msg = toErrorMessage(e);
            // For example, a NumberFormatException from new Short produces this prefix followed by
            // the bad-request-parameter text; a BizException with a null message produces the
            // prefix followed by null.
            String strError = String.format("服务器端出错, 出错原因：%s", msg);
            writeError(strError, response);
            return;
        }
    }
    
    /**
     * <pre>
     * 将异常转换为错误信息
     * </pre>
     */
    private static String toErrorMessage(Throwable e) {
        String msg = "发生错误,原因未知!";
        if (e instanceof BizException || e instanceof BizValidateException)
            msg = e.getMessage();
        else if (e instanceof NullPointerException) {
            msg = "程序出错，空指针错误！请与开发商联系！";
        } else if (e instanceof JsonParseException) {
            msg = "程序出错，Json字符串解析出错！请与开发商联系！";
        } else if (e instanceof UnsupportedEncodingException) {
            msg = "程序出错，不支持的字符集错误！请与开发商联系！";
        } else if (e instanceof IOException) {
            msg = "程序出错，IO错误！请与开发商联系！";
        } else if (e instanceof IllegalArgumentException) {
            msg = "程序出错，错误的请求参数！请与开发商联系！";
        } else if (e instanceof ArithmeticException) {
            msg = "程序出错，数值计算出错！请与开发商联系！";
        }
        return msg;
    }
    
    @SneakyThrows
    private static void writeError(String msg, HttpServletResponse resp) {
        resp.setContentType("text/plain");
        resp.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR); // 500
        resp.getOutputStream().write(msg.getBytes("UTF-8"));
    }
    
    /**
     * Every object reply goes through here: Gson turns null into the text null, a String into a
     * quoted JSON string and a Boolean into true or false, and the text is then sent with status
     * 200.
     */
    private void writeJson(Object obj, HttpServletResponse response) {
        String json = gson.toJson(obj);
        writeText(json, response);
    }
    
    @SneakyThrows
    private static void writeText(String txt, HttpServletResponse resp) {
        resp.setContentType("text/plain");
        resp.setStatus(HttpServletResponse.SC_OK);
        resp.getOutputStream().write(txt.getBytes("UTF-8"));
    }
    

}
