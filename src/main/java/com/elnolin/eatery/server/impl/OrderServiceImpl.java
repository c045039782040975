/*
 * Manages restaurant orders and their dish lines (Instance records): listing open orders, opening
 * orders from waiting orders and reservations, changing an order's seat and head count, and
 * adding, editing, cancelling, confirming, copying and printing dish lines. New lines go through
 * addInstance, which deducts stock, fills the line in prepareInstance and then either merges it
 * into an existing line or saves it in STATUS_WAIT_SEND. Confirmation moves lines to STATUS_NORMAL
 * through confirmInstances or confirmOrder, both ending in confirmInstancesOfOrder, which gives
 * the order its inner code on first use and records bill entries through instanceChangeService.
 * Quantity edits, copies and cancels call deductMenuBalance, except a cancel of a suit still
 * waiting to be sent. Edits and cancels of confirmed lines also write bill entries, with suit
 * children scaled by the parent's quantity. Methods run in a read-only transaction unless they
 * declare readOnly = false.
 */
package com.elnolin.eatery.server.impl;

import com.elnolin.bo.Base;
import com.elnolin.core.multi.IMapService;
import com.elnolin.docking.bo.WaitingInstance;
import com.elnolin.docking.bo.WaitingOrder;
import com.elnolin.eatery.Platform;
import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.exception.BizValidateException;
import com.elnolin.eatery.menu.bo.Book;
import com.elnolin.eatery.menu.bo.Menu;
import com.elnolin.eatery.menu.bo.MenuTime;
import com.elnolin.eatery.reserve.bo.Reserve;
import com.elnolin.eatery.reserve.bo.ReserveInstance;
import com.elnolin.eatery.reserve.bo.ReserveOrder;
import com.elnolin.eatery.security.bo.Shop;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.server.IAreaService;
import com.elnolin.eatery.server.IBookService;
import com.elnolin.eatery.server.IConfigService;
import com.elnolin.eatery.server.IKitchenService;
import com.elnolin.eatery.server.IOrderService;
import com.elnolin.eatery.server.IQueryBuilderFactory;
import com.elnolin.eatery.server.ISeatService;
import com.elnolin.eatery.server.ISuitMenuService;
import com.elnolin.eatery.server.dao.IBaseDAO;
import com.elnolin.eatery.server.dao.ILogDAO;
import com.elnolin.eatery.server.dao.IMenuDAO;
import com.elnolin.eatery.server.dao.IOrderDAO;
import com.elnolin.eatery.server.dao.ISystemDAO;
import com.elnolin.eatery.server.internal.IAccountInternalService;
import com.elnolin.eatery.server.internal.IInstanceChangeService;
import com.elnolin.eatery.server.internal.IInstanceService;
import com.elnolin.eatery.server.internal.IOrderCodeGeneratorService;
import com.elnolin.eatery.server.internal.IOrderInternalService;
import com.elnolin.eatery.server.vo.MergeResult;
import com.elnolin.eatery.system.bo.OpInfo;
import com.elnolin.eatery.utils.FormatUtil;
import com.elnolin.eatery.utils.NumberUtils;
import com.elnolin.eatery.utils.StringUtil;
import com.elnolin.eatery.vo.KindMenuVO;
import com.elnolin.eatery.vo.ShopOrder;
import com.elnolin.eatery.work.bo.Area;
import com.elnolin.eatery.work.bo.FeePlan;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.InstanceBill;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.PrintBill;
import com.elnolin.eatery.work.bo.Seat;
import com.elnolin.eatery.work.bo.TotalPay;
import com.elnolin.query.QueryBuilder;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * Spring service bean whose public methods default to a read-only transaction; writing methods
 * override this with readOnly = false. The synchronized methods lock on this bean object, so a
 * confirmation that calls another synchronized method re-enters the same lock.
 */
@Service
@Configurable(dependencyCheck = true)
@Transactional(readOnly = true)
public class OrderServiceImpl implements IOrderService {

    /**
     * Shared formatters used only by getOrderPrinterMessage. SimpleDateFormat and DecimalFormat
     * keep mutable state, so every use locks on the formatter object. timeFormat renders month-day
     * hour:minute, and decimalFormat keeps at most two decimals and drops trailing zeros, e.g.
     * 12.50 prints as 12.5 and 3.0 as 3.
     */
    private final static DateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm");
    private final static NumberFormat decimalFormat = new DecimalFormat("#.##");

    private static final Logger logger = LoggerFactory.getLogger(OrderServiceImpl.class);

    /**
     * Generic DAO behind almost every get, query, count, save and update in this class, for all
     * entity types.
     */
    IBaseDAO baseDAO;

    /**
     * Receives the bill entries (addInstance/deleteInstance), stock changes (deductMenuBalance),
     * child-line iteration (forEachChildInstance) and kitchen messages (saveMsgBill) produced by
     * this class.
     */
    IInstanceChangeService instanceChangeService;

    /**
     * getOrder is called mainly to validate an order before changes, and its result is often
     * discarded; mergeInstance decides whether a line can be folded into an existing one, and its
     * MergeResult carries the surviving line's id.
     */
    private IOrderInternalService orderInternalService;
    private IMenuDAO menuDAO;
    private IInstanceService instanceService;
    private ISystemDAO systemDAO;
    private IOrderDAO orderDAO;
    private ILogDAO logDAO;
    private IOrderCodeGeneratorService orderCodeGeneratorService;

    /**
     * Field-injected collaborators; required = true makes context startup fail when a matching
     * bean is missing.
     */
    @Autowired(required = true)
    private IBookService bookService;
    @Autowired(required = true)
    private IQueryBuilderFactory queryBuilderFactory;
    @Autowired(required = true)
    private IMapService mapService;
    @Autowired(required = true)
    private IConfigService configService;
    @Autowired(required = true)
    private ISeatService seatService;
    @Autowired(required = true)
    private ISuitMenuService suitMenuService;
    @Autowired(required = true)
    private IAccountInternalService accountInternalService;
    @Autowired(required = true)
    private IAreaService areaService;
    @Autowired(required = true)
    private IKitchenService kitchenService;

    /**
     * Setter injection for the DAOs and internal services declared above; those fields are
     * assigned only here.
     */
    @Autowired(required = true)
    public void setLogDAO(ILogDAO logDAO) {
        this.logDAO = logDAO;
    }

    @Autowired(required = true)
    public void setOrderCodeGeneratorService(
            IOrderCodeGeneratorService orderCodeGeneratorService) {
        this.orderCodeGeneratorService = orderCodeGeneratorService;
    }

    @Autowired
    public void setOrderDAO(IOrderDAO orderDAO) {
        this.orderDAO = orderDAO;
    }

    @Autowired
    public void setSystemDAO(ISystemDAO systemDAO) {
        this.systemDAO = systemDAO;
    }


    @Autowired
    public void setOrderInternalService(IOrderInternalService orderInternalService) {
        this.orderInternalService = orderInternalService;
    }

    @Autowired
    public void setInstanceService(IInstanceService instanceService) {
        this.instanceService = instanceService;
    }

    @Autowired
    public void setMenuDAO(IMenuDAO menuDAO) {
        this.menuDAO = menuDAO;
    }

    @Autowired
    public void setInstanceChangeService(IInstanceChangeService instanceChangeService) {
        this.instanceChangeService = instanceChangeService;
    }

    @Autowired
    public void setBaseDAO(IBaseDAO baseDAO) {
        this.baseDAO = baseDAO;
    }

    @Override
    public List<Order> getNormalOrders() {
        // Every order in STATUS_COMMON, oldest CREATETIME first, with no seat or area filter.
        QueryBuilder builder = queryBuilderFactory.createQueryBuilder(Order.class);
        builder.eq("STATUS", Order.STATUS_COMMON);
        // 正序,显示的时候从下往上,最早开单的单据显示在最下面
        builder.orderByAsc("CREATETIME");
        return baseDAO.query(Order.class, builder);
    }

    @Override
    public List<Order> getNormalRetailOrders() {
        // Same as getNormalOrders, but the raw SQL clause keeps only orders with no seat or whose
        // seat id is not among the seats with isvalid = 1.
        QueryBuilder builder = queryBuilderFactory.createQueryBuilder(Order.class);
        builder.eq("STATUS", Order.STATUS_COMMON);
        // 正序,显示的时候从下往上,最早开单的单据显示在最下面
        builder.addSql("(orderInfo.seatId is null or orderInfo.seatId not in (select id from Seat where isvalid = 1))");
        builder.orderByAsc("CREATETIME");
        return baseDAO.query(Order.class, builder);
    }

    /**
     * 创建单据并发送
     */
    @Override
    @Transactional(readOnly = false)
    public synchronized void creatTaobaoOrder(String waitingOrderId, String reserveCode, String seatCode, Integer peopleCount) {
        //仅仅为淘宝而接入，当前用户固定为0
        Assert.notNull(reserveCode);
        // Everything here runs as operator 0. A non-empty seat code must match a seat. The reserve
        // is then looked up by code, and without one the waiting order is handed to
        // confirmWaitingOrder instead. With a reserve, the seat's open order is reused or a new
        // order is opened. The reserved dishes are added and confirmed, and the waiting order is
        // linked and confirmed.
        Seat seat = null;
        if (!StringUtil.isEmpty(seatCode)) {
            String code = seatCode;
            OrderServiceImpl service = this;
            // 按编号查找桌位
            QueryBuilder builder = service.queryBuilderFactory.createQueryBuilder(Seat.class);
            builder.eq("CODE", code);
            List<Seat> list = service.baseDAO.query(Seat.class, builder);
            // Seats are matched by CODE only. When several seats share a code the first row
            // returned wins. A non-empty code with no match fails with BizException before
            // anything is written.
            if (list != null && list.size() > 0) {
                seat = list.get(0);
            }
            if (seat == null) {
                throw new BizException("没有找到符合的桌位:" + seatCode);
            }
        }

        // Every record created on this path uses operator id 0, and the same id is set as the
        // platform's current user before any write.
        String currentOperatorUserId = "0";
        Platform.setCurrentUser("0");

        ReserveOrder validReserveOrder = null;
        Reserve reserve = null;

        // 查找预定
        QueryBuilder builder = queryBuilderFactory.createQueryBuilder(Reserve.class);
        builder.eq("CODE", reserveCode);
        List<Reserve> reserves = baseDAO.query(Reserve.class, builder);
        // Only the first reserve with this code is considered. When it has reserve orders, the
        // first one still in STATUS_INIT is used; if none is, the method returns without
        // confirming the waiting order. A reserve with no reserve orders continues with
        // validReserveOrder null, so the seat's order is opened or reused but no reserved dishes
        // are added.
        if (reserves != null && reserves.size() > 0) {
            reserve = reserves.get(0);
            // 查找有效预定单
            QueryBuilder builder2 = queryBuilderFactory.createQueryBuilder(ReserveOrder.class);
            builder2.eq("RESERVEID", reserve.getId());
            List<ReserveOrder> reserveOrders = baseDAO.query(ReserveOrder.class, builder2);
            if (reserveOrders != null && reserveOrders.size() > 0) {
                for (int i = 0; i < reserveOrders.size(); i++) {
                    ReserveOrder ro = reserveOrders.get(i);
                    if (ReserveOrder.STATUS_INIT.equals(ro.getStatus())) {
                        validReserveOrder = ro;
                        break;
                    }
                }
                if (validReserveOrder == null) {
                    return; // 预定已经被处理，不再创建新的单据
                }
            }
        } else {
            // No reserve with this code: the call is passed to confirmWaitingOrder with operator 0
            // and nothing below runs.
            confirmWaitingOrder(waitingOrderId, currentOperatorUserId);
            return;//此点餐并非预订点务
        }

        // 查找桌位的当前单号
        Order order = null;
        List<Order> orders = null;
        // 桌位存在则查询开单信息
        if (seat != null) {
            // Without a seat, orders stays null, so a new seatless order is always created.
            orders = orderDAO.querySeatOrders(seat.getId());
        }
        if (orders != null && orders.size() > 0) {
            // Reuses the seat's first open order. With an applicable reserve order, an existing
            // order linked to another reserve makes the call fail, and an unlinked order is
            // attached to this reserve order and saved.
            order = orders.iterator().next();
            if (validReserveOrder != null) {
                //验证是否为当前
                if (!validReserveOrder.getId().equals(order.getReserveId())) {
                    if (order.getReserveId() != null) {
                        throw new BizException("桌位已开单，且单据关联了其它预订信息，请处理后再试!");
                    }
                    order.setReserveId(validReserveOrder.getId());
                    baseDAO.update(order);
                }
            }
        } else {
            // 创建单据
            order = new Order();
            // A new order takes its seat and area from the seat when present (both null otherwise)
            // and its memo and reserve link from the reserve order. It starts as a common book
            // order flagged printed, visible and not urgent, with peopleCount 0 when none is
            // given.
            order.setAreaId(seat != null ? seat.getAreaId() : null);
            order.setSeatId(seat != null ? seat.getId() : null);
            //创建时间
            order.setOpenTime(System.currentTimeMillis());
            // 客人要求
            order.setMemo(validReserveOrder != null ? validReserveOrder.getMemo() : null);
            // 默认显示
            order.setIsHide(Base.FALSE);
            // 紧急
            order.setIsWait(Base.FALSE);
            // 单据是否已经打印过
            order.setIsPrint(Base.TRUE);
            // 开单用户
            order.setOpUserId(currentOperatorUserId);
            // 责任人(服务人员)
            order.setWorkerId(currentOperatorUserId);
            // 用餐人数默认0
            order.setPeopleCount(peopleCount == null ? 0 : peopleCount);
            // 订单类型:普通点菜单
            order.setOrderKind(Order.KIND_BOOK);
            // 关联预定单
            order.setReserveId(validReserveOrder != null ? validReserveOrder.getId() : null);
            // 状态:进行中
            order.setStatus(Order.STATUS_COMMON);
            // 保存当前收费方案
            FeePlan feePlan = areaService.getCurrentFeePlan(seat != null ? seat.getAreaId() : "-1");
            // The fee plan is looked up by the seat's area, or by area id -1 when there is no
            // seat; finding no plan leaves feePlanId null.
            if (feePlan != null) {
                order.setFeePlanId(feePlan.getId());
            } else {
                order.setFeePlanId(null);
            }
            // 创建一个账单,并设置其相关属性
            TotalPay totalPay = new TotalPay();
            // 设置初始值
            totalPay.initDefault();
            // 设置结账模式
            totalPay.setIsMinConsumeRatio(systemDAO.getConfigShortValue("MINCONSUMEMODE", Base.FALSE));
            totalPay.setIsServiceFeeRatio(systemDAO.getConfigShortValue("IS_SERVICEFEE_DISCOUNT", Base.FALSE));
            // 设置操作员和订单操作员
            totalPay.setOperator(currentOperatorUserId);
            totalPay.setOpUserId(currentOperatorUserId);
            // The TotalPay is saved before the order because the order stores its generated id.
            // Its settle modes come from the MINCONSUMEMODE and IS_SERVICEFEE_DISCOUNT settings,
            // which default to FALSE.
            baseDAO.save(totalPay);
            //计算当前营业日
            Date currentDate = systemDAO.getCurrentBizDate();
            // The business date from systemDAO is stored as currDate and also passed to
            // nextOuterCode to produce the order's code.
            order.setCurrDate(currentDate);
            //设置当前单号
            order.setCode(orderCodeGeneratorService.nextOuterCode(currentDate));
            //设定账单ID
            order.setTotalpayId(totalPay.getId());
            // The order has an id only after this save, so the seat status update through
            // seatService follows it.
            baseDAO.save(order);
            // 更新座位状态
            seatService.processSeatStatus(order.getSeatId(), ISeatService.SHORT_ONE);
        }
        // With a reserve order, the bill is refreshed first and the reserve's dishes are then
        // copied in and confirmed. The reserve order is then set to STATUS_COMEON with
        // reserveStatus STATUS_REACH, and the reserve itself is set to STATUS_REACH unless it
        // already has that status.
        if (validReserveOrder != null) {
            // 更新账单信息
            accountInternalService.refreshPay(order.getTotalpayId());
            // 添加预定菜
            addReserveInstances2(order, queryReserveInstances2(validReserveOrder), currentOperatorUserId);
            // 修改预定单状态
            validReserveOrder.setStatus(ReserveOrder.STATUS_COMEON);
            validReserveOrder.setReserveStatus(Reserve.STATUS_REACH);
            baseDAO.update(validReserveOrder);
            // 修改预订状态
            if (reserve != null && !Reserve.STATUS_REACH.equals(reserve.getStatus())) {
                reserve.setStatus(Reserve.STATUS_REACH);
                //预定到达
                baseDAO.update(reserve);
            }
        } else {
            addReserveInstances2(order, null, currentOperatorUserId);
        }
        // The waiting order is loaded by its id, linked to the order and marked confirmed. Every
        // path that reaches here does this, including the seatless case and a reserve without
        // reserve orders.
        WaitingOrder waitingOrder = baseDAO.get(WaitingOrder.class, waitingOrderId);
        waitingOrder.setOrderId(order.getId());
        waitingOrder.setStatus(WaitingOrder.STATUS_CONFIRMED);
        baseDAO.update(waitingOrder);
    }

    /**
     * 添加预定菜
     *
     * @param order
     * @param instancesKindBook
     * @param userid
     */
    private void addReserveInstances2(Order order,
                                      List<ReserveInstance> instancesKindBook, String userid) {
        Menu tableFee = null;
        // A null or empty list adds nothing. Otherwise each reserve line becomes a new wait-send
        // instance on the order, and all resulting ids are confirmed together at the end.
        if (instancesKindBook != null && !instancesKindBook.isEmpty()) {
            List<String> instanceIds = new ArrayList<String>();
            for (ReserveInstance ri : instancesKindBook) {
                logger.debug("addReserveInstances() - reserveInstances = " + ri.toString());
                Instance instanceTemp = new Instance();
                // 设置默认值
                instanceTemp.initDefault();
                // 设置属性
                instanceTemp.setOrderId(order.getId());
                instanceTemp.setAccountNum(ri.getAccountNum());
                instanceTemp.setUnit(ri.getUnit());
                // The account unit is copied only when it differs from the unit, so single-unit
                // dishes keep whatever initDefault set.
                if (ri.getAccountUnit() != null
                        && !ri.getAccountUnit().equals(ri.getUnit())) {
                    instanceTemp.setAccountUnit(ri.getAccountUnit());
                }
                instanceTemp.setBookMenuId(ri.getBookMenuId());
                instanceTemp.setChildId(ri.getChildId());
                instanceTemp.setFee(ri.getFee());
                instanceTemp.setIsRatio(ri.getIsRatio());
                instanceTemp.setKind(ri.getKind());
                instanceTemp.setKindBookMenuId(ri.getKindBookMenuId());
                instanceTemp.setKindMenuId(ri.getKindMenuId());
                // Blank make, spec and taste values become null and a missing spec price becomes
                // 0, matching the null-based comparisons used when lines are edited later.
                instanceTemp.setMakeId(StringUtil.emptyToNull(ri.getMakeId()));
                instanceTemp.setMakeName(StringUtil.emptyToNull(ri.getMakeName()));
                instanceTemp.setMakePrice(ri.getMakePrice());
                instanceTemp.setMakePriceMode(ri.getMakePriceMode());
                instanceTemp.setMemo(ri.getMemo());
                instanceTemp.setMenuId(ri.getMenuId());
                instanceTemp.setName(ri.getName());
                instanceTemp.setNum(ri.getNum());
                instanceTemp.setParentId(ri.getParentId());
                instanceTemp.setPrice(ri.getPrice());
                instanceTemp.setPriceMode(ri.getPriceMode());
                instanceTemp.setSpecDetailId(StringUtil.emptyToNull(ri.getSpecDetailId()));
                instanceTemp.setSpecDetailName(StringUtil.emptyToNull(ri.getSpecDetailName()));
                instanceTemp.setSpecDetailPrice(NumberUtils.nullToZero(ri.getSpecDetailPrice()));
                instanceTemp.setSpecPriceMode(ri.getSpecPriceMode());
                instanceTemp.setTaste(StringUtil.emptyToNull(ri.getTaste()));
                // originalPrice keeps the reserved price so updateGiveInstanceStatus can restore
                // it after a give.
                instanceTemp.setOriginalPrice(instanceTemp.getPrice());
                instanceTemp.setWorkerId(order.getWorkerId());

                // Member price, service fee and service fee mode come from the current menu, not
                // from the reservation. Member price falls back to the menu price, service fee to
                // 0 and the mode to SERVICEFEEMODE_NO when unset.
                Menu menu = baseDAO.get(Menu.class, instanceTemp.getMenuId());

                if (menu.getMemberPrice() == null) {
                    instanceTemp.setMemberPrice(menu.getPrice());
                } else {
                    instanceTemp.setMemberPrice(menu.getMemberPrice());
                }
                instanceTemp.setServiceFee(NumberUtils.nullToZero(menu.getServiceFee()));
                instanceTemp.setServiceFeeMode(menu.getServiceFeeMode() == null ? Menu.SERVICEFEEMODE_NO : menu.getServiceFeeMode());

                // 设置为待发送
                instanceTemp.setStatus(Instance.STATUS_WAIT_SEND);

                // 添加
                instanceIds.add(addInstance(instanceTemp, false, userid));
            }
            // addInstance passes each line through prepareInstance, which resets kind to
            // KIND_NORMAL, bookMenuId to null and ratio to 100. It may also merge the line into an
            // existing one and return that line's id. The collected ids are then confirmed with no
            // version numbers.
            if (instanceIds.size() > 0) {
                // 确认菜
                confirmInstances(instanceIds.toArray(new String[instanceIds.size()]), null, userid);
            }
        }
    }

    /**
     * 查询预定菜
     *
     * @param resOrder
     */
    private List<ReserveInstance> queryReserveInstances2(ReserveOrder resOrder) {
        // Builds two criteria groups. The first holds reserve lines of the reservation that have
        // no ORDERID yet. The second, opened with newCriteria, holds valid reserve lines of the
        // reservation whose ORDERID equals this reserve order's id.
        logger.debug("queryReserveInstances - reserveOrder=" + resOrder.getId());
        QueryBuilder builder = queryBuilderFactory.createQueryBuilder(ReserveInstance.class);
        builder.eq("RESERVEID", resOrder.getReserveId());
        builder.isNull("ORDERID");
        builder.newCriteria().eq("RESERVEID", resOrder.getReserveId()).eq("ISVALID", Base.TRUE)
                .eq("ORDERID", resOrder.getId());

        return baseDAO.query(ReserveInstance.class, builder);
    }

    @Override
    @Transactional(readOnly = false)
    public Order editOrder(String orderId, String seatId,
                           Integer peopleCount, String memo, String feePlanId, String menuTimeId,
                           Short isUrgency, Short isPrint, String operatorId) {
        // MULTIORDER allows several open orders on one seat. When it is off and the order moves to
        // a seat that already has an open order, this order is merged into that seat's first open
        // order through seatService.mergeOrder. The method then returns null and skips every other
        // edit passed in.
        boolean isMultiTable = configService.getConfigBoolean("MULTIORDER");
        //获取订单
        Order order = baseDAO.get(Order.class, orderId);
        // Old urgency, seat and head count are captured before any change, so the seat statistics
        // and the urgency notice below can be computed from the difference.
        Short oldIsUrgency = order.getIsWait();
        String oldSeatId = order.getSeatId();
        int oldPeopleCount = order.getPeopleCount();
        // 检查台位变化,修改单据的座位以及区域
        order.setSeatId(seatId);
        if (!StringUtils.equals(seatId, oldSeatId) && StringUtils.isNotBlank(seatId) && !isMultiTable) {
            QueryBuilder builder = queryBuilderFactory.createQueryBuilder(Order.class);
            builder.eq("SEATID", seatId);
            // 取出已有效的单据列表
            builder.eq("STATUS", Order.STATUS_COMMON);
            List<Order> list = baseDAO.query(Order.class, builder);
            if (list != null && !list.isEmpty()) {
                //如果更改后的台位存在开单，则合并单据
                seatService.mergeOrder(orderId, list.iterator().next().getId(), operatorId);
                return null;
            }
        }

        // On a seat change, the area follows the new seat only when both the seat and its area
        // exist; otherwise it is cleared. With the seat unchanged, only the head-count difference
        // goes to changeDishCount, e.g. going from 4 to 6 people sends +2.
        if (!StringUtils.equals(seatId, oldSeatId)) {
            if (StringUtils.isNotBlank(seatId)) {
                Seat seat = baseDAO.get(Seat.class, seatId);//获取座位
                if (seat != null) {
                    if (baseDAO.get(Area.class, seat.getAreaId()) != null) {
                        //设置区域
                        order.setAreaId(seat.getAreaId());
                    } else {
                        order.setAreaId(null);
                    }
                } else {
                    order.setAreaId(null);
                }
            } else {
                order.setAreaId(null);
            }
            //小票打印次数
            int printnum = 0;
            // Moving seats shifts the order's statistics. The old seat gets the negated people
            // count, -1 and the negated receipt print count, and the new seat gets the new people
            // count, +1 and the same print count. For 4 people and 2 prints moving from A to B the
            // calls are (A, -4, -1, -2) and then (B, peopleCount, 1, 2).
            TotalPay totalpay = baseDAO.get(TotalPay.class, order.getTotalpayId());
            if (totalpay != null) {
                printnum = NumberUtils.nullToZero(totalpay.getPrintnum1());
            }
            orderInternalService.changeDishQuantity(oldSeatId, 0 - oldPeopleCount, -1, 0 - printnum);
            orderInternalService.changeDishQuantity(seatId, peopleCount, 1, printnum);
            //单据已发送后才处理打印
            if (StringUtils.isNotBlank(order.getInnerCode())) {
                // The kitchen is told only once the order has an innerCode, which
                // confirmInstancesOfOrder assigns at the first confirmation. A PrintBill with
                // ORDER_CHANGE_SEAT is saved and handed to saveMsgBill, and the kitchen bill seats
                // are moved to the new seat.
                kitchenService.changeInstanceGetBillSeat(order.getId(), seatId);
                // 发送转台指令
                PrintBill printBill = new PrintBill();
                printBill.setAction(PrintBill.ORDER_CHANGE_SEAT);
                printBill.setOldOrderId(orderId);
                printBill.setOrderId(orderId);
                printBill.setOldSeatId(oldSeatId);
                printBill.setSeatId(seatId);
                printBill.setOpUserId(operatorId);
                baseDAO.save(printBill);
                instanceChangeService.saveMsgBill(printBill);
                kitchenService.changeInstanceGetBillSeat(orderId, seatId);
            }
        } else {
            //修改人数
            orderInternalService.changeDishCount(oldSeatId, peopleCount - oldPeopleCount, 0);
        }

        //是否等待
        order.setIsWait(isUrgency);
        //是否打印
        order.setIsPrint(isPrint);
        // 收费方案
        order.setFeePlanId(feePlanId);
        // 默认显示
        order.setIsHide(Base.FALSE);
        //操作者
        order.setOpUserId(operatorId);

        order.setMenuTimeId(menuTimeId);
        //人数
        order.setPeopleCount(peopleCount);
        // 订单备注
        order.setMemo(memo);

        // Urgency, print flag, fee plan, menu time, head count, memo and operator are all
        // overwritten from the arguments, so callers must pass current values for fields they do
        // not mean to change. isHide is forced back to FALSE.
        baseDAO.update(order);
        //修改紧急程度
        if (Base.FALSE.equals(isUrgency) && Base.TRUE.equals(oldIsUrgency)) {
            // A notice is sent only when urgency goes from TRUE to FALSE; turning urgency on, or
            // leaving it as it was, sends nothing.
            PrintBill printBill = new PrintBill();
            printBill.setAction(PrintBill.ORDER_URGENCY);
            printBill.setOldOrderId(orderId);
            printBill.setOrderId(orderId);
            printBill.setOldSeatId(oldSeatId);
            printBill.setSeatId(seatId);
            printBill.setOpUserId(operatorId);
            baseDAO.save(printBill);
            instanceChangeService.saveMsgBill(printBill);
        }

        // Returns the updated order; only the merge path above returns null instead.
        return order;
    }

    /**
     * 计算总的菜谱数
     */
    public int count(String key) {
        // Counts menus matching NAME like key, plus a second criteria group matching SPELL like
        // key among valid menus. queryMenus and queryAllMenus build the same filters, so the count
        // lines up with their results.
        QueryBuilder builder = this.queryBuilderFactory.createQueryBuilder(Menu.class);
        builder.like("NAME", key);
        builder.newCriteria().like("SPELL", key).eq("ISVALID", Base.TRUE);

        Platform.getWebRoot();

        return baseDAO.count(Menu.class, builder);
    }

    /**
     * Paged form of the same menu search. start and limit go to queryForList, and sort is a column
     * name passed straight to orderByAsc.
     */
    public Menu[] queryMenus(String key, String sort, int start, int limit) {
        QueryBuilder builder = this.queryBuilderFactory.createQueryBuilder(Menu.class);
        builder.like("NAME", key);
        builder.newCriteria().like("SPELL", key).eq("ISVALID", Base.TRUE);


        builder.orderByAsc(sort);

        List<Menu> menus = this.baseDAO.queryForList(Menu.class, builder, start, limit);
        return menus.toArray(new Menu[menus.size()]);
    }

    /**
     * Unpaged form of queryMenus that returns every match in ascending sort order.
     */
    public Menu[] queryAllMenus(String key, String sort) {
        QueryBuilder builder = this.queryBuilderFactory.createQueryBuilder(Menu.class);
        builder.like("NAME", key);
        builder.newCriteria().like("SPELL", key).eq("ISVALID", Base.TRUE);
        builder.orderByAsc(sort);

        List<Menu> menus = this.baseDAO.query(Menu.class, builder);
        return menus.toArray(new Menu[menus.size()]);
    }


    @Override
    @Transactional(readOnly = false)
    public void updateInstance(Instance instance, boolean forceUpdate, String operatorId) {
        // The passed instance only carries the new values and its lastVer; updateInstanceDetail
        // reloads the stored row and checks the version against it.
        Assert.notNull(instance, "MULTI_000960");
        updateInstanceDetail(instance.getId(), instance.getNum(), instance.getAccountNum(),
                instance.getMakeId(), instance.getMakeName(), instance.getSpecDetailId(),
                instance.getTaste(), instance.getLastVer(), forceUpdate, operatorId);
    }

    @Override
    @Transactional(readOnly = false)
    public void updateInstanceWaitDetail(String instanceId, Double num, Double accountNum,
                                         String makeId, String makeName, String specDetailId,
                                         String taste, Integer lastVer, boolean forceUpdate,
                                         String operatorId, Short isWait) {
        // The detail update runs first. isWait is then applied to a freshly loaded row, even when
        // the detail update returned early because nothing changed. A null isWait leaves the flag
        // alone.
        updateInstanceDetail(instanceId, num, accountNum, makeId, makeName, specDetailId,
                taste, lastVer, forceUpdate, operatorId);
        if (isWait != null) {
            Instance instace = baseDAO.get(Instance.class, instanceId);
            instace.setIsWait(isWait);
            baseDAO.update(instace);
        }

    }

    @Override
    @Transactional(readOnly = false)
    public void updateInstanceWithAllDetail(String instanceId, Double num, Double accountNum,
                                            String makeId, String makeName, String specDetailId,
                                            String taste, boolean forceUpdate, boolean isGive, String operatorId, Short isWait) {

        // Works like updateInstanceDetail but with no lastVer check, plus an optional isWait and a
        // give mode. Blank strings become null first so that they compare equal to unset stored
        // values.
        makeId = StringUtil.emptyToNull(makeId);
        makeName = StringUtil.emptyToNull(makeName);
        specDetailId = StringUtil.emptyToNull(specDetailId);
        taste = StringUtil.emptyToNull(taste);
        Assert.hasLength(instanceId, "MULTI_000608");
        Assert.notNull(num, "MULTI_000727");
        Assert.notNull(accountNum, "MULTI_000806");
        Instance instance = this.baseDAO.get(Instance.class, instanceId);
        orderInternalService.checkoutInstance(instance);
        // Returns without writing only when quantities, make, taste and spec all match and either
        // a make id is set or the free-text make name also matches. E.g. with makeId null and the
        // make name changed from one text to another, the method continues and only the name is
        // updated.
        if (accountNum.equals(instance.getAccountNum())
                && num.equals(instance.getNum())
                && StringUtil.isEquals(makeId, instance.getMakeId())
                && StringUtil.isEquals(taste, instance.getTaste())
                && StringUtil.isEquals(specDetailId, instance.getSpecDetailId())) {
            if (!StringUtil.isEmpty(makeId) || StringUtil.isEquals(makeName, instance.getMakeName())) { //未修改的情况下直接返回，修改了才继续
                return;
            }
        }
        // 设置帐目数量
        this.updateInstanceAmount(instance, num, accountNum, forceUpdate, operatorId);
        //设置做法
        if (!StringUtil.isEquals(makeId, instance.getMakeId())) {
            // Quantities were applied just above by updateInstanceAmount, which also handles
            // stock, bills and suit children. A changed makeId then reloads the make details
            // through refreshMake; with no makeId, a differing make name is stored as free text.
            instance.setMakeId(makeId);
            instanceService.refreshMake(instance);
        } else {
            if (StringUtil.isEmpty(makeId) && !StringUtil.isEquals(makeName, instance.getMakeName())) {
                instance.setMakeName(StringUtil.emptyToNull(makeName));
            }
        }
        //规格
        if (!StringUtil.isEquals(specDetailId, instance.getSpecDetailId())) {
            instance.setSpecDetailId(specDetailId);
            instanceService.refreshSpec(instance);
        }
        instance.setOpUserId(operatorId);
        //口味
        instance.setTaste(StringUtil.emptyToNull(taste));
        // updateFee recomputes amounts from the new quantity, make and spec. The give branch runs
        // after it and zeroes the fee, ratio fee and every price part, so those zeros are what
        // gets saved.
        instance.updateFee();
        if(isWait != null) {
            instance.setIsWait(isWait);
        }
        if(isGive){
            instance.setFee(0.0);
            instance.setRatioFee(0.0);
            instance.setPrice(0.0);
            instance.setMakePrice(0.0);
            instance.setSpecDetailPrice(0.0);
            instance.setMemberPrice(0.0);
        }

        baseDAO.update(instance);
    }

    @Override
    @Transactional(readOnly = false)
    public void updateInstanceDetail(String instanceId, Double num, Double accountNum,
                                     String makeId, String makeName, String specDetailId,
                                     String taste, Integer lastVer, boolean forceUpdate, String operatorId) {

        makeId = StringUtil.emptyToNull(makeId);
        makeName = StringUtil.emptyToNull(makeName);
        specDetailId = StringUtil.emptyToNull(specDetailId);
        taste = StringUtil.emptyToNull(taste);
        Assert.hasLength(instanceId, "MULTI_000608");
        Assert.notNull(num, "MULTI_000727");
        Assert.notNull(accountNum, "MULTI_000806");
        Instance instance = this.baseDAO.get(Instance.class, instanceId);
        // Optimistic version check: the caller's lastVer must equal the stored one, or the change
        // is rejected before anything is written. A null lastVer also fails this check.
        if (!instance.getLastVer().equals(lastVer)) {
            throw new BizValidateException("MULTI_000862");
        }
        orderInternalService.checkoutInstance(instance);
        if (accountNum.equals(instance.getAccountNum()) && num.equals(instance.getNum())
                && StringUtil.isEquals(makeId, instance.getMakeId())
                && StringUtil.isEquals(taste, instance.getTaste())
                && StringUtil.isEquals(specDetailId, instance.getSpecDetailId())) {
            if (!StringUtil.isEmpty(makeId) || StringUtil.isEquals(makeName, instance.getMakeName())) { //未修改的情况下直接返回，修改了才继续
                return;
            }
        }
        // 设置帐目数量
        this.updateInstanceAmount(instance, num, accountNum, forceUpdate, operatorId);
        //设置做法
        if (!StringUtil.isEquals(makeId, instance.getMakeId())) {
            instance.setMakeId(makeId);
            instanceService.refreshMake(instance);
        } else {
            if (StringUtil.isEmpty(makeId) && !StringUtil.isEquals(makeName, instance.getMakeName())) {
                instance.setMakeName(StringUtil.emptyToNull(makeName));
            }
        }
        //规格
        if (!StringUtil.isEquals(specDetailId, instance.getSpecDetailId())) {
            instance.setSpecDetailId(specDetailId);
            instanceService.refreshSpec(instance);
        }
        instance.setOpUserId(operatorId);
        //口味
        instance.setTaste(StringUtil.emptyToNull(taste));
        // The fee is recomputed last so it reflects the quantity, make, spec and taste changes
        // made above.
        instance.updateFee();

        baseDAO.update(instance);
    }

    /**
     * 添加菜品
     *
     * @param instance
     * @return
     */
    @Override
    @Transactional(readOnly = false)
    public String addInstance(Instance instance, boolean forceUpdate, String operatorId) {
        Assert.notNull(instance, "MULTI_000725");
        Assert.hasLength(instance.getMenuId(), "MULTI_000615");
        Assert.notNull(instance.getNum(), "MULTI_000725");
        Assert.notNull(instance.getAccountNum(), "MULTI_000806");
        // num must be positive, while accountNum may be zero but not negative; e.g. num 1 with
        // accountNum 0 passes.
        if (instance.getNum() <= 0) {
            throw new BizException("MULTI_000729");
        }
        if (instance.getAccountNum() < 0) {
            throw new BizException("MULTI_000808");
        }
        // The order is fetched only to run the internal service's checks; the result is not used
        // here.
        orderInternalService.getOrder(instance.getOrderId());

        //修改商品库存
        instanceChangeService.deductMenuBalance(instance.getMenuId(), Instance.STATUS_WAIT_SEND,
                instance.getNum(), instance.getAccountNum(), forceUpdate);
        // Stock was deducted just above, before merging or saving, so it is deducted whichever
        // path follows. originalPrice defaults to the incoming price so that a later give can be
        // undone.
        if (instance.getOriginalPrice() == null) {
            instance.setOriginalPrice(instance.getPrice());
        }

        instance.setOpUserId(operatorId);

        // 重新添加
        this.prepareInstance(instance, Instance.STATUS_WAIT_SEND);
        // 能合并则返回合并后的实例
        MergeResult result = orderInternalService.mergeInstance(instance, instance.getNum(),
                instance.getAccountNum(), Instance.STATUS_WAIT_SEND);
        // When the line merges into an existing wait-send line, the new object is not saved and
        // the surviving line's id is returned instead, so callers can get back an id they already
        // hold.
        if (result.isSuccess()) {
            return result.getChangeId();
        }
        this.baseDAO.save(instance);
        return instance.getId();
    }

    @Override
    @Transactional(readOnly = false)
    public String addGiveInstance(Instance instance, boolean forceUpdate, String operatorId) {
        // Uses the same checks, stock deduction and preparation as addInstance. Every price part,
        // the service fee and the fee are then set to 0, and a missing worker defaults to the
        // order's worker before the merge or save.
        Assert.notNull(instance, "MULTI_000725");
        Assert.hasLength(instance.getMenuId(), "MULTI_000615");
        Assert.notNull(instance.getNum(), "MULTI_000725");
        Assert.notNull(instance.getAccountNum(), "MULTI_000806");
        if (instance.getNum() <= 0) {
            throw new BizException("MULTI_000729");
        }
        if (instance.getAccountNum() < 0) {
            throw new BizException("MULTI_000808");
        }
        Order order = orderInternalService.getOrder(instance.getOrderId());
        //修改商品库存
        instanceChangeService.deductMenuBalance(instance.getMenuId(), Instance.STATUS_WAIT_SEND,
                instance.getNum(), instance.getAccountNum(), forceUpdate);
        if (instance.getOriginalPrice() == null) {
            instance.setOriginalPrice(instance.getPrice());
        }
        // 重新添加
        this.prepareInstance(instance, Instance.STATUS_WAIT_SEND);
        // 价格之类的为0
        instance.setPrice(0.0);
        // updateFee runs after the price is zeroed, and the fee is set to 0 again just before the
        // merge, so the merged or saved line carries a zero fee.
        instance.updateFee();
        instance.setServiceFeeMode(Instance.SERVICEFEEMODE_NO);
        instance.setServiceFee(0.0);
        instance.setMemberPrice(0.0);
        instance.setOpUserId(operatorId);

        if(StringUtil.isEmpty(instance.getWorkerId())){
            instance.setWorkerId(order.getWorkerId());
        }
        // 金额为0
        instance.setFee(0D);
        // 能合并则返回合并后的实例
        MergeResult result = orderInternalService.mergeInstance(instance, instance.getNum(),
                instance.getAccountNum(), Instance.STATUS_WAIT_SEND);
        if (result.isSuccess()) {
            return result.getChangeId();
        }
        baseDAO.save(instance);
        return instance.getId();
    }

    @Override
    public boolean isCanEditPrice(String instanceId) {
        Assert.hasLength(instanceId, "MULTI_000608");
        Instance instance = baseDAO.get(Instance.class, instanceId);
        // Cancelled lines are never editable. Normal and suit lines are blocked only when their
        // menu exists and isChangePrice is FALSE. Other kinds, a missing menu or a null flag all
        // allow editing.
        if (Instance.STATUS_CANCEL.equals(instance.getStatus())) {
            return false;
        }
        if (Instance.KIND_NORMAL.equals(instance.getKind())
                || Instance.KIND_SUIT.equals(instance.getKind())) {
            Menu menu = baseDAO.get(Menu.class, instance.getMenuId());
            if (menu != null && Base.FALSE.equals(menu.getIsChangePrice())) {
                return false;
            }
        }
        return true;
    }

    @Override
    @Transactional(readOnly = false)
    public void editInstancePrice(String instanceId, Double reqPrice, String memo,
                                  Integer lastVer, String operatorId) {
        Assert.hasLength(instanceId, "MULTI_000608");
        Instance instace = this.baseDAO.get(Instance.class, instanceId);
        // 修改价格之前判断是否版本号冲突
        if (!instace.getLastVer().equals(lastVer)) {
            throw new BizValidateException("MULTI_000876");
        }
        // Lines still waiting to be sent are rejected, while cancelled lines return silently with
        // no change and no log.
        if (Instance.STATUS_WAIT_SEND.equals(instace.getStatus())) {
            throw new BizValidateException("MULTI_000931");
        }
        if (Instance.STATUS_CANCEL.equals(instace.getStatus())) {
            return;
        }
        // 普通菜或套菜且菜谱不允许改价时,不允许修改
        if (Instance.KIND_NORMAL.equals(instace.getKind())
                || Instance.KIND_SUIT.equals(instace.getKind())) {
            Menu menu = this.baseDAO.get(Menu.class, instace.getMenuId());
            if (menu != null && Base.FALSE.equals(menu.getIsChangePrice())) {
                // The error text is a template fetched by key for the current language, shop kind
                // and entity, and the menu name is filled into its format placeholder.
                String message=new String(this.mapService.getSourceValue("MULTI_000578",
                        Platform.getCurrentLanguage(),
                        Platform.getCurrentShopKind(),
                        Platform.getEntityId()));
                String msg = String.format(message, menu.getName());
                throw new BizValidateException(msg);
            }
        }
        // The old price is kept for the edit-price log entry, which stores the old and new prices
        // formatted by FormatUtil.
        Double oldPrice = instace.getPrice();
        instace.setOpUserId(operatorId);
        instace.setPrice(reqPrice);
        instace.setMemo(memo);
        instace.updateFee();
        this.baseDAO.update(instace);
        // 添加日志
        this.logDAO.saveLog(OpInfo.ACTION_INSTANCE_EDIT_PRICE, instanceId, FormatUtil.format(oldPrice),
                FormatUtil.format(reqPrice), null, null, operatorId);
    }

    /**
     * 设置实例的默认状态并关联对应的单据
     *
     * @param instanceTemp
     * @param status
     */
    @Transactional(readOnly = false)
    private void prepareInstance(Instance instanceTemp, Short status) {
        // Every prepared line starts at a ratio of 100 as a normal dish with no book menu. The
        // owning order is resolved from the instance, details are filled by prepareDetail and the
        // line is attached to the order. Fees are recomputed last so they see all of that.
        instanceTemp.setRatio(100.0);
        // 默认属于普通点菜
        instanceTemp.setKind(Instance.KIND_NORMAL);
        instanceTemp.setBookMenuId(null);
        // 设置状态
        instanceTemp.setStatus(status);

        Order order = this.instanceService.findOrder(instanceTemp);

        instanceService.prepareDetail(instanceTemp);

        orderInternalService.attachOrder(instanceTemp, order);
        // 更新实例当前各个价格数据
        instanceTemp.updateFee();
    }

    @Override
    public List<KindMenuVO> queryMenuTotal(String statusSelector) {
        // Both totals are delegated to menuDAO with the selector strings passed through unchanged.
        return this.menuDAO.queryMenuTotal(statusSelector);
    }

    @Override
    public List<KindMenuVO> queryConfirmTotal(String orderSelector) {
        return this.menuDAO.queryConfirmTotal(orderSelector);
    }

    @Override
    public Integer countWaitSendInstances(String totalPayId) {
        Assert.hasLength(totalPayId, "MULTI_000995");

        // Counts top-level wait-send lines across every common or ended order that shares this
        // TotalPay; if there is no such order, the result is 0. Suit children are excluded by the
        // PARENTID null filter.
        QueryBuilder builder = queryBuilderFactory.createQueryBuilder(Order.class);
        List<Short> statusList = new ArrayList<Short>();
        statusList.add(Order.STATUS_COMMON);
        statusList.add(Order.STATUS_END);
        builder.in("STATUS", statusList);
        builder.eq("TOTALPAYID", totalPayId);

        List<Order> orderList = baseDAO.query(Order.class,
                builder);

        if (orderList == null || orderList.isEmpty()) {
            return 0;
        }

        List<String> orderIdList = new ArrayList<String>();
        for (Order order : orderList) {
            orderIdList.add(order.getId());
        }

        QueryBuilder qb = queryBuilderFactory.createQueryBuilder(Instance.class);
        qb.eq("STATUS", Instance.STATUS_WAIT_SEND);
        qb.in("ORDERID", orderIdList);
        qb.isNull("PARENTID");
        qb.orderByAsc("ORDERID");
        qb.orderByAsc("CREATETIME");

        return baseDAO.count(Instance.class, qb);

    }

    @Override
    public List<Instance> getAccountInstances(String totalPayId) {
        Assert.hasLength(totalPayId, "MULTI_000995");

        QueryBuilder builder = queryBuilderFactory.createQueryBuilder(Order.class);
        List<Short> statusList = new ArrayList<Short>();
        statusList.add(Order.STATUS_COMMON);
        statusList.add(Order.STATUS_END);
        builder.in("STATUS", statusList);
        builder.eq("TOTALPAYID", totalPayId);

        List<Order> orderList = baseDAO.query(Order.class,
                builder);

        // Unlike countWaitSendInstances, finding no matching order returns null rather than 0 or
        // an empty list. Otherwise the confirmed top-level lines are returned, ordered by order id
        // and then creation time.
        if (orderList == null || orderList.isEmpty()) {
            return null;
        }

        List<String> orderIdList = new ArrayList<String>();
        for (Order order : orderList) {
            orderIdList.add(order.getId());
        }

        QueryBuilder qb = queryBuilderFactory.createQueryBuilder(Instance.class);
        qb.eq("STATUS", Instance.STATUS_NORMAL);
        qb.in("ORDERID", orderIdList);
        qb.isNull("PARENTID");
        qb.orderByAsc("ORDERID");
        qb.orderByAsc("CREATETIME");

        return baseDAO.query(Instance.class, qb);
    }

    @Override
    public List<ShopOrder> getActiveShopOrders(String areaId) {

        // areaId is parsed as an integer for the DAO. An empty id passes null, and a non-numeric
        // one throws NumberFormatException.
        Integer area = null;
        if (!StringUtil.isEmpty(areaId)) {
            area = Integer.parseInt(areaId);
        }

        return orderDAO.queryShopOrders(Shop.STATUS_RUN, area);

    }

    @Override
    public List<Instance> getInstancesById(String[] ids) {
        // ids must be non-null and non-empty. Cancelled lines are dropped and the rest are sorted
        // by STATUS descending, then by creation time. Ids with no row are simply absent from the
        // result.
        Assert.notNull(ids, "MULTI_000954");
        Assert.isTrue(ids.length > 0, "MULTI_000954");

        List<String> idList = new ArrayList<String>();
        for (String id : ids) {
            idList.add(id);
        }

        QueryBuilder builder = this.queryBuilderFactory.createQueryBuilder(Instance.class);
        builder.ne("STATUS", Instance.STATUS_CANCEL);
        builder.in("ID", idList);
        builder.orderByDesc("STATUS");
        builder.orderByAsc("CREATETIME");
        return baseDAO.query(Instance.class, builder);
    }

    @Override
    public Instance getInstance(String orderId) {
        return baseDAO.get(Instance.class, orderId);
    }

    @Override
    public List<Instance> getInstances(String orderId, Short isContainsCancel) {

        // isContainsCancel FALSE hides cancelled lines; null or TRUE keeps them.
        QueryBuilder builder = this.queryBuilderFactory.createQueryBuilder(Instance.class);
        builder.eq("ORDERID", orderId);
        if (Base.FALSE.equals(isContainsCancel)) {
            builder.ne("STATUS", Instance.STATUS_CANCEL);
        }
        builder.orderByAsc("CREATETIME");
        List<Instance> instanceList = baseDAO.query(Instance.class, builder);
        if (instanceList != null && !instanceList.isEmpty()) {
            List<Instance> returnList = new ArrayList<Instance>();
            List<Instance> suitList = new ArrayList<Instance>();
            Map<String, AtomicInteger> notConfirmCountMap = new HashMap<String, AtomicInteger>();
            Map<String, AtomicInteger> notSendMap = new HashMap<String, AtomicInteger>();
            // Child lines (non-empty parentId) are removed from the result and only tallied per
            // parent. Top-level lines are kept, and suits among them are remembered for the next
            // step.
            for (Instance instance : instanceList) {
                if (StringUtil.isEmpty(instance.getParentId())) {
                    returnList.add(instance);
                    if (instance.isSuit()) {
                        suitList.add(instance);
                    }
                    continue;
                }

                if (!notConfirmCountMap.containsKey(instance.getParentId())) {
                    notConfirmCountMap.put(instance.getParentId(), new AtomicInteger(0));
                    notSendMap.put(instance.getParentId(), new AtomicInteger(0));
                }
                notConfirmCountMap.get(instance.getParentId()).incrementAndGet();
                if (Instance.STATUS_WAIT_SEND.equals(instance.getStatus())) {
                    notSendMap.get(instance.getParentId()).incrementAndGet();
                }
            }
            // A suit in STATUS_NORMAL gets notConfirmCount set to its number of wait-send children
            // when that number is above 0. E.g. a confirmed suit with three children, two still
            // wait-send, comes back alone with notConfirmCount 2.
            if (!suitList.isEmpty()) {
                for (Instance instance : suitList) {
                    if (Instance.STATUS_NORMAL.equals(instance.getStatus()) &&
                            notSendMap.containsKey(instance.getId())) {
                        AtomicInteger ai = notSendMap.get(instance.getId());
                        if (ai.get() > 0) {
                            instance.setNotConfirmCount(ai.get());
                        }
                    }
                }
            }
            instanceList = returnList;
        }
        // An empty query result skips the tally and goes to the sort unchanged.
        sortInstances(instanceList);
        return instanceList;
    }

    /**
     * Sorts by orderId in String order and, within one order, by createTime ascending. Lines of
     * different orders never compare as equal. E.g. (B,5), (A,9), (A,3) sorts to (A,3), (A,9),
     * (B,5).
     */
    private static void sortInstances(List<Instance> instances) {
        Collections.sort(instances, new Comparator<Instance>() {
            @Override
            public int compare(Instance o1, Instance o2) {
                if (o1.getOrderId().equals(o2.getOrderId())) {
                    if (o1.getCreateTime() > o2.getCreateTime()) {
                        return 1;
                    } else if (o1.getCreateTime() < o2.getCreateTime()) {
                        return -1;
                    } else {
                        return 0;
                    }
                } else {
                    if (o1.getOrderId().compareTo(o2.getOrderId()) < 0) {
                        return -1;
                    } else {
                        return 1;
                    }
                }
            }
        });
    }

    @Override
    public List<Instance> getConfirmInstances(String orderId, Short isSending) {
        // isSending FALSE returns only confirmed lines. Null or TRUE returns everything not
        // waiting to be sent, cancelled lines included. Unlike getInstances, suit children stay in
        // the list.
        QueryBuilder builder = this.queryBuilderFactory.createQueryBuilder(Instance.class);
        builder.eq("ORDERID", orderId);
        if (Base.FALSE.equals(isSending)) {
            builder.eq("STATUS", Instance.STATUS_NORMAL);
        } else {
            builder.ne("STATUS", Instance.STATUS_WAIT_SEND);
        }
        builder.orderByAsc("CREATETIME");
        List<Instance> instances = baseDAO.query(Instance.class, builder);
        sortInstances(instances);
        return instances;
    }

    @Override
    public Order getOrder(String orderId) {
        return baseDAO.get(Order.class, orderId);
    }

    @Override
    public List<ShopOrder> queryAreaActiveShopOrders(String areaId, String totalPayId) {
        // totalPayId is parsed as an integer. An empty id passes null, and a non-numeric one
        // throws NumberFormatException.
        Integer totalPay = null;
        if (!StringUtil.isEmpty(totalPayId)) {
            totalPay = Integer.parseInt(totalPayId);
        }

        return orderDAO.queryAreaShopOrders(areaId, Shop.STATUS_RUN, totalPay);

    }

    @Override
    public List<ShopOrder> getShopOrderByTotalPayId(String totalPayId) {
        // Wraps each common or ended order that shares the TotalPay in a ShopOrder, or returns
        // null when there is none.
        QueryBuilder builder = queryBuilderFactory.createQueryBuilder(Order.class);
        List<Short> statusList = new ArrayList<Short>();
        statusList.add(Order.STATUS_COMMON);
        statusList.add(Order.STATUS_END);
        builder.in("STATUS", statusList);
        builder.eq("TOTALPAYID", totalPayId);
        List<Order> orderList = baseDAO.query(Order.class,
                builder);

        if (orderList == null || orderList.isEmpty()) {
            return null;
        }

        List<ShopOrder> result = new ArrayList<ShopOrder>();

        for (Order order : orderList) {
            result.add(new ShopOrder(order));
        }
        return result;
    }

    @Override
    @Transactional(readOnly = false)
    public void cancelInstance(String instanceId, Double cancelFee, Double cancelNum, Integer lastVer,
                               String memo, String operatorId) {
        // cancelFee is subtracted from num and cancelNum from accountNum, and both are required. A
        // cancelled line cannot be cancelled again. A confirmed line flagged isBackAuth needs the
        // INSTANCEBACK permission, and without it the call fails with a message that carries the
        // dish name.
        Assert.hasLength(instanceId, "MULTI_000918");
        Assert.notNull(cancelFee, "MULTI_000919");
        Assert.notNull(cancelNum, "MULTI_000920");

        Instance instance = this.baseDAO.get(Instance.class, instanceId);
        //验证单状态
        Order order = orderInternalService.getOrder(instance.getOrderId());
        //已取消菜不可以再次取消
        if (Instance.STATUS_CANCEL.equals(instance.getStatus())) {
            throw new BizException("MULTI_000853");
        }
        if (Instance.STATUS_NORMAL.equals(instance.getStatus())
                && Base.TRUE.equals(instance.getIsBackAuth())) {
            //退菜权限校验
            if (!systemDAO.hasUserPermission(operatorId, "INSTANCEBACK")) {
                String message=new String(this.mapService.getSourceValue("MULTI_000582"
                                , Platform.getCurrentLanguage()
                                , Platform.getCurrentShopKind()
                                , Platform.getEntityId()
                        ));
                throw new BizException(String.format(message, instance.getName()));
            }
        }

        // A clone is taken before any change. It restores the quantities on full cancels and
        // becomes the separate cancelled record on partial cancels of confirmed lines.
        Instance backupInstance = null;
        try {
            backupInstance = (Instance) instance.clone();
        } catch (CloneNotSupportedException e) {
            logger.error("cancelInstance(String, Double, String) - 克隆对象出错"
                    + " - instanceId=" + instanceId + ", number=" + cancelNum
                    + ", operatorId=" + operatorId, e);
            throw new BizException("MULTI_000944");
        }
        //备份原数量
        Double oldFee = instance.getAccountNum();
        // 设置数量
        instance.setAccountNum(NumberUtils.round(instance.getAccountNum() - cancelNum));
        // Both remaining quantities are rounded and must not go negative.
        instance.setNum(NumberUtils.round(instance.getNum() - cancelFee));
        // 不允许小于0的状况
        if (instance.getAccountNum() < 0) {
            throw new BizException("MULTI_000855");
        }
        // 不允许小于0的状况
        if (instance.getNum() < 0) {
            throw new BizException("MULTI_000855");
        }
        Double ZERO = 0.0;
        // When the line had a nonzero accountNum and one remaining quantity reaches 0, the other
        // must reach 0 too. E.g. num 2 and accountNum 1.5 cancelled by 2 and 1 leave num 0 and
        // accountNum 0.5, which throws MULTI_000854 because num is the one at zero.
        if (!ZERO.equals(oldFee) && (ZERO.equals(instance.getAccountNum()) || ZERO.equals(instance.getNum()))) {
            //完全退菜时两个数量必须同时为0
            if(!ZERO.equals(NumberUtils.nullToZero(instance.getAccountNum()))
                    || !ZERO.equals(NumberUtils.nullToZero(instance.getNum()))) {
                if(ZERO.equals(instance.getNum())){
                    throw new BizException("MULTI_000854");
                }else{
                    throw new BizException("MULTI_000857");
                }
            }
        }

        // getSeatAreaId returns the area of the order's seat. That value is what goes to
        // instanceChangeService as the seat argument for every bill entry below.
        String currentSeatId = getSeatAreaId(order);
        // 套菜需要同时处理其子菜的帐目
        if (Instance.KIND_SUIT.equals(instance.getKind()) ||
                Instance.KIND_SELF_SUIT.equals(instance.getKind())) {// 套菜
            // For suits, diff starts as the remaining accountNum. A wait-send suit cancelled in
            // full keeps its original quantities, is marked invalid and passes diff 0. Its
            // children only get the memo and recomputed fees, and changeChildInstances receives
            // diff and the old accountNum to adjust them.
            double diff = oldFee - cancelNum;
            if (Instance.STATUS_WAIT_SEND.equals(instance.getStatus())) {
                if (instance.getNum() <= 0) {
                    instance.setAccountNum(backupInstance.getAccountNum());
                    instance.setNum(backupInstance.getNum());
                    // 总退为删除
                    instance.setIsValid(Base.FALSE);
                    diff = 0.0;
                }
                instance.updateFee();
                // 同步处理所有关联的子菜
                this.instanceChangeService.forEachChildInstance(
                        instanceId,
                        currentSeatId, new InstanceCallback() {

                            @Override
                            public void handle(
                                    Instance childInstance,
                                    String seatId) {
                                childInstance.setMemo(memo);
                                childInstance.updateFee();
                            }

                        });
                this.instanceChangeService.changeChildInstances(instance.getId(), instance.getStatus(),
                        diff, oldFee, instance.getMenuId(), false);
            } else {
                final Short status = instance.getStatus();
                // A confirmed suit cancelled in full keeps its original quantities, turns
                // STATUS_CANCEL and writes a delete bill for them. Each child is cancelled with
                // bill amounts scaled by the parent's quantities, e.g. parent num 2 and child num
                // 1.5 give a child bill num of 3.
                if (instance.getNum() <= 0) {
                    //copy备份信息
                    instance.setAccountNum(backupInstance.getAccountNum());
                    instance.setNum(backupInstance.getNum());
                    //整单删除
                    instance.setStatus(Instance.STATUS_CANCEL);
                    //设置新值
                    final double diff2 = backupInstance.getAccountNum();
                    final double diffNum = backupInstance.getNum();
                    instance.setMemo(memo);
                    this.instanceChangeService.deleteInstance(instanceId, currentSeatId,
                            InstanceBill.OPNUM_DELETE, diffNum, diff2, true,
                            operatorId, memo);
                    //遍历所有子菜,记录取消
                    this.instanceChangeService.forEachChildInstance(
                                    instanceId,
                                    currentSeatId,
                                    new InstanceCallback() {

                                        @Override
                                        public void handle(
                                                Instance childInstance,
                                                String seatId) {
                                            childInstance.setStatus(Instance.STATUS_CANCEL);
                                            childInstance.setMemo(memo);
                                            childInstance.updateFee();
                                            // 添加子菜的帐单信息
                                            instanceChangeService.deleteInstance(childInstance.getId(), seatId,
                                                    InstanceBill.OPNUM_DELETE,
                                                    NumberUtils.round(diffNum * childInstance.getNum()),
                                                    NumberUtils.round(diff2 * childInstance.getAccountNum()),
                                                    true, operatorId, memo);
                                        }

                                    });
                    instance.updateFee();
                } else {
                    // 部分退菜:保存一份取消状态的克隆实例
                    backupInstance.setAccountNum(cancelNum);
                    // Partial cancel of a confirmed suit: the clone becomes a cancelled record
                    // holding only the cancelled quantities, while the original keeps the
                    // remainder. Each child is cloned under the saved clone as a cancelled copy.
                    // Child bills use cancelNum times the child's quantities for both amounts.
                    backupInstance.setNum(cancelFee);
                    backupInstance.setStatus(Instance.STATUS_CANCEL);
                    backupInstance.updateFee();
                    backupInstance.setMemo(memo);
                    this.baseDAO.save(backupInstance);
                    this.instanceChangeService.deleteInstance(instanceId, currentSeatId,
                            InstanceBill.OPNUM_DELETE, cancelFee, cancelNum, true,
                            operatorId, memo);
                    final String oldInstanceId = backupInstance.getId();
                    this.instanceChangeService.forEachChildInstance(instanceId, currentSeatId,
                            new InstanceCallback() {

                                @Override
                                public void handle(
                                        Instance childInstance,
                                        String seatId) {
                                    // 为取消的套菜复制一份取消状态的子菜
                                    Instance cancelChild;
                                    try {
                                        cancelChild = (Instance) childInstance.clone();
                                    } catch (CloneNotSupportedException e) {
                                        throw new BizException("MULTI_000944");
                                    }
                                    cancelChild.setParentId(oldInstanceId);
                                    cancelChild.setStatus(Instance.STATUS_CANCEL);
                                    cancelChild.setMemo(memo);
                                    cancelChild.updateFee();
                                    baseDAO.save(cancelChild);
                                    instanceChangeService.deleteInstance(childInstance.getId(), seatId,
                                            InstanceBill.OPNUM_DELETE,
                                            NumberUtils.round(cancelNum * childInstance.getNum()),
                                            NumberUtils.round(cancelNum * childInstance.getAccountNum()),
                                            true, operatorId, memo);
                                }

                            });
                }
                instance.updateFee();
                // Stock is returned by passing the negated cancel amounts together with the line's
                // status from before the cancel; the wait-send suit path above does not reach this
                // call.
                this.instanceChangeService.deductMenuBalance(instance.getMenuId(), status,
                        -cancelFee, -cancelNum, false);
            }
        } else {
            Double cancelCount = cancelFee;
            if (cancelCount == null) {
                cancelCount = cancelNum;
            }
            // Non-suit lines: restFee and restNum recompute the remainders from the clone and
            // reject any negative one.
            double restFee = backupInstance.getAccountNum() - cancelNum;
            double restNum = backupInstance.getNum() - cancelCount;
            if (restFee < 0 || restNum < 0) {
                throw new BizException("MULTI_000856");
            }
            Short status = instance.getStatus();
            // A wait-send line cancelled in full keeps its original quantities and is marked
            // invalid, while a partial cancel just keeps the reduced quantities. No bill entry is
            // written for wait-send lines.
            if (Instance.STATUS_WAIT_SEND.equals(instance.getStatus())) {// 拟发送
                if (instance.getNum() <= 0) {
                    instance.setAccountNum(backupInstance.getAccountNum());
                    instance.setNum(backupInstance.getNum());
                    // 总退为删除
                    instance.setIsValid(Base.FALSE);
                    instance.setMemo(memo);
                }
                // 重新计算金额
                instance.updateFee();
            } else {// 已确认则有可能做合并了
                double billFee = backupInstance.getAccountNum();
                double billNum = backupInstance.getNum();
                // A confirmed line cancelled in full becomes STATUS_CANCEL and is offered to
                // mergeInstance with its full quantities. If it merges into an existing cancelled
                // line, it is also marked invalid. Its quantities are then restored for the bill.
                if (instance.getNum() <= 0) {
                    //整单删除
                    instance.setStatus(Instance.STATUS_CANCEL);
                    if (orderInternalService.mergeInstance(instance, billNum, billFee,
                            instance.getStatus()).isSuccess()) {
                        instance.setIsValid(Base.FALSE);
                    }
                    instance.setAccountNum(billFee);
                    instance.setNum(billNum);
                    instance.setMemo(memo);
                } else {
                    // Partial cancel of a confirmed line: the clone, holding the cancelled
                    // quantities and STATUS_CANCEL, is merged into an existing cancelled line or
                    // else saved as a new one. The bill covers only the cancelled amounts.
                    backupInstance.setAccountNum(cancelNum);
                    backupInstance.setNum(cancelCount);
                    backupInstance.setStatus(Instance.STATUS_CANCEL);
                    backupInstance.updateFee();
                    if (!orderInternalService.mergeInstance(backupInstance, cancelCount, cancelNum,
                            backupInstance.getStatus()).isSuccess()) {
                        backupInstance.updateFee();
                        backupInstance.setMemo(memo);
                        this.baseDAO.save(backupInstance);
                    }
                    billFee = cancelNum;
                    billNum = cancelCount;
                }
                String seatAreaId = getSeatAreaId(this.baseDAO.get(Order.class, instance.getOrderId()));
                instanceChangeService.deleteInstance(instanceId, seatAreaId,
                        InstanceBill.OPNUM_DELETE, billNum, billFee, true,
                        operatorId, memo);
                instance.updateFee();
            }
            // Stock is returned with negated amounts for both wait-send and confirmed non-suit
            // lines, using the status read before the cancel.
            this.instanceChangeService.deductMenuBalance(instance.getMenuId(), status,
                    -cancelCount, -cancelNum, false);
        }
        // Final save of the original line; merges and clones above were written on their own.
        this.baseDAO.update(instance);
    }

    /**
     * 返回单据所在桌位的区域ID
     *
     * @param order
     * @return
     */
    private String getSeatAreaId(Order order) {
        // Returns null when the order has no seat or the seat row is gone; otherwise returns the
        // seat's areaId, which may itself be null.
        String currentSeatId = null;
        Seat seat = null;
        if (order.getSeatId() != null) {
            seat = baseDAO.get(Seat.class, order.getSeatId());
            if (seat != null) {
                currentSeatId = seat.getAreaId();
            }
        }
        return currentSeatId;
    }

    @Override
    @Transactional(readOnly = false)
    public void cancelInstances(String[] ids, Double[] fees, Double[] nums, Integer[] lastVers, String memo, String operatorId) {
        // The arrays are read in parallel by index and the loop runs over lastVers.length, so ids,
        // fees and nums must be at least that long.
        if (ids == null || ids.length == 0) {
            return;
        }
        for (int i = 0; i < lastVers.length; i++) {
            this.cancelInstance(ids[i], fees[i], nums[i], lastVers[i], memo, operatorId);
        }
    }

    @Override
    @Transactional(readOnly = false)
    public void cancelWaitInstances(String[] ids, Integer[] lastVers) {
        // Clears the wait flag on each line that is still valid, waiting and wait-send, and on its
        // valid child lines; other ids are skipped.
        if (ids == null || ids.length == 0) {
            return;
        }
        for (String id : ids) {
            Instance instance = baseDAO.get(Instance.class, id);
            if (Base.FALSE.equals(instance.getIsValid()) || Base.FALSE.equals(instance.getIsWait())
                    || !Instance.STATUS_WAIT_SEND.equals(instance.getStatus())) {
                continue;//已删除或已经是非等待状态
            }
            orderInternalService.getOrder(instance.getOrderId()); //验证单状态
            Instance qe = new Instance();
            qe.setIsValid(Base.TRUE);
            qe.setParentId(instance.getId());
            // qe carries the filter values: isValid TRUE and this line's id as parentId.
            List<Instance> instanceList = this.baseDAO.find(Instance.class, qe);
            for (Instance iTemp : instanceList) {
                iTemp.setIsWait(Base.FALSE);
                baseDAO.update(iTemp);
            }
            instance.setIsWait(Base.FALSE);
            baseDAO.update(instance);
        }
    }

    @Override
    @Transactional(readOnly = false)
    public void confirmInstances(String[] ids, Integer[] lastVers, String operatorId) {
        // Collects the lines to confirm. Null ids, missing rows and rows with a null isValid are
        // skipped with a log, and a row without an orderId fails. Suits pull in their wait-send
        // children, and a line itself is added only when it is valid and wait-send.
        if (ids == null || ids.length == 0) {
            return;
        }
        List<Instance> instances = new ArrayList<Instance>();
        String orderId = null;
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == null) {
                continue;
            }
            Instance instance = this.baseDAO.get(Instance.class, ids[i]);
            if (instance == null) {
                logger.error("发现instanceinfo为空 ,id为:" + ids[i]);
                continue;
            }
            if (instance.getIsValid() == null) {
                logger.error("发现instanceinfo的isvalid为空 ,id为:" + ids[i]);
                continue;
            }
            if (StringUtil.isEmpty(instance.getOrderId())) {
                throw new BizException("MULTI_000731");
            }
            // orderId ends up as the order of the last loaded line, and confirmInstancesOfOrder
            // uses that one id for the whole batch, so all ids are expected to belong to one
            // order. If every id was skipped, orderId stays null, but the list is then empty and
            // is returned before the id is used.
            orderId = instance.getOrderId();

            // 如果确认的是套菜,则需要自动确认其关联的子菜实例
            if (instance.isSuit()) {
                QueryBuilder targetBuilder = this.queryBuilderFactory
                        .createQueryBuilder(Instance.class);
                targetBuilder.eq("PARENTID", instance.getId());
                targetBuilder.eq("STATUS", Instance.STATUS_WAIT_SEND);// 拟发送
                List<Instance> targets = this.baseDAO.query(
                        Instance.class, targetBuilder);
                if (targets != null && !targets.isEmpty()) {
                    instances.addAll(targets);
                }
            }
            //有效且拟发送
            if (Base.TRUE.equals(instance.getIsValid())) {
                if (Instance.STATUS_WAIT_SEND.equals(instance.getStatus())) {// 拟发送
                    instances.add(instance);
                }
            }

        }
        if (orderId != null) {
            this.orderInternalService.getOrder(orderId);
        }
        this.confirmInstancesOfOrder(orderId, instances, operatorId);
    }

    @Transactional(readOnly = false)
    private synchronized void confirmInstancesOfOrder(String orderId, List<Instance> instances,
                                                      String operatorId) {
        // An empty list does nothing. On the first confirmation the order receives an inner code
        // built from the business date; editOrder checks that code to decide whether the kitchen
        // must hear of a seat change.
        if (instances.size() == 0) {
            return;
        }
        Map<String, Instance> childInstance = new HashMap<String, Instance>();
        // 获取订单对象
        Double totalpayRatio = 100D;
        Order order = this.baseDAO.get(Order.class, orderId);
        if (StringUtil.isEmpty(order.getInnerCode())) {
            Date date = this.systemDAO.getCurrentBizDate();
            order.setInnerCode(this.orderCodeGeneratorService.generateInnerCode(date));
            baseDAO.update(order);
        }
        // Lines flagged isRatio take the ratio of the order's TotalPay when that TotalPay exists
        // and is valid, and 100 otherwise.
        if (!StringUtil.isEmpty(order.getTotalpayId())) {
            TotalPay tp = baseDAO.get(TotalPay.class, order.getTotalpayId());
            if (tp != null && Base.TRUE.equals(tp.getIsValid())) {
                totalpayRatio = tp.getRatio();
            }
        }
        //区域编号
        String currentSeatId = getSeatAreaId(order);
        for (Instance instance : instances) {
            // 判断单内的折扣情况.
            if (Base.TRUE.equals(instance.getIsRatio())) {// 打折
                instance.setRatio(totalpayRatio); // 根据单内折扣更新比例
            }
            // Child lines are held back in a map keyed by id, which drops duplicates, and are
            // confirmed only after all top-level lines.
            if (!StringUtil.isEmpty(instance.getParentId())) {
                childInstance.put(instance.getId(), instance);
                continue;
            }
            // A normal line first tries to merge into an existing confirmed line. On success, the
            // bill entry goes to the surviving line's id with this line's quantities, and this
            // line is marked invalid instead of confirmed.
            if (Instance.KIND_NORMAL.equals(instance.getKind())) {
                MergeResult merge = orderInternalService.mergeInstance(instance, instance.getNum(),
                        instance.getAccountNum(), Instance.STATUS_NORMAL);
                if (merge.isSuccess()) {
                    instanceChangeService.addInstance(merge.getChangeId(), currentSeatId,
                            InstanceBill.OPNUM_ADD,
                            instance.getNum(), instance.getAccountNum(), true, operatorId);
                    // 标记已合并
                    instance.setIsValid(Base.FALSE);
                    this.baseDAO.update(instance);
                } else {
                    this.confirmInstance(instance, operatorId);
                }
            } else {
                this.confirmInstance(instance, operatorId);
            }
        }

        for (Instance instance : childInstance.values()) {
            this.confirmInstance(instance, operatorId);
        }

    }

    /**
     * Sets STATUS_NORMAL, recomputes fees, saves, then writes an add bill. For a child line the
     * bill quantities are multiplied by the parent's accountNum, e.g. parent 2 and child num 1.5
     * bill 3. Top-level lines use a factor of 1.
     */
    private void confirmInstance(Instance instance, String operatorId) {
        instance.setStatus(Instance.STATUS_NORMAL);
        instance.updateFee();
        baseDAO.update(instance);
        Double abs = 1d;
        if (!StringUtil.isEmpty(instance.getParentId())) {
            Instance parentInstance = this.baseDAO.get(Instance.class, instance.getParentId());
            abs = parentInstance.getAccountNum();
        }

        String currentSeatId = getSeatAreaId(this.baseDAO.get(Order.class, instance.getOrderId()));
        instanceChangeService.addInstance(instance.getId(), currentSeatId,
                InstanceBill.OPNUM_ADD, NumberUtils.round(abs * instance.getNum()), NumberUtils.round(abs * instance.getAccountNum()),
                true, operatorId);
    }

    @Override
    @Transactional(readOnly = false)
    public synchronized void confirmOrder(String orderId, String operatorId) {
        // A null id does nothing; otherwise every wait-send line of the order, children included,
        // is confirmed in one batch.
        if (orderId == null) {
            return;
        }
        this.orderInternalService.getOrder(orderId);

        QueryBuilder builder = queryBuilderFactory.createQueryBuilder(Instance.class);
        builder.eq("ORDERID", orderId);
        builder.eq("STATUS", Instance.STATUS_WAIT_SEND);

        List<Instance> instances = baseDAO.query(Instance.class, builder);
        confirmInstancesOfOrder(orderId, instances, operatorId);
    }

    @Override
    public List<String> getOrderPrinterMessage(String orderId) {
        // Builds one pipe-separated kitchen text per wait-send line without changing anything.
        // Fields: a fixed leading flag, num, the seat label, people count, order code, num-unit,
        // accountNum-accountUnit when the units differ, the wait marker, dish name, an empty
        // field, make, spec, taste, order memo and the current time. Then come the parent name
        // plus two empty fields for children, or an empty field, unit price and total for
        // top-level lines, and finally the worker's name.
        List<String> result = new ArrayList<String>();

        Order order = baseDAO.get(Order.class, orderId);
        QueryBuilder builder = queryBuilderFactory.createQueryBuilder(Instance.class);
        builder.eq("ORDERID", orderId);
        builder.eq("STATUS", Instance.STATUS_WAIT_SEND);

        List<Instance> instanceList = baseDAO.query(Instance.class, builder);

        if (instanceList != null && instanceList.size() > 0) {
            for (Instance instance : instanceList) {
                Order tempOrder = order;
                OrderServiceImpl service = this;
                StringBuilder msg = new StringBuilder();
                // 打印状态位
                msg.append("12|");
                // 数量
                msg.append(instance.getNum()).append("|");
                // The seat label is Area-Seat when both seat and area exist and -Seat without an
                // area. It is empty when the order has no seat or the seat row is missing.
                String seatName = "";
                if (!StringUtil.isEmpty(tempOrder.getSeatId())) {
                    Seat seat = service.baseDAO.get(Seat.class, tempOrder.getSeatId());
                    if (seat != null) {
                        seatName = "-" + seat.getName();
                    }
                    if (seat != null && !StringUtil.isEmpty(seat.getAreaId())) {
                        Area area = service.baseDAO.get(Area.class, seat.getAreaId());
                        if (area != null) {
                            seatName = new StringBuilder().append(area.getName()).append(seatName).toString();
                        }
                    }
                }

                // 开台消费人数与单号
                msg.append(seatName).append("|").append(tempOrder.getPeopleCount())// 人数
                        .append("|").append(tempOrder.getCode()).append("|");
                //基本单位数量
                msg.append(instance.getNum()).append("-").append(instance.getUnit());
                msg.append("|");
                //多单位的辅单位
                if (!StringUtil.isEmpty(instance.getAccountUnit())
                        && !instance.getAccountUnit().equals(instance.getUnit())) {
                    msg.append(instance.getAccountNum()).append("-").append(instance.getAccountUnit());
                }
                msg.append("|");
                // 紧急标识
                if (Base.TRUE.equals(instance.getIsWait())) {
                    msg.append("OrderServiceImpl.54");
                }
                msg.append("|");

                // 菜名
                msg.append(instance.getName()).append("|");
                if (!StringUtil.isEmpty(instance.getMenuId())) {
                    service.baseDAO.get(Menu.class, instance.getMenuId());
                }
                msg.append("|");

                //做法
                appendField(msg, instance.getMakeName());
                //规格类别
                appendField(msg, instance.getSpecDetailName());
                // 风味
                appendField(msg, instance.getTaste());

                // 备注
                appendField(msg, tempOrder.getMemo());

                // 下单时间
                Calendar calendar = Calendar.getInstance();
                // The time printed is when this message is built, formatted as MM-dd HH:mm while
                // holding the formatter's lock.
                String orderTime;
                synchronized (timeFormat) {
                    orderTime = timeFormat.format(calendar.getTime());
                }
                appendField(msg, orderTime);
                // 套菜子菜打印所属的父级菜名
                if (StringUtils.isNotEmpty(instance.getParentId())) {
                    Instance parent = service.baseDAO.get(Instance.class, instance.getParentId());
                    if (parent != null) {
                        appendField(msg, parent.getName());
                    }
                    msg.append("|");
                    msg.append("|");
                } else {// 普通菜打印单价与总价
                    msg.append("|");
                    // Price and total use the #.## format, and the total is the unit price times
                    // accountNum, e.g. 12.5 and 2 print as 12.5 and 25.
                    Double price = instance.getPrice();
                    //单价
                    synchronized (decimalFormat) {
                        appendField(msg, decimalFormat.format(price));
                        // 总价
                        appendField(msg, decimalFormat.format(price * instance.getAccountNum()));
                    }
                }
                //服务人员
                if (StringUtils.isNotBlank(instance.getWorkerId())) {
                    // The worker name is the last field and has no trailing separator; a blank
                    // worker or a missing user leaves it empty.
                    User user = service.baseDAO.get(User.class, instance.getWorkerId());
                    if (user != null) {
                        msg.append(user.getName());
                    }
                }

                logger.debug("getPrintMessage(String) - end instanceId = {} ; msg = {}", instance.getId(),
                        msg.toString());
                result.add(msg.toString());
            }
        }
        return result;
    }

    /**
     * 追加一个字段(为空时只追加分隔符)
     */
    private static void appendField(StringBuilder msg, String value) {
        // Always adds the separator, so a null or empty value still occupies its field position.
        if (!StringUtil.isEmpty(value)) {
            msg.append(value);
        }
        msg.append("|");
    }

    @Override
    @Transactional(readOnly = false)
    public void copyInstances(String[] ids, String[] orderIds, String operatorId) {
        // Both id arrays must be non-empty, and every target order is checked through getOrder
        // before anything is copied. Each non-cancelled source line is turned to wait-send and
        // written into every target order in turn, reusing the same loaded object.
        if (ids == null || ids.length == 0) {
            return;
        }
        if (orderIds == null || orderIds.length == 0) {
            return;
        }
        for (String orderId : orderIds) {
            this.orderInternalService.getOrder(orderId);
        }
        for (Instance instance : orderDAO.queryInstances(ids)) {
            // 防止被取消菜被复制
            if (Instance.STATUS_CANCEL.equals(instance
                    .getStatus())) {
                continue;
            }
            // 原始Id
            String sourceId = instance.getId();
            if (instance.getSpecPriceMode() == null) {
                instance.setSpecPriceMode(Base.FALSE);
            }

            instance.setStatus(Instance.STATUS_WAIT_SEND);
            for (String orderId : orderIds) {
                instance.setOrderId(orderId);
                // Normal lines try to merge into the target order's wait-send lines and are saved
                // only when that fails; stock is deducted with force either way.
                if (Instance.KIND_NORMAL.equals(instance
                        .getKind())) {
                    MergeResult merge = orderInternalService.mergeInstance(instance, instance.getNum(),
                            instance.getAccountNum(), instance.getStatus());
                    if (!merge.isSuccess()) {
                        baseDAO.save(instance);
                    }
                    // 修改商品库存
                    this.instanceChangeService.deductMenuBalance(instance.getMenuId(),
                            Instance.STATUS_WAIT_SEND, instance.getNum(),
                            instance.getAccountNum(), true);
                } else {
                    // Other kinds are saved directly. For suits, the source line's children are
                    // loaded by its original id, re-pointed to the target order and the newly
                    // saved parent, set to wait-send and saved. Stock is deducted as child
                    // quantity times the parent's accountNum, e.g. child num 2 under parent
                    // accountNum 3 deducts 6.
                    baseDAO.save(instance);
                    this.instanceChangeService.deductMenuBalance(instance.getMenuId(),
                            Instance.STATUS_WAIT_SEND, instance.getNum(),
                            instance.getAccountNum(), true);
                    //如果为套餐另外处理子菜
                    if (Instance.KIND_SUIT.equals(instance
                            .getKind())) {
                        QueryBuilder builder = queryBuilderFactory.createQueryBuilder(Instance.class);
                        builder.eq("PARENTID", sourceId);
                        List<Instance> childs = baseDAO.query(Instance.class, builder);

                        for (Instance s : childs) {
                            s.setOrderId(orderId);
                            s.setParentId(instance.getId());
                            // 状态为拟发送
                            s.setStatus(Instance.STATUS_WAIT_SEND);
                            //保存
                            baseDAO.save(s);
                            //修改商品库存
                            this.instanceChangeService.deductMenuBalance(
                                    s.getMenuId(),
                                    Instance.STATUS_WAIT_SEND,
                                    s.getNum() * instance.getAccountNum(),
                                    s.getAccountNum() * instance.getAccountNum(),
                                    true);
                        }
                    }
                }

            }

        }
    }

    @Override
    @Transactional(readOnly = false)
    public void editInstaceNumber(String instanceId, Double num, Double accountNum,
                                  final Integer lastVer, String operatorId) {
        // Cancelled or invalid lines are rejected, and unchanged quantities return without writes.
        // updateInstanceNumber handles stock and bills before the line is marked
        // isBuyNumberChanged and given the caller's lastVer.
        Instance instance = this.baseDAO.get(Instance.class, instanceId);
        if (Instance.STATUS_CANCEL.equals(instance.getStatus())) {
            throw new BizException("MULTI_000861");
        }
        if (Base.FALSE.equals(instance.getIsValid())) {
            throw new BizException("MULTI_000860");
        }
        if (instance.getAccountNum().equals(accountNum)
                && instance.getNum().equals(num)) {// 如果数量未改变,无需处理
            return;
        }
        Double oldNum = instance.getNum();
        Double oldAccountNum = instance.getAccountNum();
        this.updateInstanceNumber(instance, num, accountNum, operatorId);
        // 重新计算
        instance.setIsBuyNumberChanged(Base.TRUE);
        instance.setLastVer(lastVer);
        instance.updateFee();
        this.baseDAO.update(instance);
        // 日志参数
        String logParam = null;
        // The log tag is NUMBERCHANGED for two-unit lines and is replaced by ISPRINTED once the
        // TotalPay's printnum1 is above 0; otherwise it stays null.
        if (!StringUtil.isEmpty(instance.getAccountUnit())) {
            logParam = "NUMBERCHANGED";
        }

        Order order = this.baseDAO.get(Order.class, instance.getOrderId());
        // 其打印标识
        TotalPay tp = this.baseDAO.get(TotalPay.class, order.getTotalpayId());
        if (tp != null && NumberUtils.nullToZero(tp.getPrintnum1()) > 0) {
            logParam = "ISPRINTED";
        }
        // Only lines past wait-send are logged. Two-unit lines log num/accountNum pairs with
        // grouping and two decimals, e.g. 1234.5 and 2 become 1,234.50/2.00.
        if (!Instance.STATUS_WAIT_SEND.equals(instance.getStatus())) {
            // 已确认后,需要记录日志
            if (StringUtil.isEmpty(instance.getAccountUnit())) {
                this.logDAO.saveLog(OpInfo.ACTION_INSTANCE_EDIT_NUM, instanceId, FormatUtil.format(oldNum),
                        FormatUtil.format(num), logParam, null, operatorId);
            } else {
                // 添加两份数量的记录
                this.logDAO.saveLog(OpInfo.ACTION_INSTANCE_EDIT_NUM, instanceId,
                        String.format("%,.2f/%,.2f", oldNum, oldAccountNum),
                        String.format("%,.2f/%,.2f", num, accountNum),
                        logParam, null, operatorId);
            }

        }

    }

    @Override
    @Transactional(readOnly = false)
    public void updateInstanceNumber(final Instance instance, final Double num, final Double pay, String operatorId) {
        // Non-forced form of updateInstanceAmount: stock is deducted without forceUpdate.
        this.updateInstanceAmount(instance, num, pay, false, operatorId);
    }

    private void updateInstanceAmount(final Instance instance, final Double num, final Double amount,
                                      final boolean forceUpdate, final String op) {
        // diff is the change in accountNum and diffNum the change in num, both new minus old, and
        // they drive the stock and bill entries. E.g. accountNum going from 2 to 3 gives diff 1
        // and an add entry, while 3 to 2 gives diff -1 and a delete entry that receives the
        // negative amount unchanged.
        final Double oldFee = instance.getAccountNum();
        final Double oldNum = instance.getNum();
        final Double diff = amount - oldFee;
        final Double diffNum = num - oldNum;
        String currentSeatId = getSeatAreaId(this.baseDAO.get(Order.class, instance.getOrderId()));
        if (Instance.KIND_SUIT.equals(instance.getKind())
                || Instance.KIND_SELF_SUIT.equals(instance.getKind())) {// 套菜需要处理子菜
            // Suits spread the change to each child. Children in STATUS_NORMAL, or any child when
            // the parent's kind equals KIND_SELF, get bill entries scaled by their own quantities
            // (diff 1 with child num 2 gives 2). Each child's stock moves by diff times its
            // quantities under the child's own status.
            this.instanceChangeService.forEachChildInstance(instance.getId(), currentSeatId,
                    new InstanceCallback() {

                        @Override
                        public void handle(Instance childInstance, String seatId) {
                            Short status = childInstance.getStatus();
                            boolean saveBill = Instance.STATUS_NORMAL.equals(childInstance.getStatus()) ||
                                    // 还可能为自选套菜的子菜
                                    Instance.KIND_SELF.equals(instance.getKind());
                            // 只针对确认的菜处理流水记录
                            if (saveBill) {
                                //修改流水记录!
                                if (diff > 0) {
                                    instanceChangeService.addInstance(childInstance.getId(), seatId,
                                            InstanceBill.OPNUM_EDIT,
                                            NumberUtils.round(diff * childInstance.getNum()),
                                            NumberUtils.round(diff * childInstance.getAccountNum()),
                                            false, op);
                                } else if (diff != 0) {//diff==0就不添加了
                                    instanceChangeService.deleteInstance(childInstance.getId(), seatId,
                                            InstanceBill.OPNUM_EDIT,
                                            NumberUtils.round(diff * childInstance.getNum()),
                                            NumberUtils.round(diff * childInstance.getAccountNum()),
                                            false, op, null);
                                }
                            }

                            instanceChangeService.deductMenuBalance(childInstance.getMenuId(), status,
                                    diff * childInstance.getNum(), diff * childInstance.getAccountNum(), forceUpdate);

                        }
                    });
        }
        // The line's own quantities are set only after the child pass, and its stock then moves by
        // diffNum and diff under its current status.
        instance.setAccountNum(amount);
        instance.setNum(num);
        // 商品库存也需要变化
        this.instanceChangeService.deductMenuBalance(instance.getMenuId(), instance.getStatus(),
                diffNum, diff, forceUpdate);
        // 只在确认后的普通菜与自选菜才记录流水
        if (Instance.KIND_NORMAL.equals(instance.getKind())
                || Instance.KIND_SELF.equals(instance.getKind())) {
            // Top-level bill entries are written only for KIND_NORMAL and KIND_SELF lines already
            // in STATUS_NORMAL, and a diff of 0 writes nothing.
            if (Instance.STATUS_NORMAL.equals(instance.getStatus())) {
                if (diff > 0) {
                    instanceChangeService.addInstance(instance.getId(), currentSeatId,
                            InstanceBill.OPNUM_EDIT, diffNum, diff, false, op);
                } else if (diff != 0) {
                    instanceChangeService.deleteInstance(instance.getId(), currentSeatId,
                            InstanceBill.OPNUM_EDIT, diffNum, diff, false, op, null);
                }
            }

        }
    }

    @Override
    @Transactional(readOnly = false)
    public void waitInstances(String[] ids, Integer[] lastVers) {
        // Mirror of cancelWaitInstances: sets the wait flag on each valid, not yet waiting,
        // wait-send line and on its valid children, and skips the rest.
        if (ids == null || ids.length == 0) {
            return;
        }
        for (String id : ids) {
            Instance instance = baseDAO.get(Instance.class, id);
            if (Base.FALSE.equals(instance.getIsValid()) || Base.TRUE.equals(instance.getIsWait())
                    || !Instance.STATUS_WAIT_SEND.equals(instance.getStatus())) {
                continue;//已删除或已经是等待状态
            }
            orderInternalService.getOrder(instance.getOrderId()); //验证单状态
            Instance qe = new Instance();
            qe.setIsValid(Base.TRUE);
            qe.setParentId(instance.getId());
            List<Instance> instanceList = this.baseDAO.find(Instance.class, qe);
            for (Instance iTemp : instanceList) {
                iTemp.setIsWait(Base.TRUE);
                baseDAO.update(iTemp);
            }
            instance.setIsWait(Base.TRUE);
            baseDAO.update(instance);
        }
    }

    /**
     * 是否可赠菜
     *
     * @param instanceId
     * @return
     */
    @Override
    public boolean isCanGive(String instanceId) {
        // Returns true only when the instance's menu exists and its isGive is TRUE.
        Instance instance = StringUtil.isEmpty(instanceId) ? null : this.baseDAO.get(Instance.class, instanceId);
        // An empty instance id, a missing instance or a missing menu all lead to false.
        Menu menu = instance == null ? null : this.findMenu(instance.getMenuId());
        if (menu != null && menu.getIsGive().equals(Base.TRUE)) {
            return true;
        }
        return false;
    }

    /**
     * 查找到对应ID的菜谱
     *
     * @param id
     * @return
     */
    private Menu findMenu(String id) {
        // Returns null for an empty id or when no menu row exists.
        if (!StringUtil.isEmpty(id)) {
            Menu menu = this.baseDAO.get(Menu.class, id);
            if (menu != null) {
                return menu;
            }
        }
        return null;
    }

    @Override
    @Transactional(readOnly = false)
    public void updateGiveInstanceStatus(String instanceId, String operatorId) {
        // Toggles a give based on price. A positive price is zeroed together with the service fee
        // and member price. Otherwise the original price comes back, and the service fee mode,
        // service fee and member price are reloaded from the menu. A null id does nothing.
        if (instanceId != null) {
            Instance instance = this.baseDAO.get(Instance.class, instanceId);
            orderInternalService.getOrder(instance.getOrderId()); //验证单号
            if (instance.getPrice() > 0) {// 赠菜
                instance.setPrice(0.0);
                instance.setServiceFeeMode(Instance.SERVICEFEEMODE_NO);
                instance.setServiceFee(0d);
                instance.setMemberPrice(0.0);
            } else {// 恢复
                Menu menu = this.findMenu(instance.getMenuId());
                instance.setPrice(instance.getOriginalPrice());//原单价
                instance.setServiceFeeMode(menu.getServiceFeeMode());//原服务费方式
                instance.setServiceFee(menu.getServiceFee());//原服务费
                instance.setMemberPrice(menu.getMemberPrice());//原会员价
            }

            // Fees are recomputed after either branch so the stored fee matches the new prices.
            instance.updateFee();

            this.baseDAO.update(instance);
        }
    }

    public void confirmWaitingOrder(String waitingOrderCode, String operatorUserId) {
        // Invalid or already confirmed waiting orders are ignored. The platform entity is switched
        // to the waiting order's entity before any lookup, and the waiting order's seat code must
        // match an existing seat.
        WaitingOrder waitingOrder = baseDAO.get(WaitingOrder.class, waitingOrderCode);
        if (Base.FALSE.equals(waitingOrder.getIsValid())
                || WaitingOrder.STATUS_CONFIRMED.equals(waitingOrder.getStatus())) {
            return;
        }
        Platform.setEntityId(waitingOrder.getEntityId());
        QueryBuilder qBuilder = queryBuilderFactory.createQueryBuilder(Seat.class);
        qBuilder.eq("CODE", waitingOrder.getSeatCode());
        List<Seat> seatInfoList = baseDAO.query(Seat.class, qBuilder);
        if (seatInfoList == null || seatInfoList.isEmpty()) {
            throw new BizException("系统中到不到该座位，座位号为：" + waitingOrder.getSeatCode());
        }
        Seat si = seatInfoList.iterator().next();
        QueryBuilder waitingInstanceBuilder = queryBuilderFactory.createQueryBuilder(WaitingInstance.class);
        waitingInstanceBuilder.eq("ORDERID", waitingOrderCode);
        waitingInstanceBuilder.orderByAsc("CREATETIME");
        List<WaitingInstance> waitingInstanceList = baseDAO.query(WaitingInstance.class, waitingInstanceBuilder);
        // A waiting order with no lines returns here and stays unconfirmed.
        if (waitingInstanceList == null || waitingInstanceList.isEmpty()) {
            return;
        }
        // 查找桌位的当前单号
        String orderId = null;
        QueryBuilder builder = queryBuilderFactory.createQueryBuilder(Order.class);
        builder.eq("SEATID", si.getId());
        builder.eq("STATUS", Order.STATUS_COMMON);
        List<Order> orderInfoList = baseDAO.query(Order.class, builder);
        // 存在则查询
        if (orderInfoList != null && !orderInfoList.isEmpty()) {
            // The seat's first open order is the default target. If the same mobile already had a
            // confirmed waiting order on this seat code, the latest one's order is used instead,
            // as long as it is still among the seat's open orders.
            Order oi = orderInfoList.iterator().next();
            orderId = oi.getId();
            QueryBuilder wobuilder = queryBuilderFactory.createQueryBuilder(WaitingOrder.class);
            wobuilder.eq("SEATCODE", waitingOrder.getSeatCode());
            wobuilder.eq("STATUS", WaitingOrder.STATUS_CONFIRMED);
            wobuilder.eq("MOBILE", waitingOrder.getMobile());
            wobuilder.isNotNull("ORDERID");
            wobuilder.orderByDesc("OPTIME");
            List<WaitingOrder> woList = baseDAO.query(WaitingOrder.class, wobuilder);
            if (woList != null && !woList.isEmpty()) {
                String confirmedId = woList.iterator().next().getOrderId();
                for (Order order : orderInfoList) {
                    if (confirmedId.equals(order.getId())) {
                        orderId = confirmedId;
                    }
                }
            }
        }

        // 不存在则开单
        if (orderId == null) {
            // With no open order, a new one is opened through seatService.creatOrder as a single
            // book. It takes the waiting order's people count and memo, worker 0, and the current
            // menu time when there is one.
            Order order = new Order();
            // 创建时间
            order.setOpenTime(System.currentTimeMillis());
            // 单据是否已经打印过
            order.setIsPrint(Base.TRUE);
            // 默认显示
            order.setIsHide(Base.FALSE);
            // 紧急
            order.setIsWait(Base.FALSE);
            // 开单用户
            order.setOpUserId(operatorUserId);
            // 服务人员
            order.setWorkerId("0");
            // 设置客户端输入的人数
            order.setPeopleCount(waitingOrder.getPeopleCount());
            order.setMemo(waitingOrder.getMemo());
            MenuTime mt = bookService.getCurrentMenuTime();

            if (mt != null) {
                order.setMenuTimeId(mt.getId());
            }

            // 订单类型:常规单
            order.setOrderKind(Order.KIND_BOOK);
            order.setSeatId(si.getId());
            Order orderTemp = seatService.creatOrder(order, operatorUserId, Book.TYPE_SINGLE);
            orderId = orderTemp.getId();
        }
        List<String> iIdList = new ArrayList<String>();
        for (WaitingInstance instance : waitingInstanceList) {
            // Lines whose menu no longer exists are skipped. Menus with isInclude TRUE are added
            // as suits through suitMenuService with the waiting line's num. The rest are built
            // from the waiting line's own prices and choices and go through addInstance, which may
            // merge them.
            Menu menu = baseDAO.get(Menu.class, instance.getMenuId());
            if (menu == null) {
                continue;
            }
            Instance ins = new Instance();
            ins.setOrderId(orderId);
            ins.initDefault();
            // 是否为套菜
            if (Base.TRUE.equals(menu.getIsInclude())) {
                // 创建套菜类订单
                Instance result = suitMenuService.addSuit(orderId, instance.getMenuId(),
                        instance.getNum(), null, false, false, "0", operatorUserId);
                iIdList.add(result.getId());
                continue;
            } else {
                ins.setOrderId(orderId);
                ins.setWorkerId("0");
                ins.setOpUserId(operatorUserId);
                ins.setIsWait(Base.FALSE);
                ins.setCreateTime(System.currentTimeMillis());
                ins.setName(menu.getName());
                ins.setMenuId(instance.getMenuId());
                ins.setMakeId(instance.getMakeId());
                ins.setMakeName(instance.getMakeName());
                ins.setMakePrice(instance.getMakePrice());
                //做法计价模式
                ins.setMakePriceMode(instance.getMakePriceMode());
                ins.setSpecDetailName(instance.getSpecDetailName());
                ins.setSpecDetailId(instance.getSpecDetailId());
                // 设置规格计价模式
                ins.setSpecPriceMode(instance.getSpecPriceMode());

                ins.setSpecDetailPrice(instance.getSpecDetailPrice());
                ins.setNum(instance.getNum());
                ins.setAccountNum(instance.getAccountNum());
                // 单位关联为菜谱单位
                ins.setUnit(menu.getBuyAccount());
                // 针对双单位情况修改
                if (Base.TRUE.equals(menu.getIsTwoAccount())) {
                    // Units come from the menu, not the waiting line: buyAccount becomes the unit,
                    // and account becomes the account unit only for two-unit menus.
                    ins.setAccountUnit(menu.getAccount());
                }
                ins.setMemo(instance.getMemo());
                ins.setPrice(instance.getPrice());
                ins.setFee(instance.getFee());
                ins.setIsRatio(instance.getIsRatio());
                ins.setIsValid(instance.getIsValid());
                iIdList.add(addInstance(ins, false, operatorUserId));

            }
        }
        // All new or merged line ids are confirmed together, and then the waiting order records
        // the order id and is marked confirmed.
        confirmInstances(iIdList.toArray(new String[iIdList.size()]),
                null, operatorUserId);

        waitingOrder.setOrderId(orderId);
        waitingOrder.setStatus(WaitingOrder.STATUS_CONFIRMED);
        baseDAO.update(waitingOrder);
    }
}
