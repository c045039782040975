/*
 * Settles bills that group one or more orders under a TotalPay. The code applies discount ratios
 * to the orders' item instances, builds service bills with service charges and minimum
 * consumption, and ends or cancels a settlement. It also moves orders between TotalPay records.
 * Discount entry points validate the TotalPay, check the operator's ratio limit or plan authority,
 * rewrite each Instance's ratio and fee, then write an operation log. Bills are built per order
 * from the query DAO plus calculateOrderFees, merged, and given a mantissa chain read from config
 * and TailDeal rows. endPay and cancelPay are synchronized on this bean; each updates orders,
 * pays, special fees and card consumption in one write transaction.
 */
package com.elnolin.eatery.server.impl;

import com.elnolin.bo.Base;
import com.elnolin.card.bo.KindCard;
import com.elnolin.card.vo.CardDetail;
import com.elnolin.core.multi.IMapService;
import com.elnolin.eatery.Platform;
import com.elnolin.eatery.amount.MantissaChain;
import com.elnolin.eatery.amount.MantissaSimple;
import com.elnolin.eatery.card.server.ICustomCardService;
import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.exception.BizValidateException;
import com.elnolin.eatery.menu.bo.KindMenu;
import com.elnolin.eatery.pay.bo.Pay;
import com.elnolin.eatery.pay.bo.PayDetail;
import com.elnolin.eatery.pay.bo.SpecialFee;
import com.elnolin.eatery.pay.bo.TailDeal;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.server.IAccountService;
import com.elnolin.eatery.server.IFreezeTimeService;
import com.elnolin.eatery.server.IKitchenService;
import com.elnolin.eatery.server.IPaymentService;
import com.elnolin.eatery.server.IQueryBuilderFactory;
import com.elnolin.eatery.server.ISeatService;
import com.elnolin.eatery.server.ISystemService;
import com.elnolin.eatery.server.dao.IAccountDAO;
import com.elnolin.eatery.server.dao.IBaseDAO;
import com.elnolin.eatery.server.dao.ILogDAO;
import com.elnolin.eatery.server.dao.IQueryDAO;
import com.elnolin.eatery.server.dao.ISystemDAO;
import com.elnolin.eatery.server.dao.IUserPermissionDAO;
import com.elnolin.eatery.server.internal.IAccountInternalService;
import com.elnolin.eatery.server.internal.IOrderInternalService;
import com.elnolin.eatery.server.vo.CheckPermissionResult;
import com.elnolin.eatery.server.vo.InstanceAccountVO;
import com.elnolin.eatery.server.vo.PayDetailVO;
import com.elnolin.eatery.server.vo.ServiceBill;
import com.elnolin.eatery.system.bo.DiscountDetail;
import com.elnolin.eatery.system.bo.DiscountPlan;
import com.elnolin.eatery.system.bo.KindCardDiscountPlan;
import com.elnolin.eatery.system.bo.OpInfo;
import com.elnolin.eatery.system.bo.UserDiscountPlan;
import com.elnolin.eatery.utils.DateUtils;
import com.elnolin.eatery.utils.FormatUtil;
import com.elnolin.eatery.utils.NumberUtils;
import com.elnolin.eatery.utils.StringUtil;
import com.elnolin.eatery.view.internal.bo.OrderFee;
import com.elnolin.eatery.view.internal.bo.SourceEntity;
import com.elnolin.eatery.vo.LoginResult;
import com.elnolin.eatery.vo.ServiceBillVO;
import com.elnolin.eatery.work.bo.FeeDetail;
import com.elnolin.eatery.work.bo.FeePlan;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.TotalPay;
import com.elnolin.query.QueryBuilder;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * 
 * 结算服务实现类
 * 
 * 
 */
@Service
@Configurable(dependencyCheck = true)
@Transactional(readOnly = true)
public class AccountServiceImpl implements IAccountService {

    /**
     * 金额格式化
     */
    private static NumberFormat amountFormat = new DecimalFormat("#,##0.00");

    /**
     * DecimalFormat instances are not thread-safe, so the shared static formatter is locked while
     * formatting. Its pattern groups thousands and keeps two decimals, so 1234.5 becomes 1,234.50.
     * It is used only to fill permission limits and requested ratios into error messages.
     */
    private static String formatAmount(double value) {
        synchronized (amountFormat) {
            return amountFormat.format(value);
        }
    }

    /**
     * Generic entity DAO behind almost every get, query, count, save, update and delete in this
     * class.
     */
    @Autowired
    private IBaseDAO baseDAO;

    @Autowired
    private IAccountDAO accountDAO;

    @Autowired(required = true)
    private IUserPermissionDAO userPermissionDAO;

    /**
     * Consulted only by endPay and cancelPay, which run its freeze assertions before changing
     * settlement state.
     */
    @Autowired
    private IFreezeTimeService freezeTimeService;

    /**
     * Used only by payOnce, to store a pay and its details before endPay settles the bill.
     */
    @Autowired
    private IPaymentService paymentService;

    @Autowired
    private ISystemDAO systemDAO;

    @Autowired(required = true)
    private ISystemService systemService;

    @Autowired(required = true)
    private IQueryDAO queryDAO;

    @Autowired(required = true)
    private ILogDAO logDAO;

    @Autowired(required = true)
    private ICustomCardService customCardService;

    @Autowired(required = true)
    private IOrderInternalService orderInternalService;

    /**
     * Resolves message templates by key, current language, shop kind and entity; the results are
     * filled through String.format to build error messages.
     */
    @Autowired
    private IMapService mapService;
    
    /**
     * Provides refreshPay after orders or pays change on a TotalPay, and getPayAmount for the
     * reserve amount of a service bill.
     */
    @Autowired(required = true)
    private IAccountInternalService accountInternalService;
    @Autowired(required = true)
    private IQueryBuilderFactory queryBuilderFactory;

 	/**
 	 * endPay calls it once per order being ended.
 	 */
 	@Autowired(required=true)
	private IKitchenService kitchenService;

 	/**
 	 * Seat status is set to SHORT_THREE when an order is ended in endPay and to SHORT_ONE when
 	 * cancelPay reopens it.
 	 */
 	@Autowired(required=true)
	private ISeatService seatService;

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.elnolin.eatery.server.IAccountService#getOrderIdsByTotalPayId(java
     * .lang.String)
     */
    @Override
    public String[] getOrderIdsByTotalPayId(String totalPayId) {

        // Returns null, not an empty array, both for an empty id and when no order matches, so
        // callers must test for null.
        if (StringUtil.isEmpty(totalPayId)) {
            return null;
        }

        // Only common and ended orders count; orders of the TotalPay in any other status are left
        // out.
        QueryBuilder vo = queryBuilderFactory.createQueryBuilder(Order.class);
        List<Object> list = new ArrayList<Object>();
        list.add(Order.STATUS_COMMON);
        list.add(Order.STATUS_END);
        vo.in("STATUS", list);
        vo.eq("TOTALPAYID", totalPayId);
        List<Order> orders = this.baseDAO.query(Order.class, vo);
        if (orders != null && !orders.isEmpty()) {
            List<String> orderId = new ArrayList<String>();
            for (Order o : orders) {
                orderId.add(o.getId());
            }
            return orderId.toArray(new String[orderId.size()]);
        }

        return null;
    }

    /**
     * Stores the pay first and then settles the TotalPay within the same transaction. The nested
     * endPay call re-enters this bean's lock. Arguments are passed by position: userId fills
     * endPay's employeeName parameter and requestDate fills its userId parameter.
     */
    @Override
    @Transactional(readOnly = false)
    public synchronized void payOnce(String totalPayId, Pay pay,
            PayDetail[] payDetails, String requestId, Double invoice,
            boolean isPreview, String userId, Date operateDate, String requestDate) {
        // 先保存付款信息
        paymentService.savePay(totalPayId, pay, payDetails, requestId,
                isPreview, requestDate);
        // 完成买单
        this.endPay(totalPayId, invoice, isPreview, userId, operateDate,
                requestDate);
    }

    @Override
    public TotalPay getTotalPay(String totalPayId) {
        return this.baseDAO.get(TotalPay.class, totalPayId);
    }

    /**
     * The steps run in a fixed order: validate status, check the operator's limit, rewrite
     * instances, then mark the TotalPay. Clearing the card fields detaches any card discount.
     * Setting isFullRatio to TRUE is what lets calculateOrderFees scale service fees and minimum
     * consumption by ratio/100. requestId and requestDate fill applyRatioToTotalPay's employeeId
     * and employeeName slots, and they also fill the operator fields of the log.
     */
    @Override
    @Transactional(readOnly = false)
    public void calculateAll(String totalPayId, double ratio,
            boolean isForceRatio, boolean isForceProtect, boolean isPreview,
            String requestId, String requestDate) {
        Assert.hasLength(totalPayId, "MULTI_000989");

        // isForceProtect chooses which set of status rules validateTotalPay enforces.
        this.validateTotalPay(totalPayId, isForceProtect);

        // 检查授权
        this.checkRatioPermission(ratio, isForceRatio, requestDate);

        // 打折
        this.applyRatioToTotalPay(totalPayId, ratio, isForceRatio, requestId,
                requestDate);

        TotalPay updatePay = this.baseDAO.get(TotalPay.class,
                totalPayId);
        updatePay.setCard(null);
        updatePay.setCardEntityId(null);
        updatePay.setCardId(null);
        updatePay.setRatio(ratio);
        updatePay.setIsFullRatio(Base.TRUE);
        this.baseDAO.update(updatePay);

        // 保存日志
        this.logDAO.saveLogWithEntities(OpInfo.ACTION_RATIO_ALL, totalPayId,
                FormatUtil.format(ratio), null, requestId, requestDate, null);
    }

    /**
     * 设置整单折扣百分比
     * 
     * @param totalPayId
     * @param ratio
     * @param isForceRatio
     */
    private void applyRatioToTotalPay(String totalPayId, double ratio,
            boolean isForceRatio, String employeeId, String employeeName) {
        // Instances are rewritten one order at a time. Within each order, isForceRatio decides
        // whether items flagged as not discountable still take the ratio. The per-instance
        // entities returned by applyRatioToInstanceList are dropped here, so no per-item log is
        // written.
        List<Order> orders = this.queryCommonOrders(totalPayId);
        if (orders == null || orders.size() == 0) {
            return;
        }
        for (Order order : orders) {
            List<Instance> list = this.queryNormalInstances(order.getId());
            this.applyRatioToInstanceList(ratio, list, isForceRatio,
                    employeeId, employeeName);
        }
    }

    /**
     * 校验是否可以设置整单折扣
     * 
     * @param totalPayId
     * @param isCheckPermission
     */
    private TotalPay validateTotalPay(String totalPayId, boolean isCheckPermission) {
        // The bill is read without a null check, so the id must exist. With the check flag set,
        // only shifted or cancelled bills are rejected, which lets an already ended bill be
        // changed. Without the flag, ended and cancelled bills are rejected. The loaded entity is
        // returned so callers can update it without a second read.
        TotalPay pay = this.baseDAO.get(TotalPay.class, totalPayId);
        // 判断项账单是否不允许改动
        if (isCheckPermission) {
            if (TotalPay.SHIFT_STATUS_SHIFTTED.equals(pay.getOverStatus())) {
                throw new BizException("MULTI_000992");
            }
            if (TotalPay.STATUS_CANCELED.equals(pay.getStatus())) {
                throw new BizException("MULTI_000991");
            }
        } else {
            // 判断项账单是否已经买单
            if (TotalPay.STATUS_END.equals(pay.getStatus())) {
                throw new BizException("MULTI_000993");
            }
            if (TotalPay.STATUS_CANCELED.equals(pay.getStatus())) {
                throw new BizException("MULTI_000990");
            }
        }
        return pay;
    }

    @Override
    @Transactional(readOnly = false)
    public void calculateByCard(String totalPayId, String cardId,
            String cardEntityId, String requestDate) {

        Assert.hasLength(totalPayId, "MULTI_000989");
        Assert.hasLength(cardId, "MULTI_000564");
        Assert.hasLength(cardEntityId, "MULTI_000774");

        // A missing card fails the assert. A card without a kind card returns before the TotalPay
        // is touched.
        CardDetail cardVO = this.customCardService
                .getCard(cardEntityId, cardId);
        Assert.notNull(cardVO, "MULTI_001002");

        KindCard kindCard = cardVO.getKindCard();
        // 非折扣卡直接返回
        if (kindCard == null) {
            return;
        }
        // The card fields are saved before the mode is examined, so they stay on the bill even
        // when no mode branch below matches.
        TotalPay updatePay = this.baseDAO.get(TotalPay.class,
                totalPayId);
        updatePay.setCardId(cardId);
        updatePay.setCard(cardVO.getCard().getCode());
        updatePay.setCardEntityId(cardEntityId);
        this.baseDAO.update(updatePay);

        // This fixed key is stored as the ratio cause on each changed instance and as an operator
        // value in the log.
        String employeeId = "MULTI_000772";

        // In member price mode, requestDate goes into applyMemberPriceRatio's XPin parameter,
        // which becomes each instance's ratio operator id.
        if (KindCard.MODE_MEMBERPRICE.equals(kindCard.getMode())) {
            // 价格
            this.applyMemberPriceRatio(totalPayId, requestDate, employeeId);
        } else if (KindCard.MODE_DISCOUNTPLAN.equals(kindCard.getMode())) {
            // 折扣方案

            QueryBuilder vo = queryBuilderFactory
                    .createQueryBuilder(KindCardDiscountPlan.class);
            // Only the first linked plan is applied. If no plan is linked, or the plan row no
            // longer exists, no instance changes, yet the card log below is still written.
            vo.eq("KINDCARDID", kindCard.getId());
            List<KindCardDiscountPlan> planes = this.baseDAO.query(
                    KindCardDiscountPlan.class, vo);

            if (planes != null && !planes.isEmpty()) {
                KindCardDiscountPlan plan = planes.iterator().next();
                DiscountPlan discountPlan = this.baseDAO.get(
                        DiscountPlan.class, plan.getDiscountPlanId());
                if (discountPlan != null) {
                    this.applyDiscountPlan(totalPayId,
                            plan.getDiscountPlanId(), employeeId, requestDate);
                }
            }
        } else if (KindCard.MODE_RATIO.equals(kindCard.getMode())) {
            // 百分比
            this.applyRatioToTotalPay(totalPayId, kindCard.getRatio(),
                    Base.TRUE.equals(kindCard.getIsForceRatio()), employeeId,
                    requestDate);
        } else {
            // An unrecognised mode leaves the instances untouched and writes no log, although the
            // card fields were already saved.
            return;
        }

        // 写日志
        this.logDAO.saveLogWithEntities(OpInfo.ACTION_RATIO_CARD, totalPayId,
                cardId, cardEntityId, employeeId, requestDate, null);

    }

    /**
     * Each normal top-level instance is repriced from the fee returned by updateMemberFee, and
     * updateRatioFee then applies that fee. XPin is stored as the ratio operator id and employeeId
     * as the ratio cause. queryCommonOrders never returns null, so the loop needs no guard.
     */
    private void applyMemberPriceRatio(String totalPayId, String XPin,
            String employeeId) {
        List<Order> orders = this.queryCommonOrders(totalPayId);

        for (Order order : orders) {
            List<Instance> list = this.queryNormalInstances(order.getId());
            for (Instance i : list) {
                Double fee = i.updateMemberFee();
                i.updateRatioFee(fee);
                i.setRatioOperatorId(XPin);
                i.setRatioCause(employeeId);
                this.baseDAO.update(i);
            }
        }

    }

    /**
     * Never returns null: an empty result becomes the shared immutable empty list, which every
     * caller only iterates.
     */
    private List<Order> queryCommonOrders(String totalPayId) {
        QueryBuilder vo = queryBuilderFactory.createQueryBuilder(Order.class);
        vo.eq("TOTALPAYID", totalPayId);
        vo.eq("STATUS", Order.STATUS_COMMON);

        List<Order> list = this.baseDAO.query(Order.class, vo);
        if (list == null || list.size() == 0) {
            return Collections.EMPTY_LIST;
        }
        return list;
    }

    /**
     * Restricts the query to top-level rows (PARENTID null) in normal status, so set components
     * and items in other statuses are excluded.
     */
    private List<Instance> queryNormalInstances(String orderId) {

        QueryBuilder instanceQb = queryBuilderFactory
                .createQueryBuilder(Instance.class);
        instanceQb.eq("ORDERID", orderId);
        instanceQb.isNull("PARENTID");
        instanceQb.eq("STATUS", Instance.STATUS_NORMAL);

        List<Instance> instanceList = this.baseDAO.query(Instance.class,
                instanceQb);
        return instanceList;
    }

    @Override
    @Transactional(readOnly = false)
    public void calculateByDiscountPlan(String totalPayId,
            String discountPlanId, boolean isForceRatio, boolean isForceProtect,
            String requestId, String requestDate) {
        // Authority is checked through the plan's user list rather than a ratio limit. A failed
        // check is thrown as a validation error before the bill status is examined.
        CheckPermissionResult checkPermissionResult = this
                .checkDiscountPlanPermission(discountPlanId, requestDate);
        if (!checkPermissionResult.isSuccess()) {
            throw new BizValidateException(checkPermissionResult.getMessage());
        }
        this.validateTotalPay(totalPayId, isForceProtect);
        this.applyDiscountPlan(totalPayId, discountPlanId, requestId,
                requestDate);
        // 保存日志
        this.logDAO.saveLogWithEntities(OpInfo.ACTION_RATIO_DISCOUNT_PLAN,
                totalPayId, discountPlanId, null, requestId, requestDate, null);
    }

    /**
     * 执行折扣方案
     * 
     * @param totalPayId
     * @param discountPlanId
     * @param employeeId
     * @param employeeName
     */
    private void applyDiscountPlan(String totalPayId, String discountPlanId,
            String employeeId, String employeeName) {
        // The plan is read without a null check. A member-price plan hands over to
        // applyMemberPriceRatio and returns, leaving the TotalPay's plan id and ratio unchanged.
        Assert.hasLength(totalPayId, "MULTI_000989");
        DiscountPlan plan = this.baseDAO.get(DiscountPlan.class,
                discountPlanId);

        if (Base.TRUE.equals(plan.getIsMemberPrice())) {
            this.applyMemberPriceRatio(totalPayId, employeeName, employeeId);
            return;
        }
        // 更新整单优惠折扣百分比
        TotalPay updatePay = this.baseDAO.get(TotalPay.class,
                totalPayId);
        // Only the plan id and ratio are stored; isFullRatio is not touched, so calculateOrderFees
        // scales fees only if an earlier full-bill discount set that flag.
        updatePay.setDiscountPlanId(discountPlanId);
        updatePay.setRatio(plan.getRatio());
        this.baseDAO.update(updatePay);

        QueryBuilder vo = queryBuilderFactory
                .createQueryBuilder(DiscountDetail.class);

        vo.eq("DISCOUNTPLANID", discountPlanId);
        List<DiscountDetail> list = this.baseDAO.query(DiscountDetail.class, vo);

        // Keyed by kind menu id. When two detail rows share an id, the later row overwrites the
        // earlier one.
        Map<String, Double> ratios = new HashMap<String, Double>();
        // 包含（但不局限于）单菜、菜式（准许单菜加打折方案）
        if (list != null && !list.isEmpty()) {
            for (DiscountDetail dd : list) {
                ratios.put(dd.getKindMenuId(), dd.getRatio());
            }
        }

        // 整单默认折扣
        Double ratio = plan.getRatio();

        // 菜式分类逐级向上寻找折扣百分比
        QueryBuilder vo2 = queryBuilderFactory
                .createQueryBuilder(KindMenu.class);
        // All categories are loaded once into kindMap, so resolveMenuRatio walks parents in memory
        // instead of querying each level.
        List<KindMenu> allKindMenu = this.baseDAO.query(KindMenu.class, vo2);
        Map<String, KindMenu> kindMap = new HashMap<String, KindMenu>();
        for (KindMenu km : allKindMenu) {
            kindMap.put(km.getId(), km);
        }

        // 保存所有菜式分类的折扣信息
        for (KindMenu km : allKindMenu) {
            // Categories with an explicit detail keep their own ratio. Resolved categories are
            // added to ratios as the loop proceeds, so a later child can stop at an already
            // resolved parent and gets the same value a full walk would give.
            if (ratios.containsKey(km.getId())) {
                continue;
            }
            ratios.put(km.getId(),
                    resolveMenuRatio(km, ratios, kindMap, ratio));
        }

        // 重置所有菜品折扣百分比
        List<Order> orders = this.queryCommonOrders(totalPayId);
        if (orders == null || orders.size() == 0) {
            return;
        }
        for (Order order : orders) {
            List<Instance> list2 = this.queryNormalInstances(order.getId());

            for (Instance i : list2) {

                // Items count as not discountable unless isRatio is exactly TRUE, so a null flag
                // also keeps full price when the plan excludes them.
                if (Base.FALSE.equals(plan.getIsRatioDiscount())
                        && !Base.TRUE.equals(i.getIsRatio())) {
                    // 不参与折扣
                    i.updatePrice();
                    i.setRatio(100D);
                    i.updateFee();
                    this.baseDAO.update(i);

                } else {
                    // The category ratio wins over the plan ratio. After the loop above, ratios
                    // covers every category, so the plan ratio remains only for kind ids missing
                    // from KindMenu. For example, with plan 90 and category 80, the item ratio is
                    // 80.
                    Double realRatio = ratio;
                    // 取菜品本身的折扣
                    if (ratios.containsKey(i.getKindMenuId())) {
                        realRatio = ratios.get(i.getKindMenuId());
                    }

                    i.updatePrice();
                    i.setRatio(realRatio);
                    i.setRatioCause(employeeId);
                    i.setRatioOperatorId(employeeName);
                    i.updateFee();
                    this.baseDAO.update(i);
                }
            }
        }
    }

    /**
     * 寻找菜式分类的折扣信息
     * 
     * @param km
     * @param ratios
     * @return
     */
    private static Double resolveMenuRatio(KindMenu km,
            Map<String, Double> ratios, Map<String, KindMenu> kindMap,
            Double defaultRatio) {
        // Walks up parent ids until one is found in ratios. A parent of "0" or empty marks a root,
        // and a parent missing from kindMap also ends the walk; both cases return defaultRatio.
        // Example: C under B under A, ratios holds B=90, default 100. C returns 90 after one step,
        // and A returns 100.
        String parentId = km.getParentId();
        while (true) {
            if ("0".equals(parentId) || StringUtil.isEmpty(parentId)) {
                break;
            }

            if (!kindMap.containsKey(parentId)) {
                break;
            }
            km = kindMap.get(parentId);
            if (km == null) {
                break;
            } else if (ratios.containsKey(parentId)) {
                return ratios.get(parentId);
            } else {
                // 继续向上寻找
                parentId = km.getParentId();
            }
        }
        return defaultRatio;
    }

    @Override
    @Transactional(readOnly = false)
    public void calculateInstances(String totalPayId, String[] instanceIds,
            long[] vers, double ratio, boolean isForceRatio,
            boolean isForceProtect, String requestId, String requestDate) {
        // The permission check runs before the status check here, the reverse of calculateAll.
        // requestDate again names the user whose limits are read.
        Assert.hasLength(totalPayId, "MULTI_000989");
        Assert.hasLength(requestDate, "MULTI_000635");
        // 检查折扣权限
        this.checkRatioPermission(ratio, isForceRatio, requestDate);
        // 检查能否进行打折
        this.validateTotalPay(totalPayId, isForceProtect);
        List<SourceEntity> entities = applyRatioToInstanceIds(instanceIds,
                ratio, isForceRatio, requestId, requestDate);

        // 改变整单状态
        TotalPay updatePay = this.baseDAO.get(TotalPay.class,
                totalPayId);
        // Clearing isFullRatio makes calculateOrderFees stop scaling service fees and minimum
        // consumption by the bill ratio, since only some items carry the discount now.
        updatePay.setIsFullRatio(Base.FALSE);
        this.baseDAO.update(updatePay);

        this.logDAO.saveLogWithEntities(OpInfo.ACTION_RATIO_PART, totalPayId,
                FormatUtil.format(ratio), null, requestId, requestDate, entities);
    }

    /**
     * Ids are trimmed. Ids with no row, pointing to an invalid row or pointing to a cancelled
     * instance are dropped without error. A null id array returns null rather than an empty list,
     * and that null is what the log call then receives.
     */
    private List<SourceEntity> applyRatioToInstanceIds(String[] instanceIds,
            double ratio, boolean isForceRatio, String requestId,
            String requestDate) {
        List<Instance> instances = new ArrayList<Instance>();
        if (instanceIds != null) {
            for (String insId : instanceIds) {
                Instance ins = this.baseDAO.get(Instance.class,
                        insId.trim());
                if (ins != null && Base.TRUE.equals(ins.getIsValid())
                        && !Instance.STATUS_CANCEL.equals(ins.getStatus())) {
                    instances.add(ins);
                }
            }
            return this.applyRatioToInstanceList(ratio, instances,
                    isForceRatio, requestId, requestDate);
        }
        return null;
    }

    /**
     * 检查打折权限
     * 
     * @param XRatio
     * @param isForce
     * @param operatorName
     */
    private void checkRatioPermission(double XRatio, boolean isForce,
            String operatorName) {

        // 检查权限
        if (XRatio < 0) {
            // Ratios are percentages accepted from 0 to 999 inclusive; any value outside fails
            // before permission lookup.
            throw new BizException("MULTI_000840");
        } else if (XRatio > 999) {
            throw new BizException("MULTI_000841");
        }
        User operator = null;
        // operatorName is treated as a User id. The user is loaded only to put its name into the
        // error text.
        operator = this.baseDAO.get(User.class, operatorName);
        // The permission value acts as a floor and defaults to 100 when unset: a requested ratio
        // below it throws. With a floor of 80, ratio 85 passes and ratio 70 throws, quoting the
        // user's name with 80.00 and 70.00. Forced ratios read permission key 0003 and normal ones
        // read 0002.
        if (isForce) {
            // 6-1. 强制折让权限检查
            Double maxRatio = null;
            maxRatio = this.userPermissionDAO.getPermissionDouble(operatorName,
                    "0003", 100D);
            if (maxRatio > XRatio) {
                String message = new String(this.mapService.getSourceValue(
                        "MULTI_000968", Platform.getCurrentLanguage(),
                        Platform.getCurrentShopKind(), Platform.getEntityId()));
                throw new BizException(String.format(message,
                        operator.getName(), formatAmount(maxRatio),
                        formatAmount(XRatio)));
            }
        } else {
            // 6-2. 普通折让权限检查
            Double maxRatio = null;
            maxRatio = this.userPermissionDAO.getPermissionDouble(operatorName,
                    "0002", 100D);
            if (maxRatio > XRatio) {
                String message = new String(this.mapService.getSourceValue(
                        "MULTI_000971", Platform.getCurrentLanguage(),
                        Platform.getCurrentShopKind(), Platform.getEntityId()));
                throw new BizException(String.format(message,
                        operator.getName(), formatAmount(maxRatio),
                        formatAmount(XRatio)));
            }
        }
    }

    @Override
    public ServiceBillVO getServiceBillVO(String totalPayId) {
        // Merges the bills of the TotalPay's common and ended orders, attaches the mantissa chain,
        // then adds the already paid amount as reserve. With no matching order the merge yields
        // null, and this method returns null.
        Assert.hasLength(totalPayId, "MULTI_000989");
        QueryBuilder vo = queryBuilderFactory.createQueryBuilder(Order.class);
        vo.eq("TOTALPAYID", totalPayId);
        List<Object> list = new ArrayList<Object>();
        list.add(Order.STATUS_COMMON);
        list.add(Order.STATUS_END);
        vo.in("STATUS", list);
        List<Order> orders = this.baseDAO.query(Order.class, vo);

        List<String> orderId = new ArrayList<String>();
        for (Order o : orders) {
            orderId.add(o.getId());
        }

        ServiceBill bill = mergeServiceBills(orderId.toArray(new String[orderId
                .size()]));
        if (bill == null) {
            return null;
        }
        /** 计算尾数链值 */
        this.applyMantissaChain(bill);
        ServiceBillVO serviceBillVO = bill.convertVO();
        Double reserveAmount = accountInternalService.getPayAmount(totalPayId);
        serviceBillVO.setReserveAmount(reserveAmount);
        return serviceBillVO;
    }

    /**
     * The first order's bill becomes the accumulator and later bills are added into it, so that
     * first object is modified. An empty array returns null.
     */
    private ServiceBill mergeServiceBills(String[] orderIdList) {
        ServiceBill bill = null;
        for (String orderId : orderIdList) {
            ServiceBill temp = buildServiceBill(orderId);
            if (bill == null) {
                bill = temp;
            } else {
                bill.addBill(temp);
            }
        }
        return bill;
    }

    /**
     * Base amounts come from the query DAO. calculateOrderFees then fills service charges and
     * minimum consumption into the same object.
     */
    private ServiceBill buildServiceBill(String orderId) {
        ServiceBill bill = this.queryDAO.getServiceBillByOrderId(orderId);
        this.calculateOrderFees(orderId, bill);
        return bill;
    }

    /**
     * <p>
     * 
     * @Title: calculateOrderFees
     *         </p>
     *         <p>
     * @Description: 生成所有附加费用以及特殊收费的服务帐单
     *               </p>
     * @return void
     * @throws
     */
    @Transactional(readOnly = true)
    private void calculateOrderFees(String orderId, ServiceBill bill) {

        Order order = this.baseDAO.get(Order.class, orderId);
        // Null base amounts become 0 so the percentage formulas below never unbox null. Without a
        // fee plan the method returns before any charge or minimum consumption is set.
        if (bill.getOriginAmount() == null) {
            bill.setOriginAmount(0D);
        }
        if (bill.getAgioAmount() == null) {
            bill.setAgioAmount(0D);
        }
        String feePlanId = order.getFeePlanId();
        if (StringUtil.isEmpty(feePlanId)) {
            return;
        }

        TotalPay totalPay = null;
        boolean isServiceFeeRatio = false; // 服务费是否参加折扣
        boolean isMinConsumeRatio = false; // 最低消费是否参加折扣
        // Both discount flags come from the order's TotalPay. An order without one keeps both
        // factors at 1.
        if (!StringUtil.isEmpty(order.getTotalpayId())) {
            totalPay = this.baseDAO.get(TotalPay.class, order.getTotalpayId());
            isServiceFeeRatio = Base.TRUE
                    .equals(totalPay.getIsServiceFeeRatio());
            isMinConsumeRatio = Base.TRUE.equals(totalPay.getIsMinConsumeRatio());
        }

        // 服务费折扣系数，默认为1
        double serviceRatio = 1D;
        // 最低消费折扣系数，默认为1
        double minConsumeRatio = 1D;
        // Scaling also needs the full-bill flag. For example, ratio 80 with the service fee flag
        // set gives serviceRatio 0.8.
        if (totalPay != null && Base.TRUE.equals(totalPay.getIsFullRatio())) {
            if (isServiceFeeRatio) {
                serviceRatio = totalPay.getRatio() / 100;
            }
            if (isMinConsumeRatio) {
                minConsumeRatio = totalPay.getRatio() / 100;
            }
        }

        // 查询该服分所有费用详情
        QueryBuilder detailQbuilder = queryBuilderFactory
                .createQueryBuilder(FeeDetail.class);
        detailQbuilder.eq("FEEPLANID", feePlanId);
        List<FeeDetail> feeDetails = this.baseDAO.query(FeeDetail.class,
                detailQbuilder);

        Double totalOriginFee = 0D;
        Double totalFee = 0D;

        // Each FeeDetail yields an original and a discounted fee. Both are summed, and the
        // discounted one is recorded as an OrderFee that endPay later syncs into SpecialFee rows.
        for (FeeDetail detail : feeDetails) {
            Double origFee = 0D;
            Double fee = 0D;
            Short calBase = detail.getCalBase();
            // 不计费
            if (FeeDetail.CAL_BASE_NULL.equals(calBase)) {
                continue;
            }
            if (FeeDetail.CAL_BASE_FIXED.equals(calBase)) {
                origFee = detail.getFee();
                fee = origFee * serviceRatio;
            } else if (FeeDetail.CAL_BASE_AMOUNT.equals(calBase)) {
                // Percentage of the item amount. Origin 500 at rate 10 gives 50. With the service
                // fee flag, a discounted amount of 400 gives 40; without it, the discounted fee
                // equals the original 50.
                origFee = bill.getOriginAmount() * detail.getFee() / 100;
                if (isServiceFeeRatio) {
                    fee = bill.getAgioAmount() * detail.getFee() / 100;
                } else {
                    fee = origFee;
                }
            } else if (FeeDetail.CAL_BASE_PEOPLE.equals(calBase)) {
                origFee = detail.getFee() * NumberUtils.nullToZero(order.getPeopleCount());
                fee = origFee * serviceRatio;
            } else if (FeeDetail.CAL_BASE_TIME.equals(calBase)) {
                // Charged per started period of standard minutes since the order opened, with 60
                // as the default. For example, 130 minutes elapsed is 2 full periods plus a
                // remainder, so the fee counts 3 periods.
                Integer standard = 60; // 单位：分钟
                if (detail.getStandard() != null) {
                    standard = detail.getStandard();
                }
                Calendar calendar = Calendar.getInstance();
                Long mms = order.getOpenTime();
                Long diff = calendar.getTimeInMillis() - mms;
                Long times = diff / (standard * 60 * 1000);
                Long remainder = diff % (standard * 60 * 1000);
                if (remainder > 0) {
                    times += 1;
                }
                origFee = detail.getFee() * times;
                fee = origFee * serviceRatio;
            } else if (FeeDetail.CAL_BASE_PER_MENU.equals(calBase)) {
            	// Sums each qualifying top-level instance's own service fee: either a fixed
            	// amount, or a percentage of its fee (fee 50 at rate 10 adds 5). Only KIND_NORMAL
            	// or KIND_SUIT items in normal or wait-send status qualify. Without such items
            	// both fees stay 0.
            	origFee = 0.0d;
            	fee = 0.0d;            	
            	// 查询该订单正常的实例
            	QueryBuilder instanceQb = queryBuilderFactory
                        .createQueryBuilder(Instance.class);
            	instanceQb.eq("ORDERID", orderId);
            	instanceQb.isNull("PARENTID");
            	
            	instanceQb.isNotNull("SERVICEFEEMODE");
            	instanceQb.ne("SERVICEFEEMODE", Instance.SERVICEFEEMODE_NO);
            	instanceQb.addSql("(KIND="+Instance.KIND_NORMAL+" or KIND="+Instance.KIND_SUIT+")");
            	instanceQb.addSql("(STATUS="+Instance.STATUS_NORMAL+" or STATUS="+Instance.STATUS_WAIT_SEND+")");
            	
                List<Instance> instanceList = this.baseDAO.query(Instance.class,
                		instanceQb);
                if(instanceList != null && !instanceList.isEmpty()){
                    for(Instance instance:instanceList){
                	    if(instance.getServiceFeeMode().equals(Instance.SERVICEFEEMODE_FIX)){
                		    origFee = NumberUtils.add(origFee, instance.getServiceFee());
                	    }else if(instance.getServiceFeeMode().equals(Instance.SERVICEFEEMODE_RATIO)){
                		    origFee = NumberUtils.add(origFee, instance.getFee()*instance.getServiceFee()/100);
                	    }
                    }       
                    fee = origFee * serviceRatio;
                }
            }
            
            // The same detail id can add a nonzero OrderFee on every bill build; syncSpecialFees
            // reconciles these by detail id.
            totalOriginFee += origFee;
            totalFee += fee;
            bill.addOrderFee(new OrderFee(orderId, detail.getId(), fee));
        }
        // Rounding is applied once to the totals, not to each detail.
        bill.setOriginServiceCharge(NumberUtils.round(totalOriginFee));
        bill.setAgioServiceCharge(NumberUtils.round(totalFee));
        // 开始计算最低消费
        FeePlan feePlan = this.baseDAO.get(FeePlan.class, feePlanId);
        if (feePlan != null) {
            if (FeePlan.MIN_CONSUME_KIND_NULL.equals(feePlan.getMinConsumeKind())) {
                bill.setAgioLeastAmount(0D);
                bill.setOriginLeastAmount(0D);
            } else {
                double minConsume = 0.0D;
                if (FeePlan.MIN_CONSUME_KIND_FIX.equals(feePlan
                        .getMinConsumeKind())) {
                    minConsume = feePlan.getMinConsume();
                } else if (FeePlan.MIN_CONSUME_KIND_PEOPLE
                        .equals(feePlan.getMinConsumeKind())) {
                    minConsume = feePlan.getMinConsume()
                            * NumberUtils.nullToZero(order
                                    .getPeopleCount());
                }
                bill.setAgioLeastAmount(NumberUtils.round(minConsumeRatio
                        * minConsume));
                bill.setOriginLeastAmount(NumberUtils.round(minConsume));
            }
        }
    }

    /**
     * Without force, instances flagged not discountable are reset to ratio 100 and saved but left
     * out of the returned entities. This reset happens before the set-component and wait-send
     * filter. Each changed instance adds an entity carrying the formatted ratio. Callers' values
     * land in operatorName and operatorId, which are stored as ratio cause and ratio operator id.
     */
    private List<SourceEntity> applyRatioToInstanceList(Double XRatio,
            List<Instance> list, boolean isForceRatio, String operatorName,
            String operatorId) {
        List<SourceEntity> entities = new ArrayList<SourceEntity>();
        for (Instance ins : list) {
            // 如果没有设置允许打折，那么就用原价
            if (!isForceRatio && Base.FALSE.equals(ins.getIsRatio())) {
                ins.setRatio(100.0D);
                ins.updateFee();
                this.baseDAO.update(ins);
                continue;
            }
            Short status = ins.getStatus();
            // 过滤套菜组成，过滤待发送数据
            if (!StringUtil.isEmpty(ins.getParentId())
                    || Instance.STATUS_WAIT_SEND.equals(status)) {
                continue;
            }
            ins.setRatio(XRatio);
            ins.setRatioCause(operatorName);
            ins.setRatioOperatorId(operatorId);
            ins.updateFee();
            this.baseDAO.update(ins);
            entities.add(new SourceEntity(ins.getId(), FormatUtil.format(XRatio)));
        }
        return entities;
    }

    /**
     * 设置尾数处理链
     * 
     * @param bill
     */
    private void applyMantissaChain(ServiceBill bill) {

        // 精确度配置
        String precise = this.systemDAO.getConfigValue("PRECISE", (String) null);
        // 尾数抹零配置
        String tailType = this.systemDAO.getConfigValue("DEAL_ZERO", (String) null);
        // Precision is applied only when a tail type is configured. A non-numeric config value
        // makes the parse throw.
        if (!StringUtil.isEmpty(tailType)) {
            bill.setTailType(Integer.parseInt(tailType));
            if (!StringUtil.isEmpty(precise)) {
                bill.setPrecise(Double.parseDouble(precise));
            }
        }

        // TailDeal rows are added to the chain in ascending SORTCODE order. With no rows an empty
        // chain is still set on the bill.
        QueryBuilder vo = queryBuilderFactory.createQueryBuilder(TailDeal.class);
        // 按照顺序
        vo.orderByAsc("SORTCODE");
        List<TailDeal> list = this.baseDAO.query(TailDeal.class, vo);
        MantissaChain chain = new MantissaChain();
        if (list != null && !list.isEmpty()) {
            for (TailDeal d : list) {
                MantissaSimple sm = new MantissaSimple(d.getVal(),
                        d.getDealVal());
                chain.addMantissa(sm);
            }
        }
        bill.setMantissaChain(chain);
    }

    @Override
    @Transactional(readOnly = false)
    public void mergeOrderAccount(String totalPayId, String[] orderIds,
            String requestDate) {
        // Leaves the TotalPay holding exactly the listed orders. The set drops duplicate ids.
        // Common orders of this bill that are not listed each move to a fresh TotalPay, and listed
        // ones already here are removed from the set. The ids left are orders from other bills;
        // they are released and attached here.
        Assert.hasLength(totalPayId, "MULTI_000989");
        Assert.isTrue(orderIds != null && orderIds.length > 0, "MULTI_000733");

        Set<String> ids = new HashSet<String>();
        ids.addAll(Arrays.asList(orderIds));

        // 查询该项账单下的正常订单
        QueryBuilder vo = queryBuilderFactory.createQueryBuilder(Order.class);
        vo.eq("TOTALPAYID", totalPayId);
        vo.eq("STATUS", Order.STATUS_COMMON);
        List<Order> debtOrders = this.baseDAO.query(Order.class, vo);

        for (Order order : debtOrders) {
            if (ids.contains(order.getId())) {
                ids.remove(order.getId());
                continue;
            } else {
                // 不在合并列表中的订单生成新的项账单
                TotalPay pay = new TotalPay();
                // New bills take their minimum-consumption and service-fee discount flags from
                // config, defaulting to FALSE. The same initialisation is used in
                // generatorTotalPay and cancelPay.
                pay.initDefault();
                pay.setIsMinConsumeRatio(this.systemDAO.getConfigShortValue(
                        "MINCONSUMEMODE", Base.FALSE));
                pay.setIsServiceFeeRatio(this.systemDAO.getConfigShortValue(
                        "IS_SERVICEFEE_DISCOUNT", Base.FALSE));
                pay.setOperator(requestDate);
                this.baseDAO.save(pay);
                order.setTotalpayId(pay.getId());
                this.baseDAO.update(order);
            }
        }

        // Iterates a copy of the remaining ids. An order that already points at this TotalPay is
        // left unchanged.
        for (String orderId : ids.toArray(new String[ids.size()])) {
            Order order = this.baseDAO.get(Order.class, orderId);
            if (!order.getTotalpayId().equals(totalPayId)) {
                // 释放桌台
                this.orderInternalService.releaseOrder(orderId);
                order.setTotalpayId(totalPayId);
                this.baseDAO.update(order);
            }
        }

        // 更新付款金额
        this.accountInternalService.refreshPay(totalPayId);
    }

    @Override
    @Transactional(readOnly = false)
    public void calculateByBookMenuKind(String totalPayId,
            String[] kindMenuIds, double[] ratios, boolean isForceRatio,
            boolean isForceProtect, String requestId, String requestDate) {
        Assert.hasLength(totalPayId, "MULTI_000989");
        // An empty kind list returns silently. kindMenuIds and ratios must then have equal length.
        if (kindMenuIds == null || kindMenuIds.length == 0) {
            return;
        }

        // kindMenuIds and ratios are parallel arrays.
        if (kindMenuIds.length != ratios.length) {
            throw new BizException("MULTI_000620");
        }

        // 检查能否进行打折
        this.validateTotalPay(totalPayId, isForceProtect);

        // Instances for all kinds are fetched in one query and grouped by kind id, so each ratio
        // applies only to its own group.
        List<InstanceAccountVO> instances = this.accountDAO.queryInstanceAccounts(totalPayId,
                kindMenuIds);
        if (instances == null || instances.size() == 0) {
            return;
        }

        Map<String, List<InstanceAccountVO>> map = new HashMap<String, List<InstanceAccountVO>>();
        for (InstanceAccountVO ia : instances) {
            if (!map.containsKey(ia.getKindMenuId())) {
                List<InstanceAccountVO> v = new ArrayList<InstanceAccountVO>();
                map.put(ia.getKindMenuId(), v);
            }
            map.get(ia.getKindMenuId()).add(ia);
        }
        List<SourceEntity> entities = null;

        // Each kind gets its own permission check, update and log entry. A failure on a later kind
        // throws after earlier kinds were already changed in this transaction.
        for (int i = 0; i < kindMenuIds.length; i++) {
            List<InstanceAccountVO> list = map.get(kindMenuIds[i]);
            String[] instanceIds = new String[list.size()];
            long[] versions = new long[list.size()];
            int j = 0;
            for (InstanceAccountVO ia : list) {
                instanceIds[j] = ia.getInstanceId();
                versions[j] = ia.getLastVer();
                j++;
            }
            // 检查折扣权限
            this.checkRatioPermission(ratios[i], isForceRatio, requestDate);

            entities = this.applyRatioToInstanceIds(instanceIds, ratios[i],
                    isForceRatio, requestId, requestDate);
            // 保存日志
            this.logDAO.saveLogWithEntities(OpInfo.ACTION_RATIO_KIND,
                    totalPayId, kindMenuIds[i], null, requestId, requestDate,
                    entities);
        }

    }

    @Override
    @Transactional(readOnly = false)
    public TotalPay generatorTotalPay(String orderId) {
        // Creates a fresh TotalPay with config-driven flags and points the order at it. The
        // order's previous TotalPay record is not modified.
        Order order = this.baseDAO.get(Order.class, orderId);
        // 生成新的项账单
        TotalPay pay = new TotalPay();
        pay.initDefault();
        pay.setIsMinConsumeRatio(this.systemDAO.getConfigShortValue(
                "MINCONSUMEMODE", Base.FALSE));
        pay.setIsServiceFeeRatio(this.systemDAO.getConfigShortValue(
                "IS_SERVICEFEE_DISCOUNT", Base.FALSE));
        this.baseDAO.save(pay);
        order.setTotalpayId(pay.getId());
        this.baseDAO.update(order);
        return pay;
    }

    @Override
    @Transactional(readOnly = false)
    public void invoiceAccount(String totalPayId, Double invoice) {
        // Only the invoice amount is stored; no status check is made.
        Assert.hasLength(totalPayId, "MULTI_000995");
        Assert.notNull(invoice, "MULTI_000739");
        TotalPay totalPay = this.baseDAO.get(TotalPay.class,
                totalPayId);
        totalPay.setInvoice(invoice);
        this.baseDAO.update(totalPay);
    }

    @Override
    @Transactional(readOnly = false)
    public synchronized void endPay(String totalPayId, Double invoice,
            boolean isPreview, String employeeName, Date operateDate,
            String userId) {

        Date now = new Date();
        // The business date derived from now is stored on every ended order and on the TotalPay.
        Date currDate = this.systemDAO.getBizDateOf(now);

        // isPreview doubles as validateTotalPay's check flag. A normal settlement rejects ended or
        // cancelled bills. A preview re-settlement rejects only shifted or cancelled ones and
        // skips both freeze checks.
        TotalPay updatePay = this.validateTotalPay(totalPayId, isPreview);
        if (!isPreview) {
            // 校验是否处于冻结时段中
            this.freezeTimeService.assertNotFreeze(now);

            // 校验是否可以冻结
            this.freezeTimeService.assertFreezeTotalPay(updatePay);
        }

        QueryBuilder qb = queryBuilderFactory.createQueryBuilder(Order.class);

        qb.eq("TOTALPAYID", totalPayId);

        // A normal settlement closes the common orders; a preview recomputes over the orders
        // already ended.
        if (!isPreview) {
            // 买单所有订单队列都是正常状态
            qb.eq("STATUS", Order.STATUS_COMMON);
        } else {
            qb.eq("STATUS", Order.STATUS_END);
        }

        List<Order> orderQueue = this.baseDAO.query(Order.class, qb);

        ServiceBill bill = new ServiceBill();

        // Settling a bill with no orders in the required status fails.
        if (orderQueue.isEmpty()) {
            throw new BizException("MULTI_000677");
        }

        StringBuilder numberBuffer = new StringBuilder();
        numberBuffer.append(employeeName);

        List<SourceEntity> entities = new ArrayList<SourceEntity>();

        for (Order order : orderQueue) {

            QueryBuilder instance = queryBuilderFactory
                    .createQueryBuilder(Instance.class);
            instance.eq("STATUS", Instance.STATUS_NORMAL);
            instance.eq("ORDERID", order.getId());

            entities.add(new SourceEntity(order.getId(), null));

            // Every order needs at least one normal instance, otherwise the whole settlement fails
            // with that order's code in the message.
            if (this.baseDAO.count(Instance.class, instance) == 0) {
                String message = new String(this.mapService.getSourceValue(
                        "MULTI_000671", Platform.getCurrentLanguage(),
                        Platform.getCurrentShopKind(), Platform.getEntityId()));
                throw new BizException(String.format(message, order.getCode()
                        .toString()));
            }
            // Each order's bill is rebuilt so its service fees can be synced into SpecialFee rows
            // before the order is ended. The least fee saved next is the discounted receivable
            // minus item amount and service charge. It is saved with closeLow false, so 0 or less
            // creates no row and invalidates an existing one.
            ServiceBill orderBill = this.buildServiceBill(order.getId());
            // 同步附加费用
            this.syncSpecialFees(totalPayId, order.getId(),
                    orderBill.getOrderFees());

            // 保存优惠最低消费
            this.saveSpecialFee(
                    totalPayId,
                    order.getId(),
                    SpecialFee.KIND_LEAST,
                    orderBill.getAgioReceivablesAmount() - orderBill.getAgioAmount()
                            - orderBill.getAgioServiceCharge(), false);

            // 状态更新成已买单
            order.setStatus(Order.STATUS_END);
            // 设置结束时间
            order.setEndTime(now.getTime());
            order.setCurrDate(currDate);
            // 数据库更新
            this.baseDAO.update(order);
            // Per-order bills are accumulated into one bill that supplies the TotalPay amounts
            // below.
            bill.addBill(orderBill);
            // 支付成功通知
	        this.kitchenService.endOrder(order.getId());
	        
	        this.seatService.processSeatStatus(order.getSeatId(), SeatServiceImpl.SHORT_THREE);
	        
        }

        /** 计算尾数链值 */
        this.applyMantissaChain(bill);

        // Amounts are read after the mantissa chain is set, so the final amount reflects the
        // configured tail handling.
        updatePay.setSourceAmount(bill.getOriginReceivablesAmount());
        updatePay.setDiscountAmount(bill.getAgioReceivablesAmount());
        updatePay.setResultAmount(bill.getFinalAmount());

        // 算出收款金额
        QueryBuilder payQb = queryBuilderFactory.createQueryBuilder(Pay.class);
        payQb.eq("TOTALPAYID", totalPayId);
        List<Pay> pays = this.baseDAO.query(Pay.class, payQb);

        // Kept so a preview can log the received amount before and after re-settlement.
        Double oldRecieveAmount = updatePay.getRecieveAmount();

        Double cardPay = 0D;
        // The received amount is the sum of every pay; card pays are summed separately for the
        // card consumption below.
        if (pays == null || pays.isEmpty()) {
            updatePay.setRecieveAmount(0D);
        } else {
            double payMoney = 0D;
            for (Pay pay : pays) {
                if (!StringUtil.isEmpty(pay.getCardId())) {
                    cardPay += pay.getFee();
                }
                payMoney += pay.getFee();
            }
            updatePay.setRecieveAmount(payMoney);
        }
        
        // Card consumption counts only the part not paid by card. A final amount of 300 with 100
        // paid by card gives 200, which is passed to the card service when the bill carries a
        // card.
        Double ratioDegree = updatePay.getResultAmount() - cardPay;
        if (!StringUtil.isEmpty(updatePay.getCardId()) && ratioDegree > 0) {
            this.customCardService.ratioDegree(updatePay.getCardEntityId(),
                    updatePay.getCardId(),
                    ratioDegree, totalPayId, userId);
        }

        if (invoice != null) {
            updatePay.setInvoice(invoice);
        } else {
            updatePay.setInvoice(0D);
        }

        // XMakeChange is received minus discounted amount, and XBalance is received minus final
        // amount, both rounded. A final amount of 300 with 250 received gives XBalance -50.
        double XMakeChange = NumberUtils.round(NumberUtils
                .nullToZero(NumberUtils.nullToZero(updatePay.getRecieveAmount()
                        - updatePay.getDiscountAmount())));
        double XBalance = NumberUtils.round(NumberUtils.nullToZero(NumberUtils
                .nullToZero(updatePay.getRecieveAmount() - updatePay.getResultAmount())));

        Integer isEnableCash = this.userPermissionDAO.getPermissionInteger(userId,
                "0005", 1);

        // When permission key 0005 reads 1 (its default), the shortfall -XBalance may not exceed
        // the 0006 permission value, which defaults to 0. A shortfall of 50 with limit 0 throws.
        // An overpayment makes -XBalance negative and passes.
        if (isEnableCash.intValue() == 1) {
            Double maxCash = this.userPermissionDAO.getPermissionDouble(userId,
                    "0006", 0.0D);
            // 判断最大欠账金额
            if (maxCash < ((-1) * XBalance)) {
                String message = new String(this.mapService.getSourceValue(
                        "MULTI_000681", Platform.getCurrentLanguage(),
                        Platform.getCurrentShopKind(), Platform.getEntityId()));
                throw new BizException(String.format(message,
                        Double.toString(((-1) * XBalance)),
                        Double.toString(maxCash)));
            }
        }

        // closeLow true keeps negative differences, so only a value within 0.00001 of zero
        // produces no row. The row is bill-level, with a null order id.
        this.saveSpecialFee(totalPayId, null, SpecialFee.KIND_PL,
                XMakeChange, true);

        updatePay.setStatus(TotalPay.STATUS_END);
        updatePay.setOperator(userId);
        updatePay.setOperateDate(now.getTime());
        updatePay.setCurrDate(currDate);
        updatePay.setOverStatus(TotalPay.SHIFT_STATUS_COMMON);

        this.baseDAO.update(updatePay);

        // 保存买单日志
        this.logDAO.saveLogWithEntities(OpInfo.ACTION_ACCOUNT_END, totalPayId,
                FormatUtil.format(updatePay.getRecieveAmount()), null, null,
                userId, entities);

        // A preview writes an extra edit log holding the old and new received amounts.
        if (isPreview) {
            // 重新买单的情况
            this.logDAO.saveLogWithEntities(OpInfo.ACTION_ACCOUNT_EDIT,
                    totalPayId, FormatUtil.format(oldRecieveAmount),
                    FormatUtil.format(updatePay.getRecieveAmount()),
                    employeeName, userId, entities);
        }
    }

    /**
     * 同步下单时附加费用的特殊收费
     * 
     * @param orderId
     * @param orderFees
     */
    private void syncSpecialFees(String totalPayId, String orderId,
            List<OrderFee> orderFees) {
        // 处理附加费用特殊收费
        QueryBuilder qb = queryBuilderFactory
                .createQueryBuilder(SpecialFee.class);
        // Reconciles every SpecialFee stored for this order and TotalPay with the freshly computed
        // OrderFees, keyed by fee detail id. Only positive amounts survive. With nothing stored,
        // each positive fee is added. Otherwise changed amounts are updated, unmatched details are
        // added, and stored rows left unmatched are deleted with their version.
        qb.eq("TOTALPAYID", totalPayId);
        qb.eq("ORDERID", orderId);
        List<SpecialFee> allOrderFees = this.baseDAO.query(SpecialFee.class, qb);
        if ((allOrderFees == null || allOrderFees.isEmpty())) {
            if (orderFees != null) {
                for (OrderFee of : orderFees) {
                    if (of.getFeeAmount() <= 0D) {
                        continue;
                    }
                    this.addSpecialFee(totalPayId, orderId, of);
                }
            }
            return;
        }

        Map<String, SpecialFee> feeMap = new HashMap<String, SpecialFee>();
        for (SpecialFee fee : allOrderFees) {
            feeMap.put(fee.getFeeDetailId(), fee);
        }

        if (orderFees != null) {
            for (OrderFee of : orderFees) {
                // 如果附加费用不大于0 则不进行处理
                if (of.getFeeAmount() <= 0D) {
                    continue;
                }
                if (feeMap.containsKey(of.getFeeDetailId())) {
                    SpecialFee fee = feeMap.get(of.getFeeDetailId());
                    feeMap.remove(of.getFeeDetailId());
                    // 更新费用
                    if (!fee.getFee().equals(of.getFeeAmount())) {
                        fee.setFee(of.getFeeAmount());
                        this.baseDAO.update(fee);
                    }
                } else {
                    this.addSpecialFee(totalPayId, orderId, of);
                }
            }
        }

        if (feeMap.isEmpty()) {
            return;
        }

        // 删除多余的附加费用
        for (SpecialFee of : feeMap.values()) {
            // Rows whose detail now computes to 0 or less were skipped above and so are deleted
            // here too.
            this.baseDAO.delete(SpecialFee.class, of.getId(), of.getLastVer());
        }
    }

    /**
     * 
     * @param totalPayId
     * @param orderId
     * @param of
     */
    private SpecialFee addSpecialFee(String totalPayId, String orderId, OrderFee of) {
        // Fee-kind rows are linked to their fee detail so syncSpecialFees can match them on a
        // later settlement.
        SpecialFee fee = new SpecialFee();
        fee.setKind(SpecialFee.KIND_FEE);
        fee.setTotalpayId(totalPayId);
        fee.setOrderId(orderId);
        fee.setFee(of.getFeeAmount());
        fee.setFeeDetailId(of.getFeeDetailId());
        this.baseDAO.save(fee);
        return fee;
    }

    @Override
    @Transactional(readOnly = false)
    public synchronized void cancelPay(String totalPayId, String userId,
            Date operateDate, String freezePin, String employeeId) {
        // 若客户卡中账单
        TotalPay totalPay = this.baseDAO.get(TotalPay.class,
                totalPayId);
        if (!StringUtil.isEmpty(totalPay.getCardId())) {
            this.customCardService.cancelRatioDegree(totalPay.getCardEntityId(),
                    totalPay.getCardId(), totalPayId, userId);
        }

        // 校验是否可以取消买单
        this.freezeTimeService.assertTotalPay(totalPay);
        // 校验是否处于冻结时段中
        this.freezeTimeService.assertNotFreeze(DateUtils
                .timeToDate(totalPay.getOperateDate()));

        // 处理所属订单
        this.orderInternalService.closeOrder(totalPayId);

        // Valid orders of the cancelled bill are reopened, moved to a fresh TotalPay and given
        // seat status SHORT_ONE. The old bill is then invalidated and marked cancelled.
        Order query = new Order();
        query.setIsValid(Base.TRUE);
        query.setTotalpayId(totalPayId);
        List<Order> orders = this.baseDAO.find(Order.class, query);

        // 创建新的项账单
        TotalPay addPay = new TotalPay();
        addPay.initDefault();
        addPay.setIsMinConsumeRatio(this.systemDAO.getConfigShortValue(
                "MINCONSUMEMODE", Base.FALSE));
        addPay.setIsServiceFeeRatio(this.systemDAO.getConfigShortValue(
                "IS_SERVICEFEE_DISCOUNT", Base.FALSE));
        addPay.setOperator(userId);
        this.baseDAO.save(addPay);

        List<SourceEntity> entities = new ArrayList<SourceEntity>();

        for (Order o : orders) {
            o.setStatus(Order.STATUS_COMMON);
            o.setTotalpayId(addPay.getId());
            o.setEndTime(null);
            // 更新订单的状态
            this.baseDAO.update(o);

        	this.seatService.processSeatStatus(o.getSeatId(), SeatServiceImpl.SHORT_ONE);
            
            entities.add(new SourceEntity(o.getId(), null));
        }

        totalPay.setIsValid(Base.FALSE);
        totalPay.setStatus(TotalPay.STATUS_CANCELED);
        this.baseDAO.update(totalPay);

        // Every valid pay is invalidated. Card pays with a non-zero fee are also reversed on the
        // card and summed into cardAmount.
        Pay query2 = new Pay();
        query2.setTotalPayId(totalPayId);
        query2.setIsValid(Base.TRUE);
        List<Pay> payList = this.baseDAO.find(Pay.class, query2);

        Double cardAmount = 0D;

        for (Pay pay : payList) {
            pay.setIsValid(Base.FALSE);
            this.baseDAO.update(pay);
            if (!StringUtil.isEmpty(pay.getCardId())
                    && pay.getFee().doubleValue() != 0D) {
                cardAmount += pay.getFee();
                // 取消客户卡扣减金额
                this.customCardService.cancelPay(pay.getCardEntityId(),
                        pay.getCardId(), pay.getId(), userId);
            }
        }

        // 删除特殊收费项
        SpecialFee querySpecialFee = new SpecialFee();
        querySpecialFee.setIsValid(Base.TRUE);
        querySpecialFee.setTotalpayId(totalPayId);
        List<SpecialFee> specialFeeList = this.baseDAO.find(SpecialFee.class,
                querySpecialFee);
        for (SpecialFee sf : specialFeeList) {
            sf.setIsValid(Base.FALSE);
            this.baseDAO.update(sf);
        }

        // The log's operator is freezePin when one is given, otherwise userId.
        String operator = userId;
        if (freezePin != null) {
            operator = freezePin;
        }

        // 更新新生产的账单的付款数
        this.accountInternalService.refreshPay(addPay.getId());

        // 调整客户卡消费金额
        Double ratioDegree = totalPay.getResultAmount() - cardAmount;
        if (!StringUtil.isEmpty(addPay.getCardId()) && ratioDegree > 0) {
            this.customCardService.ratioDegree(addPay.getCardEntityId(),
                    addPay.getCardId(),
                    ratioDegree, addPay.getId(), userId);
        }

        // 保存日志
        this.logDAO.saveLogWithEntities(OpInfo.ACTION_ACCOUNT_CANCEL,
                totalPayId, null, null, employeeId, operator, entities);
    }

    /**
     * Upserts one row per kind, order and TotalPay, updating only the first match. A fee within
     * 0.00001 of zero never creates a row and invalidates an existing one. With closeLow false,
     * any fee of 0 or less does the same. An existing row still takes the new fee even when
     * invalidated. A fee of -20 is created with closeLow true but not with closeLow false.
     */
    private void saveSpecialFee(String totalPayId, String orderId, Short kind,
            Double fee, boolean closeLow) {
        QueryBuilder qb = queryBuilderFactory
                .createQueryBuilder(SpecialFee.class);
        qb.eq("KIND", kind);
        qb.eq("ORDERID", orderId);
        qb.eq("TOTALPAYID", totalPayId);
        List<SpecialFee> list = this.baseDAO.query(SpecialFee.class, qb);
        if (list != null && !list.isEmpty()) {
            SpecialFee sf = list.iterator().next();
            sf.setFee(fee);
            if (!closeLow && fee <= 0) {
                sf.setIsValid(Base.FALSE);
            }
            if (Math.abs(fee) < 0.00001) {
                sf.setIsValid(Base.FALSE);
            }
            this.baseDAO.update(sf);
            return;
        }

        // 如果附加费用不大于0 则不进行处理
        if (!closeLow && fee <= 0D) {
            return;
        }

        // 如果费用为0,则不进行创建
        if (Math.abs(fee) < 0.00001) {
            return;
        }

        SpecialFee fee2 = new SpecialFee();
        fee2.setKind(kind);
        fee2.setTotalpayId(totalPayId);
        fee2.setOrderId(orderId);
        fee2.setFee(fee);
        this.baseDAO.save(fee2);

    }

    @Override
    public PayDetailVO[] getPayDetails(String totalPayId) {
        // Returns an empty array rather than null when nothing is found.
        List<PayDetailVO> list = this.accountDAO.queryPayDetails(totalPayId);
        if (list == null || list.isEmpty()) {
            return new PayDetailVO[0];
        }
        return list.toArray(new PayDetailVO[list.size()]);
    }

    @Override
    public ServiceBillVO getOrderBillByOrderId(String orderId) {
        // Builds one order's bill directly from its non-cancelled top-level instances, summing fee
        // as origin and ratioFee as discounted amount, before adding fees. Unlike
        // getServiceBillVO, it sets no mantissa chain and no reserve amount.
        QueryBuilder instanceQb = queryBuilderFactory
                .createQueryBuilder(Instance.class);
        instanceQb.ne("STATUS", Instance.STATUS_CANCEL);
        instanceQb.isNull("PARENTID");
        instanceQb.eq("ORDERID", orderId);
        List<Instance> itemList = this.baseDAO
                .query(Instance.class, instanceQb);

        ServiceBill bill = new ServiceBill();
        Double originAmount = 0D;
        Double agioAmount = 0D;
        if (itemList != null && itemList.size() > 0) {
            for (Instance i : itemList) {
                originAmount = NumberUtils.add(originAmount, i.getFee());
                agioAmount = NumberUtils.add(agioAmount, i.getRatioFee());
            }
        }
        bill.setOriginAmount(originAmount);
        bill.setAgioAmount(agioAmount);
        this.calculateOrderFees(orderId, bill);
        return bill.convertVO();
    }

    @Override
    public List<KindMenu> getMenuKindByTotalPayId(String totalPayId) {
        return this.accountDAO.queryMenuKinds(totalPayId);
    }

    @Override
    public List<KindMenu> getAcountMenuKindByTotalPayId(String totalPayId) {
        return this.accountDAO.queryAccountMenuKinds(totalPayId);
    }

    /**
     * 
     * 
     * @param shiftTime
     * @return
     */
    @Override
    public List<User> getAllCashier(String shiftTime) {
        // shiftTime must match the pattern yyyy-MM-dd HH:mm; the parsed instant is passed on in
        // milliseconds.
        Date date = DateUtils.parse(shiftTime, "yyyy-MM-dd HH:mm");
        return this.accountDAO.queryCashiers(date.getTime());
    }

    @Override
    public CheckPermissionResult checkHasRatioPermission(String account,
            String password, Boolean isForceRatio, Double ratio) {
        Assert.hasLength(account, "MULTI_000975");
        Assert.hasLength(password, "MULTI_000824");
        // Authenticates by account and password, then applies the same floor as
        // checkRatioPermission but returns an error result instead of throwing. A limit of 0 or
        // less disables the check. With limit 80, ratio 75 fails and 80 passes. Success carries
        // the user id.
        LoginResult result = this.systemService.loginByShop(null, account,
                password);
        if (!result.isSussess()) {
            return CheckPermissionResult.error(result.getMessage());
        }
        User user = result.getUser();
        if (isForceRatio) {
            Double maxRatio = null;
            maxRatio = this.userPermissionDAO.getPermissionDouble(user.getId(),
                    "0003", 100D);
            if (maxRatio > 0 && ratio < maxRatio) {
                return CheckPermissionResult.error(String.format(
                        "AccountServiceImpl.38", user.getName(),
                        maxRatio.toString()));
            }
        } else {
            Double maxRatio = null;
            maxRatio = this.userPermissionDAO.getPermissionDouble(user.getId(),
                    "0002", 100D);
            if (maxRatio > 0 && ratio < maxRatio) {
                return CheckPermissionResult.error(String.format(
                            new String(this.mapService.getSourceValue(
                                    "MULTI_000573",
                                    Platform.getCurrentLanguage(),
                                    Platform.getCurrentShopKind(),
                                    Platform.getEntityId())), user.getName(),
                            maxRatio.toString()));
            }
        }

        return CheckPermissionResult.success(user.getId());

    }

    @Override
    public CheckPermissionResult checkHasDiscountPlanPermission(String account,
            String password, String discountPlanId) {
        Assert.hasLength(account, "MULTI_000975");
        Assert.hasLength(password, "MULTI_000824");
        Assert.hasLength(discountPlanId, "MULTI_000664");
        LoginResult result = this.systemService.loginByShop(null, account,
                password);
        if (!result.isSussess()) {
            return CheckPermissionResult.error(result.getMessage());
        }
        // Login failure is returned as is; otherwise plan authority is checked for the logged-in
        // user.
        return this.checkDiscountPlanPermission(discountPlanId,
                result.getUser().getId());
    }

    /**
     * 
     * @param discountPlanId
     * @param userId
     * @return
     */
    private CheckPermissionResult checkDiscountPlanPermission(
            String discountPlanId, String userId) {
        // Checks run in order: missing plan, invalid plan, plan without authority (always
        // allowed), then membership in the plan's user list.
        DiscountPlan plan = this.baseDAO.get(DiscountPlan.class,
                discountPlanId);
        if (plan == null) {
            return CheckPermissionResult.error("MULTI_000665");
        }
        if (!Base.TRUE.equals(plan.getIsValid())) {
            return CheckPermissionResult.error("MULTI_000844");
        }
        if (!Base.TRUE.equals(plan.getIsAuthority())) {
            return CheckPermissionResult.success(userId);
        }

        QueryBuilder vo = queryBuilderFactory
                .createQueryBuilder(UserDiscountPlan.class);
        vo.eq("USERID", userId);
        vo.eq("DISCOUNTPLANID", discountPlanId);
        // Any linking row for this user and plan grants use; otherwise the error names the user.
        int cnt = this.baseDAO.count(UserDiscountPlan.class, vo);

        if (cnt > 0) {
            return CheckPermissionResult.success(userId);
        } else {
            User user = this.baseDAO.get(User.class, userId);
            return CheckPermissionResult.error(String.format(
                    new String(this.mapService.getSourceValue("MULTI_000969",
                            Platform.getCurrentLanguage(),
                            Platform.getCurrentShopKind(),
                            Platform.getEntityId())), user.getName()));
        }
    }

    @Override
    public List<Order> getOrdersByTotalPayId(String totalPayId) {

        // Same status filter as getOrderIdsByTotalPayId, sorted by order code; the DAO result is
        // returned without conversion.
        QueryBuilder vo = queryBuilderFactory.createQueryBuilder(Order.class);
        List<Object> list = new ArrayList<Object>();
        list.add(Order.STATUS_COMMON);
        list.add(Order.STATUS_END);
        vo.in("STATUS", list);
        vo.eq("TOTALPAYID", totalPayId);
        vo.orderByAsc("CODE");
        List<Order> orders = this.baseDAO.query(Order.class, vo);

        return orders;
    }

    @Override
    @Transactional(readOnly = false)
    public void updateTotalPayFeePlan(String totalPayId, String[] orderIds,
            String[] feePlanIds, Short isMinConsumeRatio,
            Short isServiceFeeRatio, boolean isForceProtect, String requestId,
            String requestDate) {
        Assert.hasLength(totalPayId, "MULTI_000994");
        // Validates the bill first, and then fee plans may be given per order as a parallel array.
        TotalPay pay = this.validateTotalPay(totalPayId, isForceProtect);

        if (orderIds != null && orderIds.length > 0) {
            Assert.notNull(feePlanIds, "MULTI_000744");
            Assert.isTrue(feePlanIds.length == orderIds.length, "MULTI_000734");
            for (int i = 0; i < orderIds.length; i++) {
                Order order = this.baseDAO.get(Order.class, orderIds[i]);
                // The comparison is null-safe: null to null needs no write, while null to a value,
                // or one value to another, triggers an update.
                boolean needUpdate = (order.getFeePlanId() == null ? feePlanIds[i] != null
                        : !order.getFeePlanId().equals(feePlanIds[i]));
                if (needUpdate) {
                    order.setFeePlanId(feePlanIds[i]);
                    this.baseDAO.update(order);
                }
            }
        }

        // 再更新费率
        boolean needUpdate = false;
        Short isChangeDiscount = this.systemDAO.getConfigShortValue(
                "IS_CHANGE_DISCOUNT", Base.FALSE);

        // At least one flag must differ from the stored ones and IS_CHANGE_DISCOUNT must be TRUE.
        if (Base.TRUE.equals(isChangeDiscount)
                && (!pay.getIsMinConsumeRatio().equals(isMinConsumeRatio)
                || !pay.getIsServiceFeeRatio().equals(isServiceFeeRatio))) {
            pay.setIsMinConsumeRatio(isMinConsumeRatio);
            pay.setIsServiceFeeRatio(isServiceFeeRatio);
            needUpdate = true;
        }

        if (needUpdate) {
            this.baseDAO.update(pay);
        }
    }

    @Override
    public CheckPermissionResult checkHasDiscountPlanPermissionByCard(
            String cardNumber, String discountPlanId) {
        Assert.hasLength(cardNumber, "MULTI_000809");
        Assert.hasLength(discountPlanId, "MULTI_000664");
        // Identical to the password variant except that the user is resolved from a card number.
        LoginResult result = this.systemService.loginByCard(cardNumber);
        if (!result.isSussess()) {
            return CheckPermissionResult.error(result.getMessage());
        }
        return this.checkDiscountPlanPermission(discountPlanId,
                result.getUser().getId());
    }

    @Override
    public CheckPermissionResult checkHasRatioPermissionByCard(
            String cardNumber, Boolean isForceRatio, Double ratio) {
        Assert.hasLength(cardNumber, "MULTI_000809");
        LoginResult result = this.systemService.loginByCard(cardNumber);
        if (!result.isSussess()) {
            return CheckPermissionResult.error(result.getMessage());
        }
        User user = result.getUser();
        // Same floor rule as checkHasRatioPermission, where a limit of 0 or less disables the
        // check, with its own message keys.
        if (isForceRatio) {
            Double maxRatio = null;
            maxRatio = this.userPermissionDAO.getPermissionDouble(user.getId(),
                    "0003", 100D);
            if (maxRatio > 0 && ratio < maxRatio) {
                return CheckPermissionResult.error(String.format(
                        new String(this.mapService.getSourceValue("MULTI_000574", Platform.getCurrentLanguage(), Platform.getCurrentShopKind(), Platform.getEntityId())), 
                        user.getName(),
                        maxRatio.toString()));
            }
        } else {
            Double maxRatio = null;
            maxRatio = this.userPermissionDAO.getPermissionDouble(user.getId(),
                    "0002", 100D);
            if (maxRatio > 0 && ratio < maxRatio) {
                return CheckPermissionResult
                        .error(String
                                .format(new String(this.mapService.getSourceValue(
                                        "MULTI_001025", Platform.getCurrentLanguage(), Platform.getCurrentShopKind(), Platform.getEntityId())),
                                        user.getName(), maxRatio.toString()));
            }
        }

        return CheckPermissionResult.success(user.getId());
    }

}
