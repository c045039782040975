/*
 * Keeps order lines (Instance rows) in step with menu stock, change records, raw material usage,
 * print and message bills, and kitchen production bills (InstanceGetBill) as lines are added,
 * reduced, cancelled or transferred. addInstance and deleteInstance first write a change bill
 * through saveInstanceBill, then queue a print bill through printInstanceBill, then create or
 * shrink production bills. deductMenuBalance adjusts the MenuBalance counter, and
 * changeChildInstances applies it to a set-meal parent and its children. processSuitChildren
 * carries a parent's order and cancellation down to its children, and transferInstance moves
 * production bills between lines and orders. The only state is the injected DAOs and query builder
 * factory, and all reads and writes go through baseDAO.
 */
package com.elnolin.eatery.server.internal.impl;

import com.elnolin.bo.Base;
import com.elnolin.eatery.Platform;
import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.menu.bo.Menu;
import com.elnolin.eatery.menu.bo.MenuBalance;
import com.elnolin.eatery.server.IQueryBuilderFactory;
import com.elnolin.eatery.server.dao.IBaseDAO;
import com.elnolin.eatery.server.dao.IQueryDAO;
import com.elnolin.eatery.server.impl.InstanceCallback;
import com.elnolin.eatery.server.impl.ThrowableHandler;
import com.elnolin.eatery.server.internal.IInstanceChangeService;
import com.elnolin.eatery.system.bo.SpecDetail;
import com.elnolin.eatery.utils.NumberUtils;
import com.elnolin.eatery.utils.StringUtil;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.InstanceBill;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.PrintBill;
import com.elnolin.eatery.work.bo.Seat;
import com.elnolin.kitchen.bo.InstanceGetBill;
import com.elnolin.kitchen.bo.InstanceGetOp;
import com.elnolin.kitchen.bo.MsgBill;
import com.elnolin.query.QueryBuilder;
import com.elnolin.raw.bo.AreaWarehouse;
import com.elnolin.raw.bo.MenuRaw;
import com.elnolin.raw.bo.RawBill;
import com.elnolin.raw.bo.RawInfo;
import com.elnolin.raw.bo.Warehouse;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.stereotype.Repository;

/**
 * 点单服务实现.
 */
@Repository
@SuppressWarnings("unchecked")
@Configurable(preConstruction = false, dependencyCheck = true)
public class InstanceChangeServiceImpl implements IInstanceChangeService {

    /**
     * Used for every get, query, save and update in this class; it is injected through the setter
     * below rather than on the field.
     */
    private IBaseDAO baseDAO;


    @Autowired
    public void setBaseDAO(IBaseDAO baseDAO) {
        this.baseDAO = baseDAO;
    }

    /**
     * Only used to look up a pantry point id from an area id and a production plan id.
     */
    @Autowired(required = true)
    private IQueryDAO queryDAO;

    /**
     * Each query in this class gets a fresh builder from this factory, so no builder is shared
     * between calls.
     */
    @Autowired(required = true)
    private IQueryBuilderFactory queryBuilderFactory;

    /**
     * Deducts stock for the change between a new and an old quantity, for the parent and for every
     * child that is not cancelled. Example: changeNum 5 and originChangeNum 3 give a delta of 2. A
     * child with num 2 and accountNum 0.5 is then deducted 4 and 1. A negative delta passes
     * negative amounts on, which an auto-mode balance adds back.
     */
    @Override
    public final void changeChildInstances(String instanceId, Short balanceStatus, Double changeNum,
                                           Double originChangeNum, String menuId, boolean isPrint) {
        // Only the difference is applied, because the old quantity was already deducted earlier.
        changeNum = NumberUtils.round(changeNum - originChangeNum);
        // For the parent, the same delta is used as both the buy amount and the account amount,
        // checked against the status given by the caller.
        deductMenuBalance(menuId, balanceStatus, changeNum, changeNum, isPrint);
        QueryBuilder builder = queryBuilderFactory.createQueryBuilder(Instance.class);
        // 子菜品的冲减数量按子菜品数量乘以父菜品的变更数量计算
        builder.ne("STATUS", Instance.STATUS_CANCEL);
        builder.eq("PARENTID", instanceId);
        // Children are the rows whose PARENTID is this instance. Cancelled children are skipped so
        // their stock is not touched again.
        List<Instance> children = baseDAO.query(Instance.class, builder);
        for (Instance child : children) {
            deductMenuBalance(child.getMenuId(), child.getStatus(), NumberUtils.round(child.getNum() * changeNum),
                    NumberUtils.round(child.getAccountNum() * changeNum), isPrint);
        }
    }

    /**
     * Loads every child that is not cancelled and passes it to the callback with the operator id.
     * Each child is written back right after its callback, even if the callback changed nothing.
     * An exception from a callback stops the loop, and the children already handled stay updated.
     */
    @Override
    public final void forEachChildInstance(String instanceId, String opUserId, InstanceCallback parentCallback) {
        QueryBuilder builder = queryBuilderFactory.createQueryBuilder(Instance.class);
        builder.ne("STATUS", Instance.STATUS_CANCEL);
        builder.eq("PARENTID", instanceId);
        List<Instance> children = baseDAO.query(Instance.class, builder);
        for (Instance child : children) {
            parentCallback.handle(child, opUserId);
            baseDAO.update(child);
        }
    }

    /**
     * Aligns the children of a set-meal parent with it. Each child takes the parent's order id,
     * and when the parent or its order is cancelled, each child is removed through deleteInstance
     * and marked cancelled. A child is written only if something changed. Each child's
     * RuntimeException goes to the handler; if the handler returns false, the exception is
     * rethrown and the remaining children are skipped.
     */
    @Override
    public final void processSuitChildren(String instanceId, String areaId, ThrowableHandler handler) {
        Instance parent = baseDAO.get(Instance.class, instanceId);
        // A missing parent makes this a no-op.
        if (parent == null) {
            return;
        }
        Order order = baseDAO.get(Order.class, parent.getOrderId());
        // If the parent's order cannot be loaded, only the parent's own status decides whether
        // children are cancelled.
        boolean isCancel = Instance.STATUS_CANCEL.equals(parent.getStatus())
                || (order != null && Order.STATUS_CANCEL.equals(order.getStatus()));
        QueryBuilder builder = queryBuilderFactory.createQueryBuilder(Instance.class);
        builder.ne("STATUS", Instance.STATUS_CANCEL);
        builder.eq("PARENTID", instanceId);
        List<Instance> children = baseDAO.query(Instance.class, builder);
        for (Instance child : children) {
            try {
                boolean changed = false;
                // A child whose order differs from the parent's is moved to the parent's order. A
                // null parent order id leaves the child's order as it is.
                if (parent.getOrderId() != null && !parent.getOrderId().equals(child.getOrderId())) {
                    child.setOrderId(parent.getOrderId());
                    changed = true;
                }
                // On cancellation the child's whole quantity is removed: its per-set num times the
                // parent's num. For example, 2 per set times 3 sets gives 6, and account amounts
                // scale the same way. Printing is requested, and the current user is recorded as
                // the operator.
                if (isCancel) {
                    // 子点单数量按套餐份数计
                    deleteInstance(child.getId(), areaId, InstanceBill.OPNUM_DELETE,
                            NumberUtils.round(child.getNum() * parent.getNum()),
                            NumberUtils.round(child.getAccountNum() * parent.getAccountNum()), true,
                            Platform.getCurrentUser(), null);
                    // The status is set only after deleteInstance returns. If deleteInstance
                    // throws, this child stays uncancelled and is not written.
                    child.setStatus(Instance.STATUS_CANCEL);
                    changed = true;
                }
                if (changed) {
                    baseDAO.update(child);
                }
            } catch (RuntimeException e) {
                // The handler decides whether a failure on one child is swallowed, letting the
                // rest be processed.
                if (!handler.handleException(e)) {
                    throw e;
                }
            }
        }
    }

    // 1、未发送的点单不做负数数量的校验
    // 2、是否允许负库存
    @Override
    public final void deductMenuBalance(String menuId, Short status, Double num, Double accountNum, boolean isPrint) {
        // A null menu id or the id "0" returns at once without any lookup.
        if (menuId == null || "0".equals(menuId)) {
            return;
        }
        // Null amounts count as zero. When both amounts are zero there is nothing to change.
        if (num == null) {
            num = 0d;
        }
        if (accountNum == null) {
            accountNum = 0d;
        }
        if (num == 0 && accountNum == 0) {
            return;
        }
        QueryBuilder builder = queryBuilderFactory.createQueryBuilder(MenuBalance.class);
        builder.eq("MENUID", menuId);
        // A menu with no MenuBalance row is not stock-tracked. When several rows match, only the
        // first one returned is used.
        List<MenuBalance> list = baseDAO.query(MenuBalance.class, builder);
        if (list == null || list.isEmpty()) {
            return;
        }
        MenuBalance balance = list.iterator().next();
        Menu menu = baseDAO.get(Menu.class, menuId);
        // 待发送的点单不校验初餐品数量等
        if (!Instance.STATUS_WAIT_SEND.equals(status)) {
            // For lines already past waiting-to-send, a negative amount is dropped when the menu's
            // balanceMode is FALSE, so that stock is not returned. For example, taking back 2 of a
            // sent dish on such a menu leaves the balance unchanged. Lines still waiting to send
            // skip this check.
            if (MenuBalance.MODE_BY_BUY.equals(balance.getCalMode())) {
                if (num < 0 && Base.FALSE.equals(menu.getBalanceMode())) {// 负数,不允许负库情况下不允许减
                    return;
                }
            } else {
                if (accountNum < 0 && Base.FALSE.equals(menu.getBalanceMode())) {
                    return;
                }
            }
        }
        // A return never blocks: a negative relevant amount clears isPrint, so none of the checks
        // below can throw for it.
        if (isPrint) {
            if (MenuBalance.MODE_BY_BUY.equals(balance.getCalMode())) {
                if (num < 0) {// 减数量不管
                    isPrint = false;
                }
            } else {
                if (accountNum < 0) {// 减数量不管
                    isPrint = false;
                }
            }
        }
        // 正常的库存判断,如果isPrint表示不予许负库存出单
        if (MenuBalance.BALANCE_MODE_BY_HANDLER.equals(balance.getBalanceMode())) {
            if (balance.getBalanceNum() < 0) {// 如果为负数情况,不再扣数量
                return;
            }
            if (isPrint) {
                throw new BizException(menu.getName() + "MULTI_000609");
            }
        } else if (MenuBalance.BALANCE_MODE_BY_AUTO.equals(balance.getBalanceMode())) {
            // 不允许负库存菜品,或经到没有库存
            if (balance.getBalanceNum() < 0.00001 && isPrint) {// 如果库存已经数量为0，则不允许在点单
                throw new BizException(menu.getName() + "MULTI_000609");
            }
            // 按数量
            if (MenuBalance.MODE_BY_BUY.equals(balance.getCalMode())) {
                if (num == 0) {
                    return;
                }
                // Example: a balance of 3 with num 2 becomes 1; with num -2 it becomes 5.
                balance.setBalanceNum(balance.getBalanceNum() - num);
            } else {
                if (accountNum == 0) {
                    return;
                }
                balance.setBalanceNum(balance.getBalanceNum() - accountNum);
            }
            // For example, a balance of 1 minus 2 gives -1. A printing call then throws before
            // update, so this method does not save the change. A non-printing call saves the
            // negative balance.
            if (balance.getBalanceNum() < 0) {// 如果扣完数量后，库存还空库存，防止多单并发下库存为负数下了多单
                if (isPrint) {
                    throw new BizException(menu.getName() + "MULTI_000609");
                } // 给程序调用点单时不看
            }
            baseDAO.update(balance);
        }
    }

    /**
     * Removes a quantity from an order line. It records a DELETE change bill (with raw usage),
     * queues an INSTANCE_MINUS print bill when printing is allowed, then takes the quantity back
     * from the line's unfinished production bills. The change bill and print bill are written even
     * when no production bill is open.
     */
    @Override
    public final void deleteInstance(String id, String areaId, Integer opNum, Double buyNum, Double accountNum,
                                     boolean isPrint, String opUserId, String memo) {
        Instance instance = baseDAO.get(Instance.class, id);
        saveInstanceBill(instance, areaId, opNum, buyNum, accountNum, InstanceBill.DELETE, opUserId, memo);
        printInstanceBill(instance, buyNum, accountNum, isPrint, opUserId, PrintBill.INSTANCE_MINUS);

        // Two running remainders are kept, one for the buy amount and one for the account amount,
        // and each bill reduces both.
        Double needOpNum = accountNum;
        Double needOpBuyNum = buyNum;
        // Candidate bills belong to this line, have realNum above 0 and a status below STATUS_END.
        // They are sorted by lowest status first and, within a status, newest first.
        QueryBuilder builder = queryBuilderFactory.createQueryBuilder(InstanceGetBill.class);
        builder.gt("REALNUM", 0d);
        builder.lt("STATUS", InstanceGetBill.STATUS_END);// 没有完成的在做的单
        builder.eq("INSTANCEID", instance.getId());
        builder.orderByAsc("STATUS");// 按状态从小到大排列
        builder.orderByDesc("CREATETIME");// 最后制作的东西放在最后退
        List<InstanceGetBill> list = baseDAO.query(InstanceGetBill.class, builder);

        if (list == null || list.isEmpty()) {
            return;
        }
        // Each bill's reduce methods return how much they took, and that amount is subtracted from
        // the remainder. For example, if the first bill gives up 2 of 3, the next bill is asked
        // for 1. The loop stops once the buy remainder is within 1e-7 of zero; the account
        // remainder does not control the loop.
        for (InstanceGetBill b : list) {
            // 先退买的 ，在退实际
            needOpBuyNum = needOpBuyNum - b.reduceBuyNumber(needOpBuyNum);
            needOpNum = needOpNum - b.reduceNumber(needOpNum);
            // Every bill visited is updated, including one that gave up nothing.
            baseDAO.update(b);
            if (Math.abs(needOpBuyNum) < 0.0000001) {
                break;
            }
        }
    }

    /**
     * Saves a PrintBill for a line change unless the caller disallows printing, the order's
     * isPrint is FALSE, the line is a set meal (isSuit), or a normal or fixed-suit line's menu has
     * isPrint FALSE. Quantities are stored as absolute values, so the direction is carried only by
     * the action. Any action other than INSTANCE_ADD also produces a MsgBill.
     */
    private void printInstanceBill(Instance instance, Double buyNum, Double accountNum, boolean isPrint,
                                   String opUserId, Short status) {
        if (!isPrint) { // 点单时未允许打印
            return;
        }
        Order order = baseDAO.get(Order.class, instance.getOrderId());
        if (Base.FALSE.equals(order.getIsPrint())) {// 订单不打印
            return;
        }
        if (instance.isSuit()) {
            return;
        }
        // 普通或固定份套,固定份套,打印
        if (Instance.KIND_NORMAL.equals(instance.getKind()) || Instance.KIND_SUIT.equals(instance.getKind())) {
            Menu menu = baseDAO.get(Menu.class, instance.getMenuId());
            if (menu != null && Base.FALSE.equals(menu.getIsPrint())) {// 餐品不允许出单
                return;
            }
        }

        // initDefault runs first, so the fields set below take precedence over anything it fills
        // in.
        PrintBill printBill = new PrintBill();
        printBill.initDefault();

        printBill.setAction(status);
        printBill.setInstanceId(instance.getId());
        printBill.setBuyNumber(Math.abs(buyNum));
        printBill.setAccountNumber(Math.abs(accountNum));
        printBill.setOrderId(instance.getOrderId());
        // The seat recorded is the order's seat at the moment of the change.
        printBill.setOldSeatId(order.getSeatId());
        printBill.setOpUserId(opUserId);
        printBill.setOpTime(System.currentTimeMillis());

        baseDAO.save(printBill);

        // The message is routed using the order's area, not the areaId passed to the calling
        // method.
        if (!PrintBill.INSTANCE_ADD.equals(status)) {
            // 加,生成的数据为原有内容,不需要打印,减才打印
            saveMsgBillForInstance(printBill, instance, order.getAreaId());
        }

    }

    /**
     * Writes an InstanceBill for a quantity change. For ADD or DELETE bills with a positive
     * account amount, it also writes one RawBill per matching MenuRaw recipe row. Amounts are
     * stored as absolute values, so only opType tells an addition from a removal.
     */
    private void saveInstanceBill(Instance instance, String areaId, Integer opNum, Double buyNum, Double accountNum,
                                  Short status, String opUserId, String memo) {
        // When both amounts are zero, no change bill and no raw usage are written.
        if (buyNum == 0 && accountNum == 0) {
            return;
        }
        // 生成点单变更单据
        InstanceBill instanceBill = new InstanceBill();
        instanceBill.setOpNum(opNum);
        instanceBill.setOpType(status);
        instanceBill.setInstanceId(instance.getId());
        instanceBill.setAreaId(areaId);
        instanceBill.setMemo(memo);

        // 数量使用统计作用,需要的都是正数
        instanceBill.setNum(Math.abs(buyNum));
        instanceBill.setAccountNum(Math.abs(accountNum));
        // 把相关重要属性都赋值进去
        instanceBill.setMenuId(instance.getMenuId());
        instanceBill.setWorkerId(instance.getWorkerId());
        instanceBill.setOpUserId(opUserId);
        instanceBill.setMakeId(instance.getMakeId());
        instanceBill.setSpecDetailId(instance.getSpecDetailId());
        instanceBill.setIsDealed(Base.TRUE);// 在点单的时候，不会存在实时数据关系，所以都是已经处理过
        baseDAO.save(instanceBill);

        // Raw usage is recorded only for ADD and DELETE bills, and only when the stored account
        // amount is above zero.
        if (instanceBill.getAccountNum() > 0 && (status == InstanceBill.ADD || status == InstanceBill.DELETE)) {
            // 判断母单是否有关联原料信息
            QueryBuilder builder = queryBuilderFactory.createQueryBuilder(MenuRaw.class);
            builder.eq("MENUID", instance.getMenuId());
            // Recipe rows match this menu with no make. When the line has a make, rows for that
            // make also match. The make id is placed inside a quoted SQL literal with its single
            // quotes doubled.
            if (!StringUtil.isEmpty(instance.getMakeId())) {
                builder.addSql("(MAKEID is null or MAKEID = '" + instance.getMakeId().replace("'", "''") + "')");
            } else {
                builder.isNull("MAKEID");
            }
            // A menu with no recipe rows records the change bill only.
            List<MenuRaw> mRaws = baseDAO.query(MenuRaw.class, builder);
            if (mRaws != null && mRaws.size() > 0) {
                for (MenuRaw menuRaw : mRaws) {
                    // 获取仓库
                    String warehouseId = menuRaw.getWarehouseId();
                    Warehouse warehouse = baseDAO.get(Warehouse.class, warehouseId);
                    if (warehouse != null) {
                        // For a warehouse not marked all-area, the target becomes one of its child
                        // warehouses. With no area, the first child flagged default is used. With
                        // an area, the first child linked to that area through AreaWarehouse wins,
                        // and otherwise the first default child is used. Failing both, the first
                        // child listed is used. A missing warehouse or one with no children keeps
                        // the recipe's warehouse.
                        if (Base.FALSE.equals(warehouse.getIsAllArea())) {
                            // 如果仓库不是全局仓库，获取默认仓库
                            QueryBuilder warehouseBuilder = queryBuilderFactory.createQueryBuilder(Warehouse.class);
                            warehouseBuilder.eq("PARENTID", warehouseId);
                            List<Warehouse> warehouses = baseDAO.query(Warehouse.class, warehouseBuilder);
                            if (warehouses != null && warehouses.size() > 0) {
                                String warehouseId2 = null;
                                for (Warehouse warehouse2 : warehouses) {
                                    if (warehouseId2 == null && Base.TRUE.equals(warehouse2.getIsDefault())) {
                                        warehouseId2 = warehouse2.getId();
                                        if (StringUtil.isEmpty(areaId)) {
                                            break;
                                        }
                                    }

                                    if (StringUtil.isEmpty(areaId)) {
                                        continue;
                                    }

                                    // 如果区域不属于默认仓库的区域，优先获取关联区域的仓库
                                    QueryBuilder aBuilder = queryBuilderFactory.createQueryBuilder(AreaWarehouse.class);
                                    aBuilder.eq("AREAID", areaId);
                                    aBuilder.eq("WAREHOUSEID", warehouse2.getId());
                                    List<AreaWarehouse> awList = baseDAO.query(AreaWarehouse.class, aBuilder);
                                    if (awList != null && awList.size() > 0) {
                                        warehouseId2 = warehouse2.getId();
                                        break;
                                    }
                                }
                                if (warehouseId2 == null) {
                                    warehouseId2 = warehouses.get(0).getId();
                                }
                                warehouseId = warehouseId2;
                            }
                        }
                    }
                    // 记录原料
                    RawBill raw = new RawBill();
                    // The cost is the raw item's current price at the time of the change. A
                    // missing RawInfo records 0.
                    RawInfo rawinfo = baseDAO.get(RawInfo.class, menuRaw.getRawId());
                    Double price = 0d;
                    if (rawinfo != null) {// 如果当时获取原料成本价
                        price = rawinfo.getCurrPrice();
                    }
                    // 计算规格
                    Double scale = 1d;
                    if (!StringUtil.isEmpty(instance.getSpecDetailId())) {
                        SpecDetail specDetail = baseDAO.get(SpecDetail.class, instance.getSpecDetailId());
                        if (specDetail != null) {
                            scale = specDetail.getRawScale() != null ? specDetail.getRawScale() : 1;
                        }
                    }
                    raw.setInstanceBillId(instanceBill.getId());
                    raw.setRawId(menuRaw.getRawId());
                    raw.setWarehouseId(warehouseId);
                    raw.setOpType(status);
                    // Example: a recipe quantity of 0.2, an account amount of 3 and a scale of 1.5
                    // give 0.9. The weight quantity uses the same formula.
                    raw.setWeightQuantity(menuRaw.getWeightQuantity() * instanceBill.getAccountNum() * scale);
                    raw.setQuantity(menuRaw.getQuantity() * instanceBill.getAccountNum() * scale);
                    raw.setPrice(price);
                    raw.setInstanceId(instance.getId());
                    baseDAO.save(raw);
                }
            }
        }
    }

    /**
     * Adds a quantity to an order line. It records an ADD change bill with raw usage and may save
     * an INSTANCE_ADD print bill, which creates no message. It then updates production: a buy
     * amount below 0.00001 means only the account amount changed, so that amount is added to an
     * existing open production bill. Otherwise a new production bill is built and saved.
     */
    @Override
    public final void addInstance(String id, String areaId, Integer opNum, Double buyNum, Double accountNum,
                                  boolean isPrint, String opUserId) {
        Instance instance = baseDAO.get(Instance.class, id);
        saveInstanceBill(instance, areaId, opNum, buyNum, accountNum, InstanceBill.ADD, opUserId, null);
        printInstanceBill(instance, buyNum, accountNum, isPrint, opUserId, PrintBill.INSTANCE_ADD);
        if (Math.abs(buyNum) < 0.00001) {// 加减份时只加数量份
            QueryBuilder builder = queryBuilderFactory.createQueryBuilder(InstanceGetBill.class);
            builder.gt("REALNUM", 0d);
            builder.lt("STATUS", InstanceGetBill.STATUS_END);// 没有完成的在做的单
            builder.eq("INSTANCEID", instance.getId());
            builder.orderByAsc("STATUS");// 按状态从小到大排列
            builder.orderByDesc("CREATETIME");// 最后制作的东西放在最后退
            List<InstanceGetBill> list = baseDAO.query(InstanceGetBill.class, builder);

            if (list == null || list.isEmpty()) {
                return;
            }
            // Only the first bill in status-then-newest order takes the change. Example: an
            // originAccountNum of 2 plus 0.5 becomes 2.5, and the real account amount is then
            // refreshed from it.
            InstanceGetBill bill = list.iterator().next();
            bill.setOriginAccountNum(NumberUtils.round(bill.getOriginAccountNum() + accountNum));
            bill.refreshRealAccountNum();
            baseDAO.update(bill);
        } else {
            InstanceGetBill instanceGetBill = buildInstanceGetBill(instance, areaId, buyNum, accountNum,
                    opUserId);
            // The builder returns null for fixed and self-defined set meals, so nothing is saved
            // for them.
            if (instanceGetBill != null) {
                baseDAO.save(instanceGetBill);
            }
        }
    }

    /**
     * Builds an unsaved production bill in STATUS_CONFIRM, with origin and real amounts equal to
     * the given amounts and no backed amount, copying menu, spec, taste, unit and plan data from
     * the line. Returns null for fixed and self-defined set meals. The last parameter is stored as
     * the worker id; callers in this class pass the operator's user id.
     */
    private InstanceGetBill buildInstanceGetBill(Instance instance, String areaId, Double buyNum, Double accountNum,
                                                 String workerId) {
        // 固定,自定义套餐,不增加菜品制作单据
        if (Instance.KIND_SUIT.equals(instance.getKind()) || Instance.KIND_SELF_SUIT.equals(instance.getKind())) {
            return null;
        }
        // 生成制作单据
        InstanceGetBill instanceGetBill = new InstanceGetBill();
        instanceGetBill.setAreaId(areaId);
        instanceGetBill.setInstanceId(instance.getId());
        instanceGetBill.setBackNum(0d);
        instanceGetBill.setOriginNum(buyNum);
        instanceGetBill.setRealNum(buyNum);
        instanceGetBill.setEntityId(Platform.getEntityId());
        instanceGetBill.setIsWait(instance.getIsWait());
        instanceGetBill.setKind(instance.getKind());
        instanceGetBill.setMakeName(instance.getMakeName());
        instanceGetBill.setMenuId(instance.getMenuId());
        instanceGetBill.setMenuName(instance.getName());
        instanceGetBill.setSpecName(instance.getSpecDetailName());// 规格名
        // For a child line, the parent line's name is recorded as the parent menu name.
        if (!StringUtil.isEmpty(instance.getParentId())) {
            Instance parent = baseDAO.get(Instance.class, instance.getParentId());
            // 父菜品名 parentMenuName ,套餐名私有套餐指的是
            instanceGetBill.setParentMenuName(parent.getName());
        }
        if (!instance.getOrderId().equals(instanceGetBill.getOrderId())) {
            Order order = baseDAO.get(Order.class, instance.getOrderId());
            // When the order has a seat, the bill takes the seat's code as its seat name and the
            // seat's area in place of the areaId argument. Without a seat, the seat name is left
            // null.
            if (!StringUtil.isEmpty(order.getSeatId())) {
                Seat seat = baseDAO.get(Seat.class, order.getSeatId());
                // 台位编码SeatCode
                instanceGetBill.setSeatName(seat.getCode());
                // 如果座位，说明菜品在某个区域,则区域为座位所在的区域
                instanceGetBill.setAreaId(seat.getAreaId());
            } else {
                instanceGetBill.setSeatName(null);
            }
            instanceGetBill.setOrderId(instance.getOrderId());
        }
        instanceGetBill.setOrderId(instance.getOrderId());
        instanceGetBill.setProdPlanId(instance.getProdPlanId());
        // 通过区域与生产方案找出对应的档口ID
        String pantryId = queryDAO.getPantryIdByAreaIdAndProducePlanId(StringUtil.isEmpty(areaId) ? "-1" : areaId, instance.getProdPlanId());
        instanceGetBill.setPantryPointId(pantryId);
        instanceGetBill.setStatus(InstanceGetBill.STATUS_CONFIRM);
        instanceGetBill.setTaste(instance.getTaste());
        instanceGetBill.setUnit(instance.getUnit());
        instanceGetBill.setAccountUnit(instance.getAccountUnit());

        instanceGetBill.setOriginAccountNum(accountNum);
        instanceGetBill.setBackAccountNum(0d);
        instanceGetBill.setRealAccountNum(accountNum);
        instanceGetBill.setWorkerId(workerId);// 可能为空
        return instanceGetBill;
    }

    /**
     * Moves a quantity of a line to another line or order and tells the kitchen. Processing stops
     * early unless the line is in normal status, its order prints, it is not a set meal, and a
     * normal or fixed-suit menu allows printing; in those cases no production bill moves either.
     * Otherwise it saves an INSTANCE_TRANS print bill and message, then re-points or splits the
     * open production bills.
     */
    @Override
    public final void transferInstance(String oldInstanceId, String newInstanceId, String oldOrderId, String newOrderId,
                                       Double buyNum, Double accountNum, String userId) {
        Instance instance = baseDAO.get(Instance.class, oldInstanceId);
        Order order;

        if (!Instance.STATUS_NORMAL.equals(instance.getStatus())) {
            return;
        }
        order = baseDAO.get(Order.class, instance.getOrderId());
        if (Base.FALSE.equals(order.getIsPrint())) {// 订单不打印
            return;
        }
        if (instance.isSuit()) {
            return;
        }
        // 普通或固定份套,固定份套,打印
        if (Instance.KIND_NORMAL.equals(instance.getKind()) || Instance.KIND_SUIT.equals(instance.getKind())) {
            Menu menu = baseDAO.get(Menu.class, instance.getMenuId());
            if (menu != null && Base.FALSE.equals(menu.getIsPrint())) {// 餐品不允许出单
                return;
            }
        }
        // 数量使用统计作用,需要的都是正数
        PrintBill printBill = new PrintBill();
        printBill.initDefault();
        printBill.setAction(PrintBill.INSTANCE_TRANS);
        printBill.setInstanceId(oldInstanceId);
        printBill.setBuyNumber(Math.abs(buyNum));
        printBill.setAccountNumber(Math.abs(accountNum));

        printBill.setOldOrderId(oldOrderId);
        printBill.setOrderId(newOrderId);
        baseDAO.save(printBill);

        saveMsgBillForInstance(printBill, instance, order.getAreaId());

        // With the same line id only the order changes, so every open bill is re-pointed as a
        // whole and no quantities are compared.
        if (oldInstanceId.equals(newInstanceId)) {// 只转订单
            QueryBuilder builder = queryBuilderFactory.createQueryBuilder(InstanceGetBill.class);
            builder.gt("REALNUM", 0d);
            builder.lt("STATUS", InstanceGetBill.STATUS_END);// 没有完成的在做的单
            builder.eq("INSTANCEID", oldInstanceId);
            builder.orderByAsc("STATUS");// 按状态从小到大排列
            builder.orderByDesc("CREATETIME");// 最后制作的东西放在最后退
            List<InstanceGetBill> list = baseDAO.query(InstanceGetBill.class, builder);

            if (list == null || list.isEmpty()) {
                return;
            }
            Order newOrder = baseDAO.get(Order.class, newOrderId);
            String seatName = null;
            if (!StringUtil.isEmpty(newOrder.getSeatId())) {
                Seat seat = baseDAO.get(Seat.class, newOrder.getSeatId());
                if (seat != null) {
                    // The seat name used here is the seat's name, whereas buildInstanceGetBill
                    // records the seat's code.
                    seatName = seat.getName();
                }
            }

            for (InstanceGetBill b : list) {
                b.setInstanceId(newInstanceId);
                b.setOrderId(newOrderId);
                b.setAreaId(newOrder.getAreaId());
                b.setSeatName(seatName);
                baseDAO.update(b);
            }
        } else {// 查询出菜品数量,转菜实际只有数量，没有具体单据
            QueryBuilder builder = queryBuilderFactory.createQueryBuilder(InstanceGetBill.class);
            builder.gt("REALNUM", 0d);
            builder.lt("STATUS", InstanceGetBill.STATUS_END);// 没有完成的在做的单
            builder.eq("INSTANCEID", oldInstanceId);
            builder.orderByAsc("STATUS");// 按状态从小到大排列
            builder.orderByDesc("CREATETIME");// 最后制作的东西放在最后退
            List<InstanceGetBill> list = baseDAO.query(InstanceGetBill.class, builder);
            if (list == null || list.isEmpty()) {
                return;
            }
            Double needOpNum = accountNum;
            Double needOpNum2 = buyNum;
            Order newOrder = baseDAO.get(Order.class, newOrderId);
            String seatName = null;
            if (!StringUtil.isEmpty(newOrder.getSeatId())) {
                Seat seat = baseDAO.get(Seat.class, newOrder.getSeatId());
                if (seat != null) {
                    seatName = seat.getName();
                }
            }
            // Bills in status-then-newest order are consumed until the buy remainder reaches zero.
            for (InstanceGetBill b : list) {
                // 退的数量和制作单的数量
                if ((b.getRealNum() - needOpNum2) < 0.00001) {//如果是相同的菜品,此时直接修改瞩托单号上的订单和点单,对于制作信息等是没有变的,触发可能有退的情况,此时根据转单的时间来算
                    b.setInstanceId(newInstanceId);
                    b.setOrderId(newOrderId);
                    b.setAreaId(newOrder.getAreaId());
                    b.setSeatName(seatName);
                    needOpNum2 = needOpNum2 - b.getRealNum();
                    needOpNum = needOpNum - b.getRealAccountNum();
                    baseDAO.update(b);
                } else {
                    // 先退买的 ，在退实际
                    Double reduceBuyNumber = b.reduceBuyNumber(needOpNum2);
                    Double reduceNumber = b.reduceNumber(needOpNum);
                    needOpNum2 = needOpNum2 - reduceBuyNumber;
                    needOpNum = needOpNum - reduceNumber;
                    baseDAO.update(b);
                    // The new line is loaded so the split bill copies its menu and order data,
                    // with the area taken from the new order.
                    instance = baseDAO.get(Instance.class, newInstanceId);
                    InstanceGetBill instanceGetBill = buildInstanceGetBill(instance, newOrder.getAreaId(), reduceBuyNumber, reduceNumber, userId);
                    // The split part keeps the source bill's worker, pantry card, pantry point and
                    // create and op times, rather than values from the build.
                    instanceGetBill.setWorkerId(b.getWorkerId());
                    instanceGetBill.setPantryCard(b.getPantryCard());
                    instanceGetBill.setCreateTime(b.getCreateTime());
                    instanceGetBill.setOpTime(b.getOpTime());
                    instanceGetBill.setEntityId(Platform.getEntityId());
                    instanceGetBill.setOpUserId(Platform.getCurrentUser());
                    instanceGetBill.setPantryPointId(b.getPantryPointId());
                    baseDAO.saveExist(instanceGetBill);
                    //将原有数量的记录给移动到新单据上,根据实际操作数
                    QueryBuilder builder2 = queryBuilderFactory.createQueryBuilder(InstanceGetOp.class);
                    builder2.eq("INSTANCEGETBILLID", b.getId());
                    List<InstanceGetOp> gops = baseDAO.query(InstanceGetOp.class, builder2);
                    if (gops != null && !gops.isEmpty()) {
                        // Each operation record is first reduced by the moved amount and updated
                        // on the old bill. The same object is then re-pointed at the new bill with
                        // the moved amount and saved there. Updating before overwriting the fields
                        // keeps the old record on the old bill.
                        for (InstanceGetOp op : gops) {
                            op.reduceOpNum(reduceBuyNumber);
                            baseDAO.updateSimple(op);
                            op.setOpNum(reduceBuyNumber);
                            op.setInstanceGetBillId(instanceGetBill.getId());
                            baseDAO.saveExist(op);
                        }
                    }
                }
                // Uses the same tolerance as deleteInstance: once the buy remainder is within 1e-7
                // of zero, the remaining bills are left alone.
                if (Math.abs(needOpNum2) < 0.0000001) {
                    break;
                }
            }
        }
    }

    /**
     * Copies the print bill's same-named properties into a new MsgBill with Spring BeanUtils and
     * saves it, with no pantry set.
     */
    @Override
    public final void saveMsgBill(PrintBill printBill) {
        MsgBill msgBill = new MsgBill();
        BeanUtils.copyProperties(printBill, msgBill);
        baseDAO.save(msgBill);
    }

    /**
     * Performs the same copy, then routes the message to the pantry found from the area and the
     * line's production plan, sending "-1" when the area is empty.
     */
    @Override
    public final void saveMsgBillForInstance(PrintBill printBill, Instance instance, final String areaId) {
        MsgBill msgBill = new MsgBill();
        BeanUtils.copyProperties(printBill, msgBill);
        msgBill.setPantryPointId(queryDAO.getPantryIdByAreaIdAndProducePlanId(StringUtil.isEmpty(areaId) ? "-1" : areaId,
                instance.getProdPlanId()));
        baseDAO.save(msgBill);
    }

}
