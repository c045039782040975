/*
 * Takes dish instances entered on an offline device and writes them into the open order of a seat.
 * The sendInstances variants all reach doSendInstances. It logs in with shop credentials and
 * records the user on Platform. It then finds or creates the seat's open order and adds each
 * top-level instance through the service matching its kind. For each one it saves an
 * OfflineInstance row keyed by device id and offline id, so a repeated send skips items already
 * stored; it can confirm the new items, and it marks the transaction rollback-only if any error
 * was collected. The class defaults to read-only transactions, which the send methods override;
 * the other methods are read helpers.
 */
package com.elnolin.eatery.offline.impl;

import com.elnolin.bo.Base;
import com.elnolin.core.multi.IMapService;
import com.elnolin.eatery.Platform;
import com.elnolin.eatery.menu.bo.Menu;
import com.elnolin.eatery.menu.bo.MenuBalance;
import com.elnolin.eatery.menu.bo.MenuTime;
import com.elnolin.eatery.menu.bo.MenuTimePrice;
import com.elnolin.eatery.offline.IOfflineClientService;
import com.elnolin.eatery.offline.bo.OfflineInstance;
import com.elnolin.eatery.offline.bo.SendResult;
import com.elnolin.eatery.server.IBookOrderService;
import com.elnolin.eatery.server.IBookService;
import com.elnolin.eatery.server.IOrderService;
import com.elnolin.eatery.server.IQueryBuilderFactory;
import com.elnolin.eatery.server.ISeatService;
import com.elnolin.eatery.server.ISelfMenuService;
import com.elnolin.eatery.server.ISuitMenuService;
import com.elnolin.eatery.server.ISystemService;
import com.elnolin.eatery.server.dao.IBaseDAO;
import com.elnolin.eatery.server.dao.IOrderDAO;
import com.elnolin.eatery.system.bo.ConfigItem;
import com.elnolin.eatery.utils.StringUtil;
import com.elnolin.eatery.vo.LoginResult;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.Seat;
import com.elnolin.query.QueryBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service
@Configurable(dependencyCheck = true)
@Transactional(readOnly = true)
public class OfflineClientServiceImpl implements IOfflineClientService {
    private static final Logger log = org.slf4j.LoggerFactory
            .getLogger(OfflineClientServiceImpl.class);

    /**
     * Collaborators are injected by Spring, some through the setters below and some directly on
     * the fields; doSendInstances uses most of them.
     */
    private DataSource dataSource;
    private IBaseDAO baseDAO;
    private ISeatService seatService;
    private IOrderService orderService;
    private IBookOrderService bookOrderService;
    private IBookService bookService;
    private IOrderDAO orderDAO;
    @Autowired(required = true)
    private ISuitMenuService suitMenuService;
    @Autowired(required = true)
    private ISelfMenuService selfMenuService;
    private ISystemService systemService;
    @Autowired(required = true)
    private IQueryBuilderFactory queryBuilderFactory;
    @Autowired(required = true)
    private IMapService mapService;

    @Autowired(required = true)
    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Autowired(required = true)
    public void setBaseDAO(IBaseDAO baseDAO) {
        this.baseDAO = baseDAO;
    }

    @Autowired(required = true)
    public void setSystemService(ISystemService systemService) {
        this.systemService = systemService;
    }

    @Autowired(required = true)
    public void setOrderDAO(IOrderDAO orderDAO) {
        this.orderDAO = orderDAO;
    }

    @Autowired(required = true)
    public void setSeatService(ISeatService seatService) {
        this.seatService = seatService;
    }

    @Autowired(required = true)
    public void setOrderService(IOrderService orderService) {
        this.orderService = orderService;
    }

    @Autowired(required = true)
    public void setBookOrderService(IBookOrderService bookOrderService) {
        this.bookOrderService = bookOrderService;
    }

    @Autowired(required = true)
    public void setBookService(IBookService bookService) {
        this.bookService = bookService;
    }

    @Override
    public long getCurrentTime() {
        return System.currentTimeMillis();
    }

    @Override
    public boolean isSeatOpen(String seatId) {
        // A seat counts as open only when at least one open order is found for it; a null or empty
        // result means closed.
        List<Order> orders = orderDAO.findOpenOrdersBySeatId(seatId);
        if (orders == null || orders.isEmpty()) {
            return false;
        }
        return true;
    }

    @Override
    @Transactional(readOnly = false)
    public SendResult sendInstances(String deviceId, String seatId, List<Instance> instances,
                                    String bookId,
                                    String menuTimeId, boolean override, boolean isWait, String loginName, String loginPassword,
                                    Integer peopleNum) {
        // This entry always asks for the order record to be printed and leaves the whole-order
        // memo empty.
        return doSendInstances(deviceId, seatId, instances, bookId, menuTimeId, override, isWait,
                loginName, loginPassword, peopleNum, true, null);
    }

    /**
     * sendInstances & sendInstances2 & sendInstances4 的实际实现
     *
     * @param deviceId
     * @param seatId
     * @param instances
     * @param bookId        可选
     * @param menuTimeId    可选
     * @param override      是否确认已发送的菜
     * @param isWait        是否等叫
     * @param loginName
     * @param loginPassword
     * @param peopleNum     可选
     * @param isPrint       是否打印订单记录单
     * @param memo          整单备注
     */
    private SendResult doSendInstances(String deviceId, String seatId, List<Instance> instances,
                                       String bookId, String menuTimeId, boolean override, boolean isWait, String loginName, String loginPassword,
                                       Integer peopleNum, boolean isPrint, String memo) {
        // Collects error codes or messages; an empty list means success, and any entry makes the
        // end of the method mark the transaction for rollback.
        List<String> result = new ArrayList<String>();
        List<Order> orders = orderDAO.findOpenOrdersBySeatId(seatId);
        // A failed login returns at once with no order and no acknowledged ids, before anything is
        // written.
        LoginResult loginResult = systemService.loginByShop(null, loginName, loginPassword);
        if (!loginResult.isSussess()) {
            result.add(loginResult.getMessage());
            return new SendResult(null, null, result);
        }
        String userId = loginResult.getUser().getId();
        // The logged-in user id is set on Platform before any order or instance is created.
        Platform.setCurrentUser(userId);
        Order order = null;
        String orderId;
        // No open order for the seat, so a new one is built from the seat's area and the call's
        // options.
        if (orders == null || orders.isEmpty()) {
            Seat seat = baseDAO.get(Seat.class, seatId);//查找座位
            if (seat == null) {
                result.add("MULTI_001023");//座位不存在
                return new SendResult(null, null, result);
            }
            order = new Order();
            order.setAreaId(seat.getAreaId());
            order.setSeatId(seat.getId());
            order.setBookId(bookId);
            order.setOpenTime(System.currentTimeMillis());
            order.setIsPrint(isPrint ? Base.TRUE : Base.FALSE);//是否打印
            order.setMemo(memo);//整单备注
            order.setIsHide(Base.FALSE);
            order.setIsWait(isWait ? Base.TRUE : Base.FALSE);//是否等叫
            order.setOpUserId(userId);
            order.setWorkerId(userId);
            order.setPeopleCount(peopleNum);//用餐人数
            // With no menu time given, the current one from bookService is used, or null when
            // there is none.
            if (StringUtil.isEmpty(menuTimeId)) {
                MenuTime mt = bookService.getCurrentMenuTime();
                order.setMenuTimeId(mt == null ? null : mt.getId());
            } else {
                order.setMenuTimeId(menuTimeId);
            }
            order.setOrderKind(Order.KIND_NORMAL);
            try {
                // The booking type depends only on bookId: empty gives BOOK_TYPE_SINGLE, otherwise
                // BOOK_TYPE_MULTI. Only RuntimeException is caught, and that returns the message
                // with no order.
                order = seatService.creatOrder(order, userId,
                        StringUtil.isEmpty(bookId) ? ConfigItem.BOOK_TYPE_SINGLE
                                : ConfigItem.BOOK_TYPE_MULTI);
                orderId = order.getId();
            } catch (RuntimeException t) {
                log.error("sendInstances(String, List<Instance>, String, String, boolean, boolean, String, String, Integer) - 发送菜失败 - t="
                        + t, t);
                result.add(t.getMessage());
                return new SendResult(null, null, result);
            }
        } else {
            // When several open orders exist, the first one the iterator yields receives the
            // items.
            order = orders.iterator().next();
            orderId = order.getId();
        }

        // Offline ids reported back as handled: new items, items stored by an earlier send, and
        // suit children. An item whose processing throws is not included.
        List<String> offlineInstanceIdsResult = new ArrayList<String>();
        // Only the instances stored in this call, in their processing order; used for
        // confirmation.
        List<Instance> confirmInstancess = new ArrayList<Instance>();

        for (Instance instance : instances) {
            // Suit children are skipped here and stored with their parent through
            // collectSuitChildren.
            if (!StringUtil.isEmpty(instance.getParentId())) {
                // 忽略套餐子项目,必须通过父项目处理
                continue;
            }
            // An entityId other than empty, "0" or "-1" marks an item already placed in a suit,
            // which the suit entry handles.
            if (!StringUtil.isEmpty(instance.getEntityId()) && !"0".equals(instance.getEntityId())
                    && !"-1".equals(instance.getEntityId())) {
                // 忽略已经放入套餐的项目,由套餐项目处理
                continue;
            }
            instance.setOrderId(orderId);
            instance.setWorkerId(userId);
            instance.setOpUserId(userId);
            instance.setIsWait(isWait ? Base.TRUE : Base.FALSE);
            instance.setCreateTime(System.currentTimeMillis());
            // Keeps the device's id, because setId further down replaces it with the server id.
            String offlineId = instance.getId();
            try {
                QueryBuilder builder = queryBuilderFactory.createQueryBuilder(OfflineInstance.class);
                builder.eq("OFFLINEDEVICEID", deviceId);
                builder.eq("OFFLINEINSTANCEID", offlineId);
                // The device id and offline id pair decides whether this item was stored before;
                // if it was, only its offline id is acknowledged.
                if (baseDAO.count(OfflineInstance.class, builder) == 0) {
                    // 尚未同步到该菜，则同步该菜
                    String id = null;
                    // Prices are looked up only for orders without a booking. The menu's show
                    // price is the default, replaced by the first valid MenuTimePrice for the
                    // order's menu time, e.g. show price 30 and a time price of 25 give 25, with
                    // that row's isRatio.
                    if (StringUtil.isEmpty(bookId)) {
                        Menu menu = baseDAO.get(Menu.class, instance.getMenuId());
                        if (menu != null) {
                            instance.setPrice(menu.getShowPrice());
                            if (!StringUtil.isEmpty(order.getMenuTimeId())) {
                                // This builder is created directly, not through
                                // queryBuilderFactory.
                                QueryBuilder menuTimePriceBuilder = new QueryBuilder();
                                menuTimePriceBuilder.eq("MENUTIMEID", order.getMenuTimeId());
                                menuTimePriceBuilder.eq("MENUID", menu.getId());
                                menuTimePriceBuilder.eq("ISVALID", Base.TRUE);
                                List<MenuTimePrice> timePrices = baseDAO.query(MenuTimePrice.class,
                                        menuTimePriceBuilder);
                                if (timePrices != null && timePrices.size() > 0) {
                                    MenuTimePrice timePrice = timePrices.get(0);
                                    instance.setPrice(timePrice.getPrice());
                                    instance.setIsRatio(timePrice.getIsRatio());
                                }
                            }

                        }
                    }

                    // Normal items are set to priceMode TRUE and go to bookOrderService when a
                    // bookId is given, else to orderService; self items go to selfMenuService;
                    // both suit kinds first gather their children.
                    if (Instance.KIND_NORMAL.equals(instance.getKind())) {
                        instance.setPriceMode(Instance.TRUE);
                        if (StringUtil.isEmpty(bookId)) {
                            id = orderService.addInstance(instance, true, userId);
                        } else {
                            id = bookOrderService.addInstance(instance, true, userId);
                        }
                    } else if (Instance.KIND_SELF.equals(instance.getKind())) {
                        id = selfMenuService.addInstance(instance);
                    } else if (Instance.KIND_SUIT.equals(instance.getKind())
                            || Instance.KIND_SELF_SUIT.equals(instance.getKind())) {//套餐项目
                        Instance[] subInstance = collectSuitChildren(instance, instances);
                        if (Instance.KIND_SUIT.equals(instance.getKind())) {
                            Instance inst = suitMenuService.addOffLineInstance(instance, subInstance,
                                    !StringUtil.isEmpty(bookId), userId);
                            // The boolean passed tells the suit service whether the order comes
                            // from a booking; a null result leaves the id null.
                            id = inst != null ? inst.getId() : null;
                        } else {
                            id = addSelfSuitInstance(instance, subInstance, userId);
                        }
                        // Children never pass the loop on their own, so their offline ids are
                        // acknowledged here together with the parent.
                        for (Instance s : subInstance) {
                            offlineInstanceIdsResult.add(s.getId());
                        }
                    }
                    // From here the instance carries the server id, which confirmInstances
                    // receives.
                    instance.setId(id);

                    // The mapping from device item to server instance and order makes later sends
                    // of the same offline id skip this item.
                    OfflineInstance offlineInstance = new OfflineInstance();
                    offlineInstance.setOfflineDeviceId(deviceId);
                    offlineInstance.setOfflineInstanceId(offlineId);
                    offlineInstance.setInstanceId(id);
                    offlineInstance.setOrderId(orderId);
                    baseDAO.save(offlineInstance);

                    confirmInstancess.add(instance);
                }
                offlineInstanceIdsResult.add(offlineId);
            } catch (Throwable t) {
                log.error("sendInstances(String, List<Instance>, String, String, boolean, boolean, String, String, Integer) - 发送菜失败 - t="
                        + t, t);
                result.add(String.format(
                        new String(mapService.getSourceValue("MULTI_000580",
                                Platform.getCurrentLanguage(), Platform.getCurrentShopKind(),
                                Platform.getEntityId())), instance.getName(), t.getMessage()));
            }
        }
        try {
            // Confirmation runs only when override is set and something new was stored; the id and
            // lastVer arrays are built in the same order, so index i of each refers to the same
            // instance.
            if (override && !confirmInstancess.isEmpty()) {
                List<String> ids = new ArrayList<String>();
                List<Integer> lastVers = new ArrayList<Integer>();
                for (Instance inst : confirmInstancess) {
                    ids.add(inst.getId());
                    lastVers.add(inst.getLastVer());
                }
                orderService
                        .confirmInstances(ids.toArray(new String[ids.size()]),
                                lastVers.toArray(new Integer[lastVers.size()]), userId);
            }
            // Any collected error rolls back everything in this transaction, including a newly
            // created order, although the order and acknowledged ids are still returned to the
            // caller.
            if (result.size() > 0) {
                // 只要有菜品没保存成功，就回滚自己管理的事务。
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();// 让事务回滚
            }
        } catch (RuntimeException e) {
            log.warn(
                    "sendInstances(String, List<Instance>, String, String, boolean, boolean, String, String, Integer) - 发送菜失败 - t="
                            + e, e);
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();// 让事务回滚
            // The code is concatenated directly with the exception message, with no separator.
            result.add("MULTI_000882" + e.getMessage());
            return new SendResult(order, offlineInstanceIdsResult, result);
        }
        return new SendResult(order, offlineInstanceIdsResult, result);
    }

    /**
     * Returns the items whose parentId equals the suit's id, plus those whose entityId equals it.
     * The latter are changed in the caller's list: with suit id "S1", an item with entityId "S1"
     * leaves with parentId "S1" and entityId null. The suit must have a non-null id.
     */
    private static Instance[] collectSuitChildren(Instance suit, List<Instance> instances) {
        List<Instance> result = new ArrayList<Instance>();
        for (Instance i : instances) {
            if (!StringUtil.isEmpty(i.getParentId()) && suit.getId().equals(i.getParentId())) {
                result.add(i);
            } else if (!StringUtil.isEmpty(i.getEntityId())) {
                // 已经放入该套餐的项目，转为该套餐的子项目
                if (suit.getId().equals(i.getEntityId())) {
                    i.setParentId(i.getEntityId());
                    i.setEntityId(null);
                    result.add(i);
                }
            }
        }
        return result.toArray(new Instance[result.size()]);
    }

    /**
     * Creates the self-made suit parent on the instance's order, whose id was set in the send
     * loop, then adds each child: normal-kind children by menu id, any other kind as a free-form
     * item with its own name and unit. When no parent is created, no children are added and null
     * is returned.
     */
    private String addSelfSuitInstance(Instance instance, Instance[] subInstances, String userId) {

        Instance parent = suitMenuService.addSelfSuit(instance.getOrderId(), instance.getName(),
                instance.getNum(), instance.getPriceMode(), instance.getPrice(),
                instance.getIsRatio(), instance.getTaste(), instance.getMemo(),
                userId, userId);
        if (parent != null) {
            for (int i = 0; i < subInstances.length; i++) {
                Instance subItem = subInstances[i];
                if (Instance.KIND_NORMAL.equals(subItem.getKind())) {
                    suitMenuService.addChildInstance(parent.getId(), subItem.getMenuId(),
                            subItem.getNum(), subItem.getAccountNum(), subItem.getSpecDetailId(),
                            subItem.getMakeId(), subItem.getMakeName(), subItem.getTaste(),
                            true, userId, userId);
                } else {
                    suitMenuService.addSelfChildInstance(parent.getId(), subItem.getName(),
                            subItem.getNum(), subItem.getUnit(), subItem.getAccountNum(),
                            subItem.getAccountUnit(), subItem.getKindMenuId(), subItem.getTaste(),
                            subItem.getMemo(), subItem.getProdPlanId(), userId, userId);
                }
            }
        }
        return parent == null ? null : parent.getId();
    }

    /**
     * Merges two queries: handler-balanced menus whose balance equals zero, and auto-balanced
     * menus whose balance is zero or below. A menu in any other balance mode is never returned.
     */
    @Override
    public List<MenuBalance> getMenuBalances() {
        List<MenuBalance> menuBalances = new ArrayList<MenuBalance>();
        QueryBuilder builder = queryBuilderFactory.createQueryBuilder(MenuBalance.class);
        builder.eq("BALANCEMODE", MenuBalance.BALANCE_MODE_BY_HANDLER);
        builder.eq("BALANCENUM", MenuBalance.BALANCE_NUM_ZERO);
        List<MenuBalance> flist = baseDAO.query(MenuBalance.class, builder);
        if (flist != null && !flist.isEmpty()) {
            menuBalances.addAll(flist);
        }

        QueryBuilder builder2 = queryBuilderFactory.createQueryBuilder(MenuBalance.class);
        builder2.eq("BALANCEMODE", MenuBalance.BALANCE_MODE_BY_AUTO);
        builder2.le("BALANCENUM", MenuBalance.BALANCE_NUM_ZERO);
        List<MenuBalance> clist = baseDAO.query(MenuBalance.class, builder2);
        if (clist != null && !clist.isEmpty()) {
            menuBalances.addAll(clist);
        }

        return menuBalances;
    }

    /**
     * Returns distinct, non-empty seat ids of orders with STATUS_COMMON. They come from a HashSet,
     * so their order is not defined, and the list is empty when no such orders exist.
     */
    @Override
    public List<String> getOpenSeatIds() {
        List<String> seatIds = new ArrayList<String>();
        QueryBuilder builder = queryBuilderFactory.createQueryBuilder(Order.class);
        builder.eq("STATUS", Order.STATUS_COMMON);
        List<Order> orders = baseDAO.query(Order.class, builder);
        if (orders != null && !orders.isEmpty()) {
            Set<String> set = new HashSet<String>();
            for (Order order : orders) {
                if (!StringUtil.isEmpty(order.getSeatId()) && !set.contains(order.getSeatId())) {
                    set.add(order.getSeatId());
                }
            }
            seatIds.addAll(set);
        }
        return seatIds;
    }

    /**
     * 与{@link #sendInstances} 等效
     */
    @Override
    @Transactional(readOnly = false)
    public SendResult sendInstances2(String orderId, String deviceId, String seatId,
                                     List<Instance> instances, String bookId, String menuTimeId, boolean override, boolean isWait,
                                     String loginName, String loginPassword, Integer peopleNum) {
        // Goes through sendInstances, so printing is on and the memo empty, as in that method.
        return sendInstances(deviceId, seatId, instances, bookId, menuTimeId, override, isWait,
                loginName, loginPassword, peopleNum);
    }

    /**
     * 与{@link #sendInstances} 不等效，主要是多了 isPrint 和 memo 两个参数
     */
    @Override
    @Transactional(readOnly = false)
    public SendResult sendInstances4(String orderId, String deviceId, String seatId,
                                     List<Instance> instances, String bookId, String menuTimeId, boolean override, boolean isWait,
                                     String loginName, String loginPassword, Integer peopleNum, boolean isPrint, String memo) {
        // Same flow as sendInstances, with isPrint and memo passed through to the new order
        // instead of fixed values.
        return doSendInstances(deviceId, seatId, instances, bookId, menuTimeId, override, isWait,
                loginName, loginPassword, peopleNum, isPrint, memo);
    }
}
