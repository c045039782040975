/*
 * Seat and order operations for the restaurant back end: opening orders (normal, offline and
 * queued), cancelling them, moving an order to another seat, merging orders, moving dish instances
 * between orders, urging the kitchen, and keeping one SeatStatus row per seat in step with the
 * orders on it. cancelOrder, changeOrder, creatOrder, mergeOrder and updateOrder all call
 * processSeatStatus for the seats they touch. processSeatStatus recounts the seat's orders through
 * orderDAO and derives the status from an action code: SHORT_ONE opens, SHORT_TWO clears,
 * SHORT_THREE closes. Changes the kitchen must see are saved as PrintBill rows and passed to
 * instanceChangeService. Cancellation, seat changes, order creation, merges and instance transfers
 * end with an operation log through logDAO. The class-level transaction is read-only, so every
 * public writing method overrides it with readOnly=false.
 */
package com.elnolin.eatery.server.impl;

import com.elnolin.bo.Base;
import com.elnolin.core.multi.IMapService;
import com.elnolin.eatery.Platform;
import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.exception.BizValidateException;
import com.elnolin.eatery.menu.bo.Menu;
import com.elnolin.eatery.offline.bo.OfflineOrder;
import com.elnolin.eatery.pay.bo.Pay;
import com.elnolin.eatery.reserve.bo.Reserve;
import com.elnolin.eatery.reserve.bo.ReserveInstance;
import com.elnolin.eatery.reserve.bo.ReserveOrder;
import com.elnolin.eatery.server.IAreaService;
import com.elnolin.eatery.server.IConfigService;
import com.elnolin.eatery.server.IKitchenService;
import com.elnolin.eatery.server.IOrderService;
import com.elnolin.eatery.server.IQueryBuilderFactory;
import com.elnolin.eatery.server.ISeatService;
import com.elnolin.eatery.server.dao.IAreaDAO;
import com.elnolin.eatery.server.dao.IBaseDAO;
import com.elnolin.eatery.server.dao.ILogDAO;
import com.elnolin.eatery.server.dao.IOrderDAO;
import com.elnolin.eatery.server.dao.ISeatDAO;
import com.elnolin.eatery.server.dao.ISystemDAO;
import com.elnolin.eatery.server.internal.IAccountInternalService;
import com.elnolin.eatery.server.internal.IInstanceChangeService;
import com.elnolin.eatery.server.internal.IInstanceService;
import com.elnolin.eatery.server.internal.IOrderCodeGeneratorService;
import com.elnolin.eatery.server.internal.IOrderInternalService;
import com.elnolin.eatery.server.vo.OrderStatVO;
import com.elnolin.eatery.system.bo.ConfigItem;
import com.elnolin.eatery.system.bo.OpInfo;
import com.elnolin.eatery.utils.NumberUtils;
import com.elnolin.eatery.utils.ShortUtils;
import com.elnolin.eatery.utils.SleepUtils;
import com.elnolin.eatery.utils.StringUtil;
import com.elnolin.eatery.view.internal.bo.SourceEntity;
import com.elnolin.eatery.work.bo.FeePlan;
import com.elnolin.eatery.work.bo.GuestQueue;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.InstanceBill;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.PrintBill;
import com.elnolin.eatery.work.bo.Seat;
import com.elnolin.eatery.work.bo.SeatStatus;
import com.elnolin.eatery.work.bo.TotalPay;
import com.elnolin.kitchen.bo.InstanceGetBill;
import com.elnolin.protocol.bo.WaitSendRecord;
import com.elnolin.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MultiHashMap;
import org.apache.commons.collections.MultiMap;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * 桌位服务
 * <br/>
 * 负责订单合并，转台，转菜，换单，等
 */
@SuppressWarnings("unused")
@Service
@Configurable(dependencyCheck = true)
@Transactional(readOnly = true)
public class SeatServiceImpl implements ISeatService {

    /**
     * Used by the anonymous error handlers passed to processSuitChildren and by the clone failure
     * in splitInstance.
     */
    static final Logger logger = LoggerFactory.getLogger(SeatServiceImpl.class);
    /**
     * 基本DAO
     */
    IBaseDAO baseDAO;
    /**
     * 桌位DAO
     */
    private ISeatDAO seatDAO;
    /**
     * 结账子系统
     */
    private IAccountInternalService accountInternalService;
    /**
     * 订单DAO
     */
    private IOrderDAO orderDAO;
    /**
     * 实例变化服务
     */
    IInstanceChangeService instanceChangeService;

    /**
     * SystemDAO
     */
    private ISystemDAO systemDAO;

    /**
     * 订单编码生成服务
     */
    private IOrderCodeGeneratorService orderCodeGeneratorService;
    /**
     * 配置服务
     */
    private IConfigService configService;
    /**
     * 区域服务
     */
    private IAreaService areaService;
    /**
     * 订单内部系统
     */
    private IOrderInternalService orderInternalService;
    /**
     * 日志DAO
     */
    private ILogDAO logDAO;
    /**
     * 实例服务系统
     */
    private IInstanceService instanceService;

    /**
     * 业务区域DAO
     */
    @Autowired(required = true)
    private IAreaDAO areaDAO;
    /**
     * 查询构建器工厂
     */
    @Autowired(required = true)
    private IQueryBuilderFactory queryBuilderFactory;
    /**
     * 厨房子系统
     */
    @Autowired(required = true)
    private IKitchenService kitchenService;

    /**
     * 多语言映射服务
     */
    @Autowired(required = true)
    private IMapService mapService;
    /**
     * 订单服务
     */
    @Autowired(required = true)
    private IOrderService orderService;

    /**
     * 结账子系统
     */
    @Autowired(required = true)
    public void setAccountInternalService(IAccountInternalService accountInternalService) {
        // Setter injection for the collaborators declared without annotations; every @Autowired
        // here and on the fields is required, so the bean cannot start without all of them.
        this.accountInternalService = accountInternalService;
    }
    /**
     * 设置日志DAO
     */
    @Autowired(required = true)
    public void setLogDAO(ILogDAO logDAO) {
        this.logDAO = logDAO;
    }

    /**
     * @param orderInternalService the orderInternalService to set
     */
    @Autowired(required = true)
    public void setOrderInternalService(IOrderInternalService orderInternalService) {
        this.orderInternalService = orderInternalService;
    }

    /**
     * @param areaService the areaService to set
     */
    @Autowired(required = true)
    public void setAreaService(IAreaService areaService) {
        this.areaService = areaService;
    }
    /**
     * @param instanceService the instanceService to set
     */
    @Autowired(required = true)
    public void setInstanceService(IInstanceService instanceService) {
        this.instanceService = instanceService;
    }
    /**
     * @param configService the configService to set
     */
    @Autowired(required = true)
    public void setConfigService(IConfigService configService) {
        this.configService = configService;
    }

    /**
     * @param systemDAO the systemDAO to set
     */
    @Autowired(required = true)
    public void setSystemDAO(ISystemDAO systemDAO) {
        this.systemDAO = systemDAO;
    }

    /**
     * @param orderCodeGeneratorService the orderCodeGeneratorService to set
     */
    @Autowired(required = true)
    public void setOrderCodeGeneratorService(IOrderCodeGeneratorService orderCodeGeneratorService) {
        this.orderCodeGeneratorService = orderCodeGeneratorService;
    }

    /**
     * @param instanceChangeService the instanceChangeService to set
     */
    @Autowired
    public void setInstanceChangeService(IInstanceChangeService instanceChangeService) {
        this.instanceChangeService = instanceChangeService;
    }
    /**
     * @param orderDAO the orderDAO to set
     */
    @Autowired
    public void setOrderDAO(IOrderDAO orderDAO) {
        this.orderDAO = orderDAO;
    }
    /**
     * @param baseDAO the baseDAO to set
     */
    @Autowired
    public void setBaseDAO(IBaseDAO baseDAO) {
        this.baseDAO = baseDAO;
    }
    /**
     * @param seatDAO the seatDAO to set
     */
    @Autowired
    public void setSeatDAO(ISeatDAO seatDAO) {
        this.seatDAO = seatDAO;
    }

    /**
     * Cancels an open order. An unknown id returns silently, and any status other than
     * STATUS_COMMON is rejected. Otherwise the order is released through orderInternalService,
     * marked cancelled and invalid with the caller's lastVer, and its seat is recomputed as a
     * close. An order opened from a reservation then rolls the reservation back and drops its
     * KINDPAYID "1" payments. Each top-level instance not yet cancelled is settled with
     * instanceChangeService. The method is synchronized, so two cancellations on this bean never
     * interleave.
     */
    @Override
    @Transactional(readOnly = false)
    public synchronized void cancelOrder(String orderId, Integer lastVer, String reason, String operatorId) {
        Order order = baseDAO.get(Order.class, orderId);
        if (order == null) {
            return;
        }
        if (!Order.STATUS_COMMON.equals(order.getStatus())) {
            throw new BizValidateException("MULTI_000849");// 只能取消普通单!
        }

        orderInternalService.releaseOrder(orderId);

        order.setStatus(Order.STATUS_CANCEL);
        order.setIsValid(Base.FALSE);
        // The version written back is the caller's, not the one on the freshly loaded row.
        order.setLastVer(lastVer);
        order.setEndTime(System.currentTimeMillis());
        order.setOpUserId(operatorId);
        baseDAO.update(order);

        // SHORT_THREE is the close action. With no orders counted on the seat, the status becomes
        // STATUS_EMPTY or STATUS_USED depending on IS_CLEAN_SEAT. With orders still counted, it
        // becomes STATUS_USED.
        processSeatStatus(order.getSeatId(), SHORT_THREE);

        // 判断是否为预订单
        if (!StringUtil.isEmpty(order.getReserveId())) {
            // The order's reserve id is the key of a ReserveOrder, whose own getReserveId() leads
            // on to the Reserve; creatOrder walks the same two-level chain.
            ReserveOrder reserveOrder = baseDAO.get(ReserveOrder.class, order.getReserveId());

            // 触发取消预订到店其它关联订单。本单取消
            QueryBuilder queryBuilder = queryBuilderFactory.createQueryBuilder(ReserveOrder.class);
            // Finds other ReserveOrder rows of the same reservation that are still STATUS_COMEON,
            // excluding this one. Only when none remain does a STATUS_REACH Reserve fall back to
            // STATUS_VALID, so a reservation spread over several orders stays arrived while any of
            // them is open.
            queryBuilder.eq("RESERVEID", reserveOrder.getReserveId());
            queryBuilder.eq("STATUS", ReserveOrder.STATUS_COMEON);
            queryBuilder.ne("ID", reserveOrder.getId());
            List reserveOrderList = baseDAO.query(ReserveOrder.class, queryBuilder);

            if (reserveOrderList == null || reserveOrderList.size() == 0) {
                Reserve rs = baseDAO.get(Reserve.class, reserveOrder.getReserveId());
                if (rs != null && Reserve.STATUS_REACH.equals(rs.getStatus())) {
                    rs.setStatus(Reserve.STATUS_VALID);
                    // The reservation status is mirrored onto the ReserveOrder, which is saved
                    // below together with its reset to STATUS_INIT.
                    reserveOrder.setReserveStatus(Reserve.STATUS_VALID);
                    baseDAO.update(rs);
                }
            }

            // 更新为初始化状态
            reserveOrder.setStatus(ReserveOrder.STATUS_INIT);
            baseDAO.update(reserveOrder);

            // 删除订金支付
            queryBuilder = queryBuilderFactory.createQueryBuilder(Pay.class);
            // Payments are matched by this order's TotalPay and a KINDPAYID of "1", and each one
            // is deleted with its own lastVer.
            queryBuilder.eq("TOTALPAYID", order.getTotalpayId());
            queryBuilder.eq("KINDPAYID", "1");
            List payList = baseDAO.query(Pay.class, queryBuilder);
            if (payList != null && payList.size() > 0) {
                for (Object obj : payList) {
                    baseDAO.delete(Pay.class, ((Pay) obj).getId(), ((Pay) obj).getLastVer());
                }
            }
        }

        // Instances are loaded only after the order and reservation updates. areaId is passed to
        // deleteInstance and processSuitChildren, and stays null when the order has no seat or the
        // seat row cannot be found.
        List instances = orderDAO.getInstancesByOrderId(orderId);
        String areaId = null;
        Seat seat = null;
        if (order.getSeatId() != null) {
            seat = baseDAO.get(Seat.class, order.getSeatId());
            if (seat != null) {
                areaId = seat.getAreaId();
            }
        }
        if (instances != null && !instances.isEmpty()) {
            for (Object object : instances) {
                Instance ins = (Instance) object;
                // Cancelled instances and suit children are skipped; children are reached through
                // their parent by changeChildInstances and processSuitChildren.
                if (Instance.STATUS_CANCEL.equals(ins.getStatus())) {
                    continue;
                }
                if (!StringUtil.isEmpty(ins.getParentId())) {
                    continue;
                }
                // 修改实例状态并记帐
                if (Instance.KIND_SUIT.equals(ins.getKind())) {
                    instanceChangeService.changeChildInstances(ins.getId(), ins.getStatus(), Double.valueOf(0), ins.getAccountNum(), ins.getMenuId(),
                            false);
                } else {
                    instanceChangeService.deductMenuBalance(ins.getMenuId(), ins.getStatus(), Double.valueOf(-ins.getNum()),
                            Double.valueOf(-ins.getAccountNum()), false);
                }
                // An instance still waiting to send is only flagged invalid and keeps its status.
                // Every other instance ends as STATUS_CANCEL with the reason as its memo.
                if (Instance.STATUS_WAIT_SEND.equals(ins.getStatus())) {
                    ins.setIsValid(Base.FALSE);
                    baseDAO.update(ins);
                } else {
                    // Only STATUS_NORMAL instances are deleted through instanceChangeService, with
                    // OPNUM_DELETE and their full num and accountNum; for suits the children are
                    // then processed, and the handler logs any error and returns true.
                    if (Instance.STATUS_NORMAL.equals(ins.getStatus())) {
                        instanceChangeService.deleteInstance(ins.getId(), areaId, InstanceBill.OPNUM_DELETE, ins.getNum(),
                                ins.getAccountNum(), true, operatorId, reason);
                        // Copied into an effectively final local so that the anonymous handler
                        // below can include it in its log message.
                        Double accountNum = ins.getAccountNum();
                        if (ins.isSuit()) {
                            instanceChangeService.processSuitChildren(ins.getId(), areaId, new ThrowableHandler() {

                                @Override
                                public boolean handleException(Exception e) {
                                    logger.error("cancelOrder - 取消整套子实例出错 - accountNum=" + accountNum + ", operatorId=" + operatorId, e);
                                    return true;
                                }
                            });
                        }
                    }
                    ins.setStatus(Instance.STATUS_CANCEL);
                    ins.setMemo(reason);
                    baseDAO.update(ins);
                }
            }
        }

        logDAO.saveLog(OpInfo.ACTION_ORDER_CANCEL, orderId, null, null, reason, null, operatorId);
    }

    /**
     * Moves an order to another seat. An unknown order returns silently, and the target seat is
     * checked before anything is written. The order then gets the new seat and the caller's
     * lastVer, the old seat is closed and the new one opened, and the kitchen is told about the
     * change.
     */
    @Override
    @Transactional(readOnly = false)
    public void changeOrder(String orderId, Integer lastVer, String newSeatId, String operatorId) {
        Order order = baseDAO.get(Order.class, orderId);
        if (order == null) {
            return;
        }

        // Runs before any write, so a refused target leaves the order and both seat statuses
        // untouched; the error code is MULTI_000851.
        validateSeatAvailable(newSeatId, "MULTI_000851");// 目标台不可用!

        String oldSeatId = order.getSeatId();

        order.setLastVer(lastVer);
        order.setSeatId(newSeatId);

        baseDAO.update(order);

        // The old seat is closed before the new one is opened. Both calls recount orders from the
        // database after the update above, so they see the order on its new seat.
        processSeatStatus(oldSeatId, SHORT_THREE);

        processSeatStatus(newSeatId, SHORT_ONE);

        List instances = orderDAO.getInstancesByOrderId(orderId);

        // One ORDER_CHANGE_SEAT print bill covers the whole order: the loop stops at the first
        // STATUS_NORMAL instance, and no bill is written when no instance is normal.
        for (Object object : instances) {
            Instance ins = (Instance) object;

            // 更新厨房单据桌号
            if (Instance.STATUS_NORMAL.equals(ins.getStatus())) {
                PrintBill printBill = new PrintBill();
                printBill.initDefault();
                printBill.setAction(PrintBill.ORDER_CHANGE_SEAT);
                printBill.setOrderId(order.getId());
                printBill.setOldSeatId(oldSeatId);
                printBill.setSeatId(newSeatId);
                baseDAO.save(printBill);
                instanceChangeService.saveMsgBill(printBill);

                break;
            }
        }

        // Kitchen get-bill rows are moved to the new seat whether or not a print bill was written.
        kitchenService.changeInstanceGetBillSeat(orderId, newSeatId);

        logDAO.saveLog(OpInfo.ACTION_ORDER_CHANGESEAT, orderId, oldSeatId, newSeatId, null, null, operatorId);
    }

    /**
     * 有效性检查
     */
    private void validateSeatAvailable(String seatId, String errorCode) {
        // With MULTIORDER on, a seat may hold several orders and no check is made. Otherwise any
        // STATUS_COMMON order on the seat rejects it with the caller's error code, e.g. one open
        // order gives a count of 1 and throws.
        if (!configService.getConfigBoolean("MULTIORDER")) {
            // 检查目标台上是否有订单!
            QueryBuilder queryBuilder = queryBuilderFactory.createQueryBuilder(Order.class);
            queryBuilder.eq("STATUS", Order.STATUS_COMMON);
            queryBuilder.eq("SEATID", seatId);
            if (baseDAO.count(Order.class, queryBuilder) > 0) {
                throw new BizValidateException(errorCode);// 目标台不可用!
            }
        }
    }

    /**
     * Creates the order through creatOrder, so all of its checks, the seat update and the log
     * apply. It then records which offline device and local order id map to the new server order
     * id. The offline id doubles as the flow number, and the flow date is the server's current
     * time.
     */
    @Override
    @Transactional(readOnly = false)
    public Order createOfflineOrder(Order order, String operatorId, Short kind, String offlineDeviceId, String offlineOrderId) {
        Order ret = creatOrder(order, operatorId, kind);

        OfflineOrder offlineOrder = new OfflineOrder();
        offlineOrder.setOfflineDeviceId(offlineDeviceId);
        offlineOrder.setOrderId(ret.getId());
        offlineOrder.setOfflineOrderId(offlineOrderId);

        offlineOrder.setFlowDate(new Date());
        offlineOrder.setFlowNo(offlineOrderId);

        baseDAO.save(offlineOrder);
        return ret;
    }

    /**
     * Opens a new order: checks the input, stamps open time and worker, picks the fee plan from
     * the seat's area, and creates a fresh TotalPay for billing. It then assigns the business date
     * and outer code and saves. If the order comes from a reservation, the reservation is marked
     * arrived and its reserved dishes are copied as waiting instances. The method ends by opening
     * the seat and logging, and it is synchronized on this bean.
     */
    @Override
    @Transactional(readOnly = false)
    public synchronized Order creatOrder(Order order, String operatorId, Short kind) {
        // Pauses 100 ms before any work; because the method is synchronized, each creation holds
        // the lock for at least this long.
        SleepUtils.sleep(100);

        // Only unsaved orders are accepted; any id already set is refused with MULTI_000852.
        if (!StringUtil.isEmpty(order.getId())) {
            throw new BizException("MULTI_000852");
        }

        // Under the BOOK_TYPE_MULTI kind the order must carry a book id, otherwise MULTI_000842 is
        // thrown.
        if (kind.equals(ConfigItem.BOOK_TYPE_MULTI)) {
            if (StringUtil.isEmpty(order.getBookId())) {
                throw new BizException("MULTI_000842");
            }
        }

        // Spring's Assert throws IllegalArgumentException with this message code when operatorId
        // is null or empty; this check runs after the id and book checks.
        Assert.hasLength(operatorId, "MULTI_000638");// 操作用户标识不能为空!

        // 设置工号ID
        if (StringUtil.isEmpty(order.getWorkerId())) {
            order.setWorkerId(operatorId);
        }

        order.setOpenTime(System.currentTimeMillis());

        // The seat is checked only when one is given. A seatless order skips the check and later
        // uses areaId "-1" for the fee plan lookup.
        if (!StringUtil.isEmpty(order.getSeatId())) {
            validateSeatAvailable(order.getSeatId(), "MULTI_000689");// 桌位不可用!
        }

        order.setEndTime(null);

        order.setStatus(Order.STATUS_COMMON);

        Order o = order;
        // 设置费率
        String areaId = "-1";
        Seat seat = null;
        if (!StringUtil.isEmpty(o.getSeatId())) {
            seat = baseDAO.get(Seat.class, o.getSeatId());
            if (seat != null) {
                areaId = seat.getAreaId();
            }
        }

        FeePlan feePlan = areaService.getCurrentFeePlan(areaId);
        // A null plan also clears any fee plan id the caller sent.
        if (feePlan != null) {
            o.setFeePlanId(feePlan.getId());
        } else {
            o.setFeePlanId(null);
        }

        order.setIsHide(Base.FALSE);
        // A null isWait becomes false and a null isPrint becomes true; explicit values are kept.
        order.setIsWait(ShortUtils.nullToFalse(order.getIsWait()));
        order.setIsPrint(ShortUtils.nullToTrue(order.getIsPrint()));

        // 默认的结账订单
        TotalPay totalpay = new TotalPay();
        // Every new order gets its own TotalPay. It is saved first so that its generated id can be
        // stored on the order. The two ratio flags come from MINCONSUMEMODE and
        // IS_SERVICEFEE_DISCOUNT and default to Base.FALSE.
        totalpay.initDefault();
        totalpay.setIsMinConsumeRatio(systemDAO.getConfigShortValue("MINCONSUMEMODE", Base.FALSE));
        totalpay.setIsServiceFeeRatio(systemDAO.getConfigShortValue("IS_SERVICEFEE_DISCOUNT", Base.FALSE));

        totalpay.setOperator(operatorId);
        totalpay.setOpUserId(operatorId);

        baseDAO.save(totalpay);

        // 设置系统当前营业日期
        Date boxDate = systemDAO.getCurrentBizDate();

        // The business date, not the wall clock, sets currDate and seeds the outer code sequence.
        order.setCurrDate(boxDate);
        // 设置流水号
        order.setCode(orderCodeGeneratorService.nextOuterCode(boxDate));
        // 设置结账账目
        order.setTotalpayId(totalpay.getId());

        // Orders with a reserve id are KIND_BOOK, and all others are KIND_NORMAL.
        if (!StringUtil.isEmpty(order.getReserveId())) {
            order.setOrderKind(Order.KIND_BOOK);
        } else {
            order.setOrderKind(Order.KIND_NORMAL);
        }

        // Saved before the reservation branch so that the generated order id exists for the copied
        // instances.
        baseDAO.save(order);

        // 判断是从预订到店的
        if (!StringUtil.isEmpty(order.getReserveId())) {
            // A reservation order can be opened only once: if it is already STATUS_COMEON,
            // creation fails with MULTI_000832 after the order and TotalPay were saved in this
            // transaction.
            ReserveOrder reserveOrder = baseDAO.get(ReserveOrder.class, order.getReserveId());
            // 触发预订到店。本单到店
            if (ReserveOrder.STATUS_COMEON.equals(reserveOrder.getStatus())) {
                throw new BizException("MULTI_000832");
            }
            reserveOrder.setStatus(ReserveOrder.STATUS_COMEON);
            // 同时顾客的状态也是已到店
            reserveOrder.setReserveStatus(Reserve.STATUS_REACH);
            baseDAO.update(reserveOrder);

            // 如果不是顾客状态已到店，改为已到店
            Reserve r = baseDAO.get(Reserve.class, reserveOrder.getReserveId());
            if (r != null && !Reserve.STATUS_REACH.equals(r.getStatus())) {
                r.setStatus(Reserve.STATUS_REACH);
                baseDAO.update(r);
            }
            // 直接把预订单的实例转到点单上面，包括整套中的实例。
            QueryBuilder qb = queryBuilderFactory.createQueryBuilder(ReserveInstance.class);
            // Two criteria groups are built: reserve instances of this reservation with no
            // ORDERID, and, through newCriteria, valid ones already tied to this ReserveOrder's
            // id.
            qb.eq("RESERVEID", reserveOrder.getReserveId());

            qb.isNull("ORDERID");

            qb.newCriteria().eq("RESERVEID", reserveOrder.getReserveId()).eq("ISVALID", Base.TRUE).eq("ORDERID", reserveOrder.getId());
            List reserveInstances = baseDAO.query(ReserveInstance.class, qb);

            if (reserveInstances != null && !reserveInstances.isEmpty()) {
                for (Object obj : reserveInstances) {
                    // Each reserved dish becomes a new Instance on this order. Empty make, spec
                    // and taste strings become null, and a null spec price becomes zero.
                    // originalPrice starts equal to the reserved price, and the worker is the
                    // order's worker.
                    Instance ins = new Instance();
                    ins.initDefault();
                    ins.setOrderId(order.getId());
                    ins.setAccountNum(((ReserveInstance) obj).getAccountNum());
                    ins.setAccountUnit(((ReserveInstance) obj).getAccountUnit());
                    ins.setBookMenuId(((ReserveInstance) obj).getBookMenuId());
                    ins.setChildId(((ReserveInstance) obj).getChildId());
                    ins.setFee(((ReserveInstance) obj).getFee());
                    ins.setIsRatio(((ReserveInstance) obj).getIsRatio());
                    ins.setKind(((ReserveInstance) obj).getKind());
                    ins.setKindBookMenuId(((ReserveInstance) obj).getKindBookMenuId());
                    ins.setKindMenuId(((ReserveInstance) obj).getKindMenuId());
                    ins.setMakeId(StringUtil.emptyToNull(((ReserveInstance) obj).getMakeId()));
                    ins.setMakeName(StringUtil.emptyToNull(((ReserveInstance) obj).getMakeName()));
                    ins.setMakePrice(((ReserveInstance) obj).getMakePrice());
                    ins.setMakePriceMode(((ReserveInstance) obj).getMakePriceMode());
                    ins.setMemo(((ReserveInstance) obj).getMemo());
                    ins.setMenuId(((ReserveInstance) obj).getMenuId());
                    ins.setName(((ReserveInstance) obj).getName());
                    ins.setNum(((ReserveInstance) obj).getNum());
                    ins.setParentId(((ReserveInstance) obj).getParentId());
                    ins.setPrice(((ReserveInstance) obj).getPrice());
                    ins.setPriceMode(((ReserveInstance) obj).getPriceMode());
                    ins.setSpecDetailId(StringUtil.emptyToNull(((ReserveInstance) obj).getSpecDetailId()));
                    ins.setSpecDetailName(StringUtil.emptyToNull(((ReserveInstance) obj).getSpecDetailName()));
                    ins.setSpecDetailPrice(NumberUtils.nullToZero(((ReserveInstance) obj).getSpecDetailPrice()));
                    ins.setSpecPriceMode(((ReserveInstance) obj).getSpecPriceMode());
                    ins.setTaste(StringUtil.emptyToNull(((ReserveInstance) obj).getTaste()));
                    ins.setUnit(((ReserveInstance) obj).getUnit());
                    ins.setOriginalPrice(ins.getPrice());
                    ins.setWorkerId(order.getWorkerId());

                    // Each copied dish looks up its Menu for member price and service fee; a null
                    // service fee becomes zero, and a null mode becomes SERVICEFEEMODE_NO.
                    Menu menu = baseDAO.get(Menu.class, ins.getMenuId());
                    // 特殊处理，会员价若不存在，取菜品原价
                    if (menu.getMemberPrice() == null) {
                        ins.setMemberPrice(menu.getPrice());
                    } else {
                        ins.setMemberPrice(menu.getMemberPrice());
                    }
                    ins.setServiceFee(NumberUtils.nullToZero(menu.getServiceFee()));
                    ins.setServiceFeeMode(menu.getServiceFeeMode() == null ? Menu.SERVICEFEEMODE_NO : menu.getServiceFeeMode());
                    // Copies start as STATUS_WAIT_SEND, and prepareInstance runs before each save.
                    ins.setStatus(Instance.STATUS_WAIT_SEND);
                    instanceService.prepareInstance(ins);

                    baseDAO.save(ins);

                }
            }
            // Payment totals are refreshed once, after all copies are saved, and only for orders
            // opened from a reservation.
            accountInternalService.refreshPay(order.getTotalpayId());
        }

        // 更新餐位状态
        processSeatStatus(order.getSeatId(), SHORT_ONE);
        // 记录操作日志
        logDAO.saveLog(OpInfo.ACTION_CREATE_ORDER, order.getId(), null, null, null, null, operatorId);
        return order;
    }

    /**
     * Recomputes one seat's SeatStatus from the orders currently on it. It stores the order count
     * and the summed people count, resets the print count to 0, and takes the status from
     * resolveSeatStatus. A missing row is created with the seat id as its key. Empty seat ids are
     * ignored, so callers may pass an order's seat without checking it first.
     */
    @Override
    @Transactional(readOnly = false)
    public void processSeatStatus(String seatId, Short action) {
        if (StringUtil.isEmpty(seatId)) {
            return;
        }
        SeatStatus seatStatus = baseDAO.get(SeatStatus.class, seatId);

        // Order count and people sum, e.g. two orders with 4 and null people give orderNum 2 and
        // peopleCount 4.
        Order[] orders = getSeatOrders(seatId);
        int peopleNum = 0;
        if (orders != null && orders.length > 0) {
            for (int i = 0; i < orders.length; i++) {
                peopleNum += toIntOrZero(orders[i].getPeopleCount());
            }
        }

        if (seatStatus == null) {
            seatStatus = new SeatStatus();
            seatStatus.setId(seatId);

            // A new row passes null as the order count, so SHORT_TWO and SHORT_THREE resolve as if
            // the seat had no orders.
            seatStatus.setStatus(resolveSeatStatus(action, null));
            seatStatus.setPeopleCount(peopleNum);
            seatStatus.setPrintCount(0);
            seatStatus.setOrderNum(orders == null ? 0 : orders.length);

            baseDAO.saveWithId(seatStatus);
        } else {
            // The order count is stored first because resolveSeatStatus reads it back from the
            // row.
            seatStatus.setOrderNum(orders == null ? 0 : orders.length);
            seatStatus.setStatus(resolveSeatStatus(action, seatStatus.getOrderNum()));
            seatStatus.setPeopleCount(peopleNum);
            seatStatus.setPrintCount(0);

            baseDAO.update(seatStatus);
        }
    }

    /**
     * 根据餐台动作和已下单数, 得到餐台新状态.
     * @param action 餐台动作
     * @param orderNum 已下单数
     * @return 新状态
     */
    private Short resolveSeatStatus(Short action, Integer orderNum) {
        // SHORT_ONE always opens. SHORT_TWO with no orders empties. SHORT_THREE with no orders
        // empties only when IS_CLEAN_SEAT is on, and SHORT_THREE with orders gives STATUS_USED. A
        // null orderNum counts as zero.
        if (action.equals(SHORT_ONE)) {
            // 为开台
            return SeatStatus.STATUS_OPEN;
        } else if (action.equals(SHORT_TWO) && (orderNum == null || orderNum.intValue() == 0)) {
            // 为清台且无已下单
            return SeatStatus.STATUS_EMPTY;
        } else if (action.equals(SHORT_THREE) && (orderNum == null || orderNum.intValue() == 0)) {
            // 为关台且当前已下单为0
            if (configService.getConfigBoolean("IS_CLEAN_SEAT")) {
                // 如果开启了清台，则设为空闲， 否则为已用完
                return SeatStatus.STATUS_EMPTY;
            }

            // A closed seat stays STATUS_USED until cleanSeat or initSeatStatus resets it.
            return SeatStatus.STATUS_USED;
        } else if (action.equals(SHORT_THREE) && orderNum != null && orderNum.intValue() > 0) {
            // 关台时, 下单数>0
            return SeatStatus.STATUS_USED;
        } else {
            // The fallback, also reached by SHORT_TWO while orders remain on the seat.
            return SeatStatus.STATUS_EMPTY;
        }
    }

    /**
     * Creates an order for a guest in the waiting queue. It runs the same id and book checks as
     * creatOrder, but makes no TotalPay or fee plan, changes no seat status and writes no log. The
     * order gets STATUS_QUEUE and the GuestQueue's people count, and the queue row is then linked
     * to the new order id.
     */
    @Override
    @Transactional(readOnly = false)
    public Order createGuestQueueOrder(String queueId, Order object, String opUserId, Short kind) {
        if (!StringUtil.isEmpty(object.getId())) {
            throw new BizException("MULTI_000852");
        }

        if (kind.equals(ConfigItem.BOOK_TYPE_MULTI)) {
            if (StringUtil.isEmpty(object.getBookId())) {
                throw new BizException("MULTI_000842");
            }
        }

        // "<EMPTY_USER>" is set when opUserId is null, otherwise opUserId is stored; workerId then
        // falls back to the order's own opUserId.
        if (opUserId == null) {
            object.setOpUserId("<EMPTY_USER>");
        } else {
            object.setOpUserId(opUserId);
        }

        if (StringUtil.isEmpty(object.getWorkerId())) {
            object.setWorkerId(object.getOpUserId());
        }

        object.setOpenTime(System.currentTimeMillis());

        // Loaded before the seat check; the people count and the back-link below need a queue row
        // for queueId.
        GuestQueue guestQueue = baseDAO.get(GuestQueue.class, queueId);

        if (!StringUtil.isEmpty(object.getSeatId())) {
            validateSeatAvailable(object.getSeatId(), "MULTI_000689");// 桌位不可用!
        }

        object.setEndTime(null);

        // 设置状态为排队
        object.setStatus(Order.STATUS_QUEUE);

        object.setIsHide(Base.FALSE);

        // 设置费率
        object.setFeePlanId(null); // 餐位在 解等位时 选择

        object.setPeopleCount(guestQueue.getPeopleNum());

        object.setIsWait(ShortUtils.nullToFalse(object.getIsWait()));
        object.setIsPrint(ShortUtils.nullToTrue(object.getIsPrint()));

        // 设置系统当前营业日期
        Date ret = systemDAO.getCurrentBizDate();

        object.setCurrDate(ret);
        // 设置流水号
        object.setCode(orderCodeGeneratorService.nextOuterCode(ret));

        // KIND_QUEEN marks queue orders, apart from the KIND_NORMAL and KIND_BOOK kinds set by
        // creatOrder.
        object.setOrderKind(Order.KIND_QUEEN);

        baseDAO.save(object);

        // The back-link is set after save because the order id only exists then.
        guestQueue.setOrderId(object.getId());

        baseDAO.update(guestQueue);
        return object;
    }

    /**
     * Wraps the DAO's list in an array, and a null list gives an empty array.
     */
    @Override
    public Order[] getSeatOrders(String seatId) {
        List list = orderDAO.getOrdersBySeatId(seatId);
        if (list == null) {
            return new Order[0];
        }
        return (Order[]) list.toArray(new Order[list.size()]);
    }

    /**
     * The first id is the target, and each later id is merged into it in turn, e.g. [A, B, C]
     * merges B into A and then C into A. With fewer than two ids nothing happens.
     */
    @Override
    @Transactional(readOnly = false)
    public void mergeSeatOrders(String[] orderIds, String operatorId) {
        for (int i = 1; i < orderIds.length; i++) {
            mergeOrder(orderIds[i], orderIds[0], operatorId);
        }
    }

    /**
     * Folds a source order into a target. Both must be STATUS_COMMON and valid, and at most one of
     * them may carry a reservation, which then moves to the target. The source becomes invalid
     * with STATUS_MERGE, all its instances move to the target, and the people counts are added.
     * The kitchen is then told, both seats are recomputed and the merge is logged. A missing
     * source returns silently, while a missing target throws MULTI_000846.
     */
    @Override
    @Transactional(readOnly = false)
    public void mergeOrder(String srcOrderId, String destOrderId, String operatorId) {
        Assert.hasLength(srcOrderId, "MULTI_000986");// 源订单号不能为空!
        Assert.hasLength(destOrderId, "MULTI_000826");// 目标订单号不能为空!

        // 检查订单是否有效
        Order order = baseDAO.get(Order.class, srcOrderId);
        if (order == null) {
            return;
        }
        Order destOrder = baseDAO.get(Order.class, destOrderId);
        if (destOrder == null) {
            throw new BizValidateException("MULTI_000846");// 合并订单失败(目标单不存在)!
        }

        if (!Order.STATUS_COMMON.equals(order.getStatus()) || Base.FALSE.equals(order.getIsValid())) {
            throw new BizValidateException("MULTI_000847");// 合并订单失败(源单无效)!
        }

        if (!Order.STATUS_COMMON.equals(destOrder.getStatus()) || Base.FALSE.equals(destOrder.getIsValid())) {
            throw new BizValidateException("MULTI_000846");// 合并订单失败(目标单不存在)!
        }

        // The target inherits the source's reserve id; the payment refresh further down runs only
        // in this case.
        if (!StringUtil.isEmpty(order.getReserveId())) {
            if (!StringUtil.isEmpty(destOrder.getReserveId())) {
                throw new BizValidateException("MULTI_000845");// 目标单已经是到店点单，不能合并到店点单!
            } else {
                destOrder.setReserveId(order.getReserveId());
            }
        }

        order.setIsValid(Base.FALSE);
        order.setStatus(Order.STATUS_MERGE);

        orderInternalService.releaseOrder(srcOrderId);

        // Null people counts count as zero, e.g. a source with 3 and a target with null give 3.
        destOrder.setPeopleCount(toIntOrZero(order.getPeopleCount()) + toIntOrZero(destOrder.getPeopleCount()));

        // hasInGetBill is set when a moved instance is STATUS_NORMAL and triggers the
        // ORDER_COMBINE print bill. hasInMergeBill is set when a moved instance is not
        // STATUS_WAIT_SEND and gives the target an inner code if it has none.
        boolean hasInGetBill = false;
        boolean hasInMergeBill = false;
        // 提出所有有效的实例
        List instances = orderDAO.getInstancesByOrderId(srcOrderId);
        if (instances != null && !instances.isEmpty()) {
            for (Object obj : instances) {
                // Every instance moves whatever its status or validity; only its order id changes.
                Instance ins = (Instance) obj;
                ins.setOrderId(destOrderId);

                baseDAO.update(ins);

                if (Instance.STATUS_NORMAL.equals(ins.getStatus())) {
                    hasInGetBill = true;
                }
                if (!Instance.STATUS_WAIT_SEND.equals(ins.getStatus())) {
                    hasInMergeBill = true;
                }
            }
        }

        // 有已下单的实例时，发送并单打印
        if (hasInGetBill) {
            PrintBill printBill = new PrintBill();
            printBill.initDefault();
            printBill.setAction(PrintBill.ORDER_COMBINE);
            printBill.setOldOrderId(srcOrderId);
            printBill.setOrderId(destOrder.getId());
            baseDAO.save(printBill);
            instanceChangeService.saveMsgBill(printBill);
        }

        if (hasInMergeBill && StringUtil.isEmpty(destOrder.getInnerCode())) {
            destOrder.setInnerCode(orderCodeGeneratorService.generateInnerCode(systemDAO.getCurrentBizDate()));
        }

        if (!StringUtil.isEmpty(order.getReserveId())) {
            accountInternalService.refreshPay(destOrder.getTotalpayId());
        }

        // Both orders are saved after the instances move and the codes are set, and before the
        // seat recount, so the recount reads their new states.
        baseDAO.update(order);
        baseDAO.update(destOrder);

        // When both orders share a seat, it is closed and then reopened, so it ends as
        // STATUS_OPEN.
        processSeatStatus(order.getSeatId(), SHORT_THREE);

        processSeatStatus(destOrder.getSeatId(), SHORT_ONE);

        kitchenService.mergeOrder(order.getId(), destOrder.getId());

        // The log names both orders as source entities, with no detail text.
        List sourceEntities = new ArrayList();
        sourceEntities.add(new SourceEntity(srcOrderId, null));
        sourceEntities.add(new SourceEntity(destOrderId, null));
        logDAO.saveLog(OpInfo.ACTION_ORDER_MERGE, srcOrderId, srcOrderId, destOrderId, null, sourceEntities, operatorId);
    }

    /**
     * Null-safe unboxing for the people counts used in merges and seat recounts.
     */
    private static int toIntOrZero(Integer integer) {
        if (integer == null) {
            return 0;
        }
        return integer.intValue();
    }

    /**
     * Moves part or all of each listed instance from the source order to the target. The four
     * arrays are parallel by index: instanceIds[i] moves numbers[i] units and accountNumbers[i]
     * billing units, with lastVers[i] as its version. When MERGE_SENDINSTANCE is "TRUE", which is
     * the default, a normal dish joins a matching instance already on the target; otherwise it is
     * split off or moved. The target gets an inner code when anything not waiting to send was
     * moved, and the transfer is logged with per-instance amounts.
     */
    @SuppressWarnings("unchecked")
    @Override
    @Transactional(readOnly = false)
    public void transInstances(String sourceOrderId, String[] instanceIds, Double[] numbers, Double[] accountNumbers,
            Integer[] lastVers, String destOrderId, String operatorId) {
        // Compared with "TRUE" exactly, so any other stored value turns off merging into existing
        // target instances.
        String mergeSendInstance = systemDAO.getConfigValue("MERGE_SENDINSTANCE", "TRUE");

        Order destOrder = baseDAO.get(Order.class, destOrderId);
        if (destOrder == null) {
            throw new BizValidateException("MULTI_000867");// 转菜失败(目标单不存在)!
        }
        orderInternalService.saveOrder(destOrder);

        orderInternalService.getOrder(sourceOrderId);

        String newOrderId = null;
        Instance newIns = null;
        // A boxed zero, compared by Double.equals with the rounded remainders below.
        Double zero = 0.0;

        boolean hasNotSend = false;

        List entities = new ArrayList();

        for (int i = 0; i < instanceIds.length; i++) {
            String oldInstanceId = instanceIds[i];

            newOrderId = destOrderId;

            Double number = numbers[i];

            Double accountNumber = accountNumbers[i];

            Integer oldLastVer = lastVers[i];

            // Log detail per instance is "moved/billing moved", using the default locale's
            // grouping and two decimals, e.g. 1234.5 and 2 give "1,234.50/2.00".
            entities.add(new SourceEntity(oldInstanceId, String.format("%,.2f/%,.2f", new Object[] { number, accountNumber })));

            Instance oldIns = baseDAO.get(Instance.class, oldInstanceId);
            // Asking for more than the instance holds is refused with a localized message from
            // MULTI_000669 (or MULTI_001026 for the billing amount), filled with the unit, the
            // current amount and the requested amount.
            if (number > oldIns.getNum()) {
                String format = new String(mapService.getSourceValue("MULTI_000669", Platform.getCurrentLanguage(),
                        Platform.getCurrentShopKind(), Platform.getEntityId()));
                throw new BizException(String.format(format, oldIns.getUnit(), oldIns.getNum(), number));
            }

            if (accountNumber > oldIns.getAccountNum()) {
                String format = new String(mapService.getSourceValue("MULTI_001026", Platform.getCurrentLanguage(),
                        Platform.getCurrentShopKind(), Platform.getEntityId()));
                throw new BizException(String.format(format, oldIns.getAccountUnit(), oldIns.getAccountNum(), accountNumber));
            }

            if (Instance.STATUS_CANCEL.equals(oldIns.getStatus()) || Base.FALSE.equals(oldIns.getIsValid())) {
                throw new BizException("MULTI_000858");// 实例已被取消或者作废！
            }

            // The instance must still belong to the source order, so a stale client view fails
            // with MULTI_000869.
            if (!sourceOrderId.equals(oldIns.getOrderId())) {
                throw new BizException("MULTI_000869");// 数据不正确，请刷新重试！
            }

            // Any moved instance past STATUS_WAIT_SEND sets hasNotSend, which later gives the
            // target an inner code.
            if (!Instance.STATUS_WAIT_SEND.equals(oldIns.getStatus())) {
                hasNotSend = true;
            }

            Double newOldnum = NumberUtils.round(oldIns.getNum() - number);
            // The check below refuses to empty one quantity but not the other unless accountNum is
            // already zero. E.g. num 2 and accountNum 1: moving 2 and 0.5 leaves 0 and 0.5 and
            // fails with MULTI_000866, moving 1 and 1 leaves 1 and 0 and fails with MULTI_000868,
            // and moving 2 and 1 passes.
            Double newOldaccountNum = NumberUtils.round(oldIns.getAccountNum() - accountNumber);

            // 数量与结账数量只有一个全部转出时不允许
            if (!zero.equals(oldIns.getAccountNum())
                    && (zero.equals(newOldnum) || zero.equals(newOldaccountNum))
                    && (!zero.equals(newOldnum) || !zero.equals(newOldaccountNum))) {
                if (zero.equals(newOldnum)) {
                    throw new BizException("MULTI_000866");// 数量必须全部转菜!
                }
                throw new BizException("MULTI_000868");// 结账数量必须全部转菜!
            }

            // attachOrder runs for every instance before it is merged, split or moved.
            orderInternalService.attachOrder(oldIns, destOrder);

            // Only KIND_NORMAL instances may join an existing target instance. Self, suit and
            // self-suit kinds always go through splitInstance without merge, and any other kind
            // does nothing after the checks.
            if (Instance.KIND_NORMAL.equals(oldIns.getKind())) {
                if ("TRUE".equals(mergeSendInstance)) {
                    // A target instance matches when book menu, menu, make, taste, spec and status
                    // equal the source's, and it is of normal kind on the target order.
                    QueryBuilder builder = queryBuilderFactory.createQueryBuilder(Instance.class);
                    builder.eq("BOOKMENUID", oldIns.getBookMenuId());
                    builder.eq("MENUID", oldIns.getMenuId());
                    builder.eq("ORDERID", newOrderId);
                    builder.eq("MAKEID", oldIns.getMakeId());
                    builder.eq("TASTE", oldIns.getTaste());
                    builder.eq("KIND", Instance.KIND_NORMAL);
                    builder.eq("STATUS", oldIns.getStatus());
                    builder.eq("SPECDETAILID", oldIns.getSpecDetailId());

                    List nis = baseDAO.query(Instance.class, builder);

                    if (nis != null && !nis.isEmpty()) {
                        // Only the first match is used. Its quantities grow by the moved amounts,
                        // e.g. target num 1 plus 2 moved gives 3, and its fee is recomputed.
                        // splitInstance with isMerge true then shrinks or invalidates the source.
                        for (Iterator iterator = nis.iterator(); iterator.hasNext();) {
                            newIns = (Instance) iterator.next();

                            newIns.setAccountNum(accountNumber + newIns.getAccountNum());
                            newIns.setNum(number + newIns.getNum());
                            newIns.updateFee();
                            baseDAO.update(newIns);

                            // The memo is the message code MULTI_001020 followed directly by the
                            // target instance id.
                            oldIns.setMemo("MULTI_001020" + newIns.getId());// 已转单合并到
                            instanceChangeService.transferInstance(oldInstanceId, newIns.getId(), sourceOrderId, destOrderId,
                                    number, accountNumber, operatorId);

                            splitInstance(oldIns, number, accountNumber, oldLastVer, sourceOrderId, destOrderId, operatorId,
                                    true);

                            break;
                        }
                    } else {
                        splitInstance(oldIns, number, accountNumber, oldLastVer, sourceOrderId, destOrderId, operatorId, false);
                    }
                } else {
                    splitInstance(oldIns, number, accountNumber, oldLastVer, sourceOrderId, destOrderId, operatorId, false);
                }
            } else if (Instance.KIND_SELF.equals(oldIns.getKind()) || Instance.KIND_SUIT.equals(oldIns.getKind())
                    || Instance.KIND_SELF_SUIT.equals(oldIns.getKind())) {
                splitInstance(oldIns, number, accountNumber, oldLastVer, sourceOrderId, destOrderId, operatorId, false);
            }
        }

        // An existing inner code is kept, so an order gets one at most once here.
        if (hasNotSend && StringUtil.isEmpty(destOrder.getInnerCode())) {
            destOrder.setInnerCode(orderCodeGeneratorService.generateInnerCode(systemDAO.getCurrentBizDate()));
            baseDAO.update(destOrder);
        }

        logDAO.saveLog(OpInfo.ACTION_ORDER_TRANCE, sourceOrderId, sourceOrderId, destOrderId, null, entities,
                operatorId);
    }

    /**
     * 从source拆分部分到dest
     */
    @Transactional(readOnly = false)
    private void splitInstance(Instance source, Double number, Double accountNumber, Integer oldLastVer,
            String sourceOrderId, String destOrderId, String operatorId, boolean isMerge) {
        // The billing remainder decides the path. Above zero, the instance is split: without
        // merge, a clone carrying the moved amounts is saved on the target order, while with merge
        // the caller has already grown the target. In both split cases the source keeps the
        // remainders and suit children are reprocessed. At zero or below, the instance is moved
        // whole or, when merging, invalidated.
        double newOldaccountNum = NumberUtils.round(source.getAccountNum() - accountNumber);
        double newOldnum = NumberUtils.round(source.getNum() - number);
        // The caller's version is applied before the single update at the end.
        source.setLastVer(oldLastVer);
        // E.g. accountNum 3: moving 1 leaves 2 and splits, while moving 3 leaves 0 and takes the
        // else branch. With accountNum already 0, the else branch runs for any number, and num is
        // left unchanged.
        if (newOldaccountNum > 0) {

            Instance newIns = null;
            if (!isMerge) {
                try {
                    // The clone starts as a copy of the source; only quantities, order id and fee
                    // are reset before it is saved.
                    newIns = (Instance) source.clone();
                } catch (CloneNotSupportedException e1) {
                    logger.error("cancelInstance(String, Double, String) - 克隆对象出错 - instanceId=" + source.getId() + ", number="
                            + source.getAccountNum() + ", operatorId=" + operatorId, e1);

                    throw new BizException("MULTI_000944");// 作废实例出错
                }
                newIns.setAccountNum(accountNumber);
                newIns.setNum(number);
                newIns.setOrderId(destOrderId);
                newIns.updateFee();

                baseDAO.save(newIns);

                instanceChangeService.transferInstance(source.getId(), newIns.getId(), sourceOrderId, destOrderId,
                        number, accountNumber, operatorId);
            }

            source.setAccountNum(newOldaccountNum);
            source.setNum(newOldnum);

            // Suit children are reprocessed against the reduced parent, with a null area; errors
            // are logged and the handler returns true.
            if (source.isSuit()) {
                instanceChangeService.processSuitChildren(source.getId(), null, new ThrowableHandler() {

                    @Override
                    public boolean handleException(Exception e) {
                        logger.error("splitInstance - 拆分整套出错 - sourceOrderId=" + sourceOrderId + ", destOrderId=" + destOrderId
                                + ", number=" + number + ", accountNumber=" + accountNumber + ", operatorId=" + operatorId, e);
                        return true;
                    }
                });
            }
        } else {
            // A whole move records the transfer with the same id as both source and target
            // instance.
            instanceChangeService.transferInstance(source.getId(), source.getId(), sourceOrderId, destOrderId, number, accountNumber, operatorId);
            // When merging, the target instance has absorbed the source, which is only
            // invalidated. Otherwise the source moves to the target order, and suit or self-suit
            // parents get their children processed.
            if (isMerge) {
                source.setIsValid(Base.FALSE);
            } else {
                source.setOrderId(destOrderId);

                if (Instance.KIND_SUIT.equals(source.getKind()) || Instance.KIND_SELF_SUIT.equals(source.getKind())) {
                    instanceChangeService.processSuitChildren(source.getId(), null, new ThrowableHandler() {

                        @Override
                        public boolean handleException(Exception e) {
                            logger.error("splitInstance - 转移整套出错 - sourceOrderId=" + sourceOrderId + ", destOrderId=" + destOrderId
                                    + ", number=" + number + ", accountNumber=" + accountNumber + ", operatorId=" + operatorId, e);
                            return true;
                        }
                    });
                }
            }
        }
        // The fee is recomputed from the final quantities in every branch before the one save.
        source.updateFee();
        baseDAO.update(source);

    }

    /**
     * Saves a client-edited order over the stored one. It keeps the stored business date,
     * normalises flags and sets the operator. A seat change moves kitchen bills and recomputes
     * both seats, and switching isWait off sends an ORDER_URGENCY print bill. Synchronized on this
     * bean like cancelOrder and creatOrder.
     */
    @Override
    @Transactional(readOnly = false)
    public synchronized void updateOrder(Order order, String operatorId) {
        Order oldOrder = baseDAO.get(Order.class, order.getId());
        order.setIsWait(ShortUtils.nullToFalse(order.getIsWait()));
        order.setIsPrint(ShortUtils.nullToTrue(order.getIsPrint()));
        // An empty fee plan id becomes null, and isHide is always reset to false.
        order.setFeePlanId(StringUtil.isEmpty(order.getFeePlanId()) ? null : order.getFeePlanId());
        order.setIsHide(Base.FALSE);

        order.setOpUserId(operatorId);
        // currDate always comes from the stored order, so an edit never moves the order to another
        // business date.
        order.setCurrDate(oldOrder.getCurrDate());
        baseDAO.update(order);

        // StringUtils.equals treats two nulls as equal, so a seatless order that stays seatless
        // triggers nothing. Moving from no seat to a seat only opens the new one, because
        // processSeatStatus ignores an empty id.
        if (!StringUtils.equals(order.getSeatId(), oldOrder.getSeatId())) {
            kitchenService.changeInstanceGetBillSeat(order.getId(), order.getSeatId());

            processSeatStatus(oldOrder.getSeatId(), SHORT_THREE);

            processSeatStatus(order.getSeatId(), SHORT_ONE);
        }

        // Only a change from TRUE to not TRUE sends the bill; the new value was already
        // normalised, so null arrives here as false.
        if (Base.TRUE.equals(oldOrder.getIsWait()) && !Base.TRUE.equals(order.getIsWait())) {
            PrintBill printBill = new PrintBill();
            printBill.initDefault();
            printBill.setAction(PrintBill.ORDER_URGENCY);
            printBill.setOrderId(oldOrder.getId());
            baseDAO.save(printBill);
            instanceChangeService.saveMsgBill(printBill);
        }
    }

    /**
     * Urges each listed instance, skipping invalid ones and ones still waiting to send or
     * cancelled. It clears the wait flag on the instance, on its children that are not cancelled,
     * and on its kitchen get-bills still marked waiting. Each child and then the parent gets an
     * urgency print bill in the order's area; suits get none.
     */
    @Override
    @Transactional(readOnly = false)
    public void urgeInstances(String[] instances, String operatorId) {
        if (instances == null || instances.length == 0) {
            return;
        }

        for (String instanceId : instances) {
            Instance ins = baseDAO.get(Instance.class, instanceId);
            if (Base.FALSE.equals(ins.getIsValid())) {
                continue;
            }

            if (Instance.STATUS_WAIT_SEND.equals(ins.getStatus()) || Instance.STATUS_CANCEL.equals(ins.getStatus())) {
                continue;
            }

            // The order is loaded only for its area id, which routes the urgency bills.
            Order order = orderInternalService.getOrder(ins.getOrderId());

            // 查找子实例
            QueryBuilder builder = queryBuilderFactory.createQueryBuilder(Instance.class);
            builder.eq("PARENTID", ins.getId());
            builder.ne("STATUS", Instance.STATUS_CANCEL);
            List chins = baseDAO.query(Instance.class, builder);
            if (chins != null && chins.size() > 0) {
                for (Object oldCh : chins) {
                    Instance cins = (Instance) oldCh;
                    // Each child is saved even when its flag was already clear, and children are
                    // urged before their parent.
                    if (Base.TRUE.equals(cins.getIsWait())) {
                        cins.setIsWait(Base.FALSE);
                    }
                    baseDAO.update(cins);

                    urgeInstance(cins, order.getAreaId());
                }
            }

            if (Base.TRUE.equals(ins.getIsWait())) {
                ins.setIsWait(Base.FALSE);
            }
            baseDAO.update(ins);

            // 修改所有该实例的厨房单状态
            builder = queryBuilderFactory.createQueryBuilder(InstanceGetBill.class);
            builder.eq("INSTANCEID", instanceId);
            builder.eq("ISWAIT", Base.TRUE);
            List billList = baseDAO.query(InstanceGetBill.class, builder);
            if (billList != null && !billList.isEmpty()) {
                for (Object obj : billList) {
                    InstanceGetBill igb = (InstanceGetBill) obj;
                    igb.setIsWait(Base.FALSE);
                    baseDAO.update(igb);
                }
            }

            urgeInstance(ins, order.getAreaId());
        }
    }

    /**
     * 为实例生成催菜单
     */
    private void urgeInstance(Instance ins, String areaId) {
        // The PrintBill object is created on every call but is initialised and saved only for
        // non-suit instances. Amounts are sent as absolute values, e.g. num -2 becomes buyNumber
        // 2.
        PrintBill printBill = new PrintBill();
        // 套菜不发送催菜单
        if (!ins.isSuit()) {
            printBill.initDefault();
            printBill.setAction(PrintBill.INSTANCE_URGENCY);
            printBill.setInstanceId(ins.getId());
            printBill.setAccountNumber(Math.abs(ins.getAccountNum()));
            printBill.setOrderId(ins.getOrderId());
            printBill.setBuyNumber(Math.abs(ins.getNum()));

            baseDAO.save(printBill);

            instanceChangeService.saveMsgBillForInstance(printBill, ins, areaId);
        }
    }

    /**
     * Urges a whole order. A missing or invalid order fails with MULTI_000850, a set wait flag is
     * cleared, and one ORDER_URGENCY bill is sent that carries the order's seat as oldSeatId.
     */
    @Override
    @Transactional(readOnly = false)
    public void urgeOrder(String orderId, String operatorId) {
        Order order = baseDAO.get(Order.class, orderId);
        if (order == null || Base.FALSE.equals(order.getIsValid())) {
            throw new BizValidateException("MULTI_000850");// 只能对普通单进行催菜操作!
        }

        if (Base.TRUE.equals(order.getIsWait())) {
            order.setIsWait(Base.FALSE);
            baseDAO.update(order);
        }
        PrintBill printBill = new PrintBill();
        printBill.initDefault();
        printBill.setAction(PrintBill.ORDER_URGENCY);
        printBill.setOldSeatId(order.getSeatId());
        printBill.setOrderId(order.getId());
        baseDAO.save(printBill);
        instanceChangeService.saveMsgBill(printBill);
    }

    /**
     * Area "-2" passes a null isPublic to the DAO, and every other area id passes Base.TRUE.
     */
    @Override
    public List<OrderStatVO> getOrderStat(String areaId) {
        Short isPublic = Base.TRUE;
        if ("-2".equals(areaId)) {
            isPublic = null;
        }
        return areaDAO.getOrderStat(areaId, isPublic);
    }

    @Override
    public SeatStatus getSeatStatus(String seatId) {
        return baseDAO.get(SeatStatus.class, seatId);
    }

    /**
     * Clears a seat by hand. An empty seat is left alone and an open seat is refused. Any other
     * status, such as STATUS_USED after a close, is reset to empty with zero counts. A SeatStatus
     * row must already exist for the id.
     */
    @Override
    @Transactional(readOnly = false)
    public void cleanSeat(String seatId) {
        SeatStatus seatStatus = baseDAO.get(SeatStatus.class, seatId);
        if (seatStatus.getStatus().equals(SeatStatus.STATUS_EMPTY)) {
            return;
        }
        if (seatStatus.getStatus().equals(SeatStatus.STATUS_OPEN)) {
            throw new BizException("开桌状态不能清台!");
        }
        seatStatus.setStatus(SeatStatus.STATUS_EMPTY);
        seatStatus.setOrderNum(0);
        seatStatus.setPeopleCount(0);
        seatStatus.setPrintCount(0);
        baseDAO.update(seatStatus);
    }

    /**
     * The query builder has no conditions, so every SeatStatus row is returned.
     */
    @Override
    public List<SeatStatus> getAllSeatStatus() {
        QueryBuilder queryBuilder = queryBuilderFactory.createQueryBuilder(SeatStatus.class);

        return baseDAO.query(SeatStatus.class, queryBuilder);
    }

    /**
     * Rebuilds seat statuses by comparing stored SeatStatus ids with the seat ids of current
     * normal orders, using three set differences. Statuses without orders are reset to empty;
     * seats with orders but no row get one if the Seat exists; seats with both are recounted. E.g.
     * statuses {A, B} and order seats {B, C} give remove {A}, add {C} and change {B}.
     */
    @Override
    @Transactional(readOnly = false)
    public void initSeatStatus() {
        Map seats = getSeatMap();

        List seatStatuss = getAllSeatStatus();
        Map statusMap = new HashMap();
        if (seatStatuss != null && seatStatuss.size() > 0) {
            for (Object obj : seatStatuss) {
                statusMap.put(((SeatStatus) obj).getId(), obj);
            }
        }
        List statusList = new ArrayList(statusMap.keySet());

        // MultiHashMap keeps a list of values per key, so get returns every order on that seat.
        MultiMap orderMap = new MultiHashMap();
        List orders = orderService.getNormalOrders();
        if (orders != null && orders.size() > 0) {
            String seatId;
            for (Object obj : orders) {
                seatId = ((Order) obj).getSeatId();
                // Seatless orders are grouped under "0", which only gets a status row if a Seat
                // with id "0" exists.
                seatId = (StringUtil.isEmpty(seatId) ? "0" : seatId);
                orderMap.put(seatId, obj);
            }
        }
        List orderList = new ArrayList(orderMap.keySet());

        // 需要置为空台的餐位状态
        List removeList = new ArrayList();
        removeList.addAll(statusList);
        removeList.removeAll(orderList);
        // 需要添加的已开餐位信息
        List addList = new ArrayList();
        addList.addAll(orderList);
        addList.removeAll(statusList);
        // 每台已开订单数和已开人数
        List changeList = new ArrayList();
        changeList.addAll(statusList);
        changeList.retainAll(orderList);

        resetSeatStatuses(removeList);

        addMissingSeatStatuses(addList, orderMap, seats);

        refreshSeatStatuses(changeList, statusMap, orderMap);
    }

    @Transactional(readOnly = false)
    private void refreshSeatStatuses(List<String> changeList, Map<String, SeatStatus> statusMap, MultiMap orderMap) {
        // A seat with orders always becomes STATUS_OPEN here, never STATUS_USED. As in
        // processSeatStatus, a null peopleCount counts as 0.
        if (changeList == null || changeList.size() == 0) {
            return;
        }
        // Each id here is in both key sets, so statusMap has a row and the order list is not null.
        for (String seatId : changeList) {
            SeatStatus seatStatus = statusMap.get(seatId);
            List ss = (List) orderMap.get(seatId);
            seatStatus.setOrderNum((ss == null ? 0 : ss.size()));
            int peopleNum = 0;
            if (ss != null && ss.size() > 0) {
                for (Object obj : ss) {
                    peopleNum += toIntOrZero(((Order) obj).getPeopleCount());
                }
            }
            seatStatus.setPeopleCount(peopleNum);
            seatStatus.setPrintCount(0);
            seatStatus.setStatus(ss == null ? SeatStatus.STATUS_EMPTY : SeatStatus.STATUS_OPEN);

            baseDAO.update(seatStatus);
        }
    }

    /**
     * Creates status rows for seats that have orders but no row. Ids absent from the Seat table
     * are skipped, so orders grouped under "0" or on unknown seats create nothing.
     */
    @Transactional(readOnly = false)
    private void addMissingSeatStatuses(List<String> addList, MultiMap orderMap, Map<String, Seat> seats) {
        if (addList == null || addList.size() == 0) {
            return;
        }
        for (String seatId : addList) {
            if (seats.containsKey(seatId)) {
                SeatStatus seatStatus = new SeatStatus();
                List ss = (List) orderMap.get(seatId);
                seatStatus.setOrderNum((ss == null ? 0 : ss.size()));
                int peopleNum = 0;
                if (ss != null && ss.size() > 0) {
                    for (Object obj : ss) {
                        peopleNum += toIntOrZero(((Order) obj).getPeopleCount());
                    }
                }
                seatStatus.setPeopleCount(peopleNum);
                seatStatus.setPrintCount(0);
                seatStatus.setStatus(ss == null ? SeatStatus.STATUS_EMPTY : SeatStatus.STATUS_OPEN);

                seatStatus.setId(seatId);

                baseDAO.saveWithId(seatStatus);
            }
        }
    }

    /**
     * Each row is read again rather than taken from the loaded map. Rows already empty are left as
     * they are, and all others, including STATUS_USED, are reset to empty with zero counts.
     */
    @Transactional(readOnly = false)
    private void resetSeatStatuses(List<String> removeList) {
        if (removeList == null || removeList.size() == 0) {
            return;
        }
        for (String seatId : removeList) {
            // 当前无订单，但是餐位状态中存在，置为空台
            SeatStatus temp = baseDAO.get(SeatStatus.class, seatId);

            if (temp.getStatus().equals(SeatStatus.STATUS_EMPTY)) {
                continue;
            }
            temp.setStatus(SeatStatus.STATUS_EMPTY);
            temp.setOrderNum(0);
            temp.setPeopleCount(0);
            temp.setPrintCount(0);

            baseDAO.update(temp);
        }
    }

    /**
     * Indexes every Seat row by id; a null or empty query result gives an empty map.
     */
    private Map<String, Seat> getSeatMap() {
        Map seatsMap = new HashMap();
        QueryBuilder queryBuilder = queryBuilderFactory.createQueryBuilder(Seat.class);

        List seats = baseDAO.query(Seat.class, queryBuilder);
        if (seats == null || seats.size() == 0) {
            return seatsMap;
        }
        for (Object seat : seats) {
            seatsMap.put(((Seat) seat).getId(), seat);
        }
        return seatsMap;
    }

    @Override
    public List<WaitSendRecord> getWaitRecord() {
        return seatDAO.getWaitRecord();
    }
}
