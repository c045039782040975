/*
 * Records suit items on an order as a parent Instance of suit kind, with child Instance rows
 * linked to it through parentId. Adding a suit loads and saves the order and fills menu data.
 * applySuitDetails then saves the parent, creates one child for each required suit detail, and
 * adds each child's fee to the parent's price and member price. The child add, change, update and
 * cancel paths keep three things in step: the child-count cap from SuitMenuProp, the parent's
 * running price totals, and quantity notices sent through deductMenuBalance and scaled by the
 * parent's quantity. Self-defined suits and children use menuId "0" and take their names, units
 * and prices from the caller.
 */
package com.elnolin.eatery.server.impl;

import com.elnolin.bo.Base;
import com.elnolin.core.multi.IMapService;
import com.elnolin.eatery.Platform;
import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.exception.BizValidateException;
import com.elnolin.eatery.menu.bo.Menu;
import com.elnolin.eatery.menu.bo.SuitMenuChange;
import com.elnolin.eatery.menu.bo.SuitMenuDetail;
import com.elnolin.eatery.menu.bo.SuitMenuProp;
import com.elnolin.eatery.server.IBookService;
import com.elnolin.eatery.server.IQueryBuilderFactory;
import com.elnolin.eatery.server.ISuitMenuService;
import com.elnolin.eatery.server.dao.IBaseDAO;
import com.elnolin.eatery.server.dao.ISuitDAO;
import com.elnolin.eatery.server.internal.IInstanceChangeService;
import com.elnolin.eatery.server.internal.IInstanceService;
import com.elnolin.eatery.server.internal.IOrderInternalService;
import com.elnolin.eatery.utils.NumberUtils;
import com.elnolin.eatery.utils.StringUtil;
import com.elnolin.eatery.view.bo.MenuMakeView;
import com.elnolin.eatery.vo.KindMenuVO;
import com.elnolin.eatery.vo.MenuSpecDetailVO;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.InstanceBill;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.Seat;
import com.elnolin.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

@Service
@Configurable(dependencyCheck = true)
@Transactional(readOnly = true)
public class SuitMenuServiceImpl implements ISuitMenuService {

    @Autowired(required = true)
    private IQueryBuilderFactory queryBuilderFactory;

    @Autowired(required = true)
    private IMapService mapService;

    @Autowired(required = true)
    private IBookService bookService;

    private IOrderInternalService orderInternalService;

    private IInstanceService instanceService;

    private IInstanceChangeService instanceChangeService;

    private IBaseDAO baseDAO;

    private ISuitDAO suitDAO;

    @Autowired
    public void setInstanceService(IInstanceService instanceService) {
        this.instanceService = instanceService;
    }

    @Autowired
    public void setInstanceChangeService(IInstanceChangeService instanceChangeService) {
        this.instanceChangeService = instanceChangeService;
    }

    @Autowired
    public void setSuitDAO(ISuitDAO suitDAO) {
        this.suitDAO = suitDAO;
    }

    /**
     * Spring resolves this setter's parameter by type, so the setter's name need not match the
     * field it fills.
     */
    @Autowired
    public void setMenuOrderService(IOrderInternalService orderInternalService) {
        this.orderInternalService = orderInternalService;
    }

    @Autowired
    public void setBaseDAO(IBaseDAO baseDAO) {
        this.baseDAO = baseDAO;
    }

    @Override
    public KindMenuVO[] querySuitTotal(String suitMenuId) {
        // The DAO does the whole query. The list is copied into an array of the same size.
        List<KindMenuVO> result = this.suitDAO.querySuitTotal(suitMenuId);
        return result.toArray(new KindMenuVO[result.size()]);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Instance[] getInstanceDetails(String orderId, String parentId) {

        // Selects the children of one parent within one order, oldest first by CREATETIME. A null
        // or empty result gives an empty array, never null.
        QueryBuilder queryBuilder = this.queryBuilderFactory
                .createQueryBuilder(Instance.class);
        queryBuilder.eq("ORDERID", orderId);
        queryBuilder.eq("PARENTID", parentId);
        queryBuilder.orderByAsc("CREATETIME");
        List<Instance> result = this.baseDAO.query(Instance.class, queryBuilder);
        if (null == result || result.isEmpty()) {
            return new Instance[0];
        }

        return result.toArray(new Instance[result.size()]);
    }

    @Override
    public SuitMenuDetail getSuitMenuDetail(String id) {
        // A null or empty id fails with an IllegalArgumentException before any lookup.
        Assert.hasLength(id, "MULTI_000904");
        return this.baseDAO.get(SuitMenuDetail.class, id);
    }

    @Override
    @Transactional(readOnly = false)
    public Instance addSuit(String orderId, String menuId, Double num, String taste,
                            boolean zeroPrice, boolean sendPrint, String workerId, String opUserId) {
        // Spring assertions throw IllegalArgumentException for a missing id or a null num. A num
        // of 0.0 or below throws BizException instead.
        Assert.hasLength(orderId, "MULTI_000723");
        Assert.hasLength(menuId, "MULTI_000608");
        Assert.notNull(num, "MULTI_000727");
        if (num <= 0.0) {
            throw new BizException("MULTI_000729");
        }

        // The row starts as a wait-send instance of suit kind. orderId must be set before
        // getInstanceOrder, which resolves the order from this row.
        Instance item = new Instance();
        item.initDefault();
        item.setStatus(Instance.STATUS_WAIT_SEND);
        item.setKind(Instance.KIND_SUIT);
        item.setNum(num);
        item.setOrderId(orderId);
        item.setMenuId(menuId);
        item.setTaste(StringUtil.emptyToNull(taste));
        // The order is saved before menu info is filled. Taste is null at this point when it was
        // empty, and the raw argument is written back after fillMenuInfo, so the stored taste is
        // exactly what the caller passed.
        Order order = this.instanceService.getInstanceOrder(item);
        this.orderInternalService.saveOrder(order);
        this.instanceService.fillMenuInfo(item);
        item.setTaste(taste);
        // This branch runs after fillMenuInfo, so the zeros replace any prices that call set on
        // the row. applySuitDetails gets the same flag and zeroes the children as well.
        if (zeroPrice) {
            item.setOriginalPrice(0.0);
            item.setPrice(0.0);
            item.setMemberPrice(0.0);
        }
        // An empty workerId falls back to the order's worker.
        if (StringUtil.isEmpty(workerId)) {
            item.setWorkerId(order.getWorkerId());
        } else {
            item.setWorkerId(workerId);
        }
        // updateFee runs once all price fields are final. applySuitDetails calls it again after it
        // has copied the price mode.
        item.updateFee();
        item.setOpUserId(opUserId);

        // applySuitDetails saves this row and its required children, so the returned instance
        // already includes the children's fees in its price.
        this.applySuitDetails(item, order, zeroPrice, sendPrint);
        return item;
    }

    @Override
    @Transactional(readOnly = false)
    public Instance updateSuit(String instanceId, Double num, String taste, String memo,
                               Integer lastVer, boolean sendPrint, String workerId, String opUserId) {

        // Null name and null price tell updateSuitWithName to keep the stored name and prices.
        return this.updateSuitWithName(instanceId, null, num, null, taste, memo, lastVer, sendPrint, workerId, opUserId);
    }

    @Override
    @Transactional(readOnly = false)
    public Instance updateSuitWithName(String instanceId, String name, Double num, Double price, String taste,
                                       String memo, Integer lastVer, boolean sendPrint, String workerId, String opUserId) {

        taste = StringUtil.emptyToNull(taste);
        memo = StringUtil.emptyToNull(memo);
        Assert.hasLength(instanceId, "MULTI_000903");
        // assertInstanceActive rejects a missing, cancelled or invalid row. After that, lastVer
        // must equal the stored version exactly, or the update is refused as stale.
        Instance item = this.baseDAO.get(Instance.class, instanceId);
        Order order = this.loadOrder(item.getOrderId());
        assertInstanceActive(item, "MULTI_000863");
        if (!item.getLastVer().equals(lastVer)) {
            throw new BizValidateException("MULTI_000843");
        }
        // Children change only when the quantity moves by more than 0.005. For example, 2.0 to
        // 2.004 leaves them alone, while 2.0 to 3.0 calls changeChildInstances with new 3.0 and
        // old 2.0, before the new num is written.
        if (Math.abs(item.getNum() - num) > 0.005) {
            this.instanceChangeService.changeChildInstances(instanceId, item.getStatus(), num, item.getNum(),
                    item.getMenuId(), sendPrint);
        }
        // An empty name keeps the stored name. A non-null price sets the original and current
        // price but leaves the member price as it was.
        if (!StringUtil.isEmpty(name)) {
            item.setName(name);
        }
        // num and accountNum both take the new count, so any earlier gap between them is lost.
        item.setNum(num);
        item.setAccountNum(num);
        if (price != null) {
            item.setOriginalPrice(price);
            item.setPrice(price);
        }
        // taste and memo were turned to null at the top when empty, so empty strings clear the
        // stored values.
        item.setTaste(StringUtil.emptyToNull(taste));
        item.setMemo(memo);
        item.updateFee();

        item.setOpUserId(opUserId);

        // An empty workerId falls back to the order's worker.
        if (StringUtil.isEmpty(workerId)) {
            item.setWorkerId(order.getWorkerId());
        } else {
            item.setWorkerId(workerId);
        }
        this.baseDAO.update(item);
        return item;
    }

    @Override
    @Transactional(readOnly = false)
    public Instance addBookSuit(String orderId, String bookMenuId, Double num, String taste,
                                boolean zeroPrice, boolean sendPrint, String workerId, String opUserId) {
        // The flow matches addSuit, except that the row is tied to bookMenuId and filled by
        // fillBookMenuInfo. applySuitDetails reads item.getMenuId(), so the suit-detail lookup
        // depends on the menu id present after that fill.
        Assert.hasLength(orderId, "MULTI_000723");
        Assert.hasLength(bookMenuId, "MULTI_000611");
        Assert.notNull(num, "MULTI_000727");
        if (num <= 0.0) {
            throw new BizException("MULTI_000729");
        }

        Instance item = new Instance();
        item.initDefault();
        item.setStatus(Instance.STATUS_WAIT_SEND);
        item.setKind(Instance.KIND_SUIT);
        item.setNum(num);
        item.setOrderId(orderId);
        item.setBookMenuId(bookMenuId);
        item.setTaste(StringUtil.emptyToNull(taste));
        Order order = this.instanceService.getInstanceOrder(item);
        this.orderInternalService.saveOrder(order);
        this.instanceService.fillBookMenuInfo(item);
        item.setTaste(taste);
        if (zeroPrice) {
            item.setOriginalPrice(0.0);
            item.setPrice(0.0);
            item.setMemberPrice(0.0);
        }
        if (StringUtil.isEmpty(workerId)) {
            item.setWorkerId(order.getWorkerId());
        } else {
            item.setWorkerId(workerId);
        }
        item.updateFee();
        item.setOpUserId(opUserId);
        // applySuitDetails copies this row's bookMenuId onto every child it creates.
        this.applySuitDetails(item, order, zeroPrice, sendPrint);
        return item;
    }

    @Override
    @Transactional(readOnly = false)
    public Instance[] addChildInstances(String parentId, String[] menuIds, String workerId) {
        // A null or empty menuIds returns null, not an empty array.
        if (menuIds == null || menuIds.length == 0) {
            return null;
        }

        String specItemId = null;
        String makeId = null;
        String makeName = null;

        List<Instance> result = new ArrayList<Instance>();
        List<MenuMakeView> menuMakes;
        List<MenuSpecDetailVO> menuSpecDetails = null;
        // Each menu id becomes one child with num and accountNum of 1.0. It takes the first spec
        // item and the first make that bookService returns, or null when either list is null or
        // empty.
        for (int i = 0; i < menuIds.length; i++) {
            Assert.hasLength(menuIds[i], "MULTI_000615");

            menuMakes = bookService.getMenuMakes(menuIds[i]);
            menuSpecDetails = bookService.getMenuSpec(menuIds[i]);
            specItemId = (menuSpecDetails != null && menuSpecDetails.size() > 0) ? menuSpecDetails.get(0).getSpecItemId() : null;
            makeId = (menuMakes != null && menuMakes.size() > 0) ? menuMakes.get(0).getMakeId() : null;
            makeName = (menuMakes != null && menuMakes.size() > 0) ? menuMakes.get(0).getName() : null;
            // Print sending is off, and workerId serves as both worker and operator. Each child
            // goes through every check in addChildInstance.
            result.add(this.addChildInstance(parentId, menuIds[i], 1.0, 1.0, specItemId, makeId, StringUtil.isEmpty(makeName) ? null : makeName, null, false, workerId, workerId));
        }

        return result.toArray(new Instance[result.size()]);
    }

    @Override
    @Transactional(readOnly = false)
    public Instance addChildInstance(String parentId, String menuId, Double num, Double accountNum,
                                     String specDetailId, String makeId, String makeName, String taste,
                                     boolean sendPrint, String workerId, String opUserId) {
        // num must be above zero. accountNum may be zero, but a negative value throws
        // BizException.
        Assert.hasLength(menuId, "MULTI_000615");
        Assert.hasLength(parentId, "MULTI_000903");
        Assert.notNull(num, "MULTI_000727");
        Assert.notNull(accountNum, "MULTI_000806");
        if (num <= 0.0) {
            throw new BizException("MULTI_000729");
        }
        if (accountNum < 0.0) {
            throw new BizException("MULTI_000808");
        }
        // The parent must exist and be active. loadOrder saves the order before anything changes.
        Instance parent = this.baseDAO.get(Instance.class, parentId);
        this.loadOrder(parent.getOrderId());
        assertInstanceActive(parent, "MULTI_000682");
        if (Instance.KIND_SUIT.equals(parent.getKind())) {
            // 套菜
            SuitMenuProp parentSuitMenu = this.baseDAO.get(SuitMenuProp.class,
                    parent.getMenuId());
            // The cap applies only to suit-kind parents with a positive childCount. With
            // childCount 5 and non-cancelled children summing to 4, adding num 2 gives 6 and
            // throws, while num 1 gives exactly 5 and passes.
            if (parentSuitMenu.getChildCount() > 0) {
                Double qty = this.sumChildNum(parent.getId());
                if (qty + num > parentSuitMenu.getChildCount()) {
                    throw new BizException(new StringBuilder("MULTI_000730").append(parentSuitMenu.getChildCount())
                            .append("MULTI_000588").append(qty + num).toString());
                }
            }
        }

        Instance changedItem = new Instance();
        changedItem.initDefault();
        changedItem.setParentId(parentId);
        changedItem.setOrderId(parent.getOrderId());
        // Empty optional strings are stored as null.
        taste = StringUtil.emptyToNull(taste);
        changedItem.setTaste(taste);
        changedItem.setMenuId(menuId);
        changedItem.setAccountNum(accountNum);
        changedItem.setNum(num);
        changedItem.setMakeId(StringUtil.emptyToNull(makeId));
        changedItem.setMakeName(StringUtil.emptyToNull(makeName));
        changedItem.setSpecDetailId(StringUtil.emptyToNull(specDetailId));
        changedItem.setWorkerId(workerId);
        // The child's operator is the given opUserId.
        changedItem.setOpUserId(StringUtil.emptyToNull(opUserId));

        // Pricing has to come before the save. linkChildInstancePrice sets the child's kind,
        // status and fee and adds that fee to the parent in memory. The parent is written only
        // after the child is saved.
        this.linkChildInstancePrice(sendPrint, parent, changedItem);
        this.baseDAO.save(changedItem);
        this.baseDAO.update(parent);
        return changedItem;
    }

    /**
     * Fills the child's menu info and sends its quantity notice scaled by the parent. For example,
     * child num 2 under parent num 3 sends 6, and accountNum is scaled by the parent's accountNum
     * the same way. It then forces normal kind and wait-send status, recomputes the fee, and adds
     * the fee and member fee to the parent in memory. The caller must persist the parent. The
     * worker fallback comes last, so a worker the caller already set is kept.
     */
    private void linkChildInstancePrice(boolean sendPrint, Instance parent,
                                        Instance changedItem) {
        this.instanceService.fillMenuInfo(changedItem);
        this.instanceChangeService.deductMenuBalance(changedItem.getMenuId(),
                parent.getStatus(), changedItem.getNum() * parent.getNum(),
                changedItem.getAccountNum() * parent.getAccountNum(),
                sendPrint);
        changedItem.setIsWait(parent.getIsWait());
        changedItem.setKind(Instance.KIND_NORMAL);
        changedItem.setStatus(Instance.STATUS_WAIT_SEND);
        changedItem.updateFee();
        parent.addPrice(changedItem.getFee());
        parent.addMemberPrice(changedItem.updateMemberFee());
        if (StringUtil.isEmpty(changedItem.getWorkerId())) {
            changedItem.setWorkerId(parent.getWorkerId());
        }
    }

    @Override
    @Transactional(readOnly = false)
    public void changeChildInstance(String instanceId, String menuId, Double num, Double accountNum,
                                    String specDetailId, String makeId, String makeName, String taste,
                                    boolean sendPrint, Integer lastVer, String workerId, String opUserId) {
        Assert.hasLength(instanceId, "MULTI_000767");
        Assert.hasLength(menuId, "MULTI_000762");
        Assert.notNull(num, "MULTI_000727");
        Assert.notNull(accountNum, "MULTI_000806");
        String areaId = null;
        // The child and its parent must both be active, and the new menu must differ from the
        // child's current one.
        Instance originalChild = this.baseDAO.get(Instance.class, instanceId);
        Order order = this.loadOrder(originalChild.getOrderId());
        assertInstanceActive(originalChild, "MULTI_000676");
        Instance parent = this.baseDAO.get(Instance.class, originalChild.getParentId());
        assertInstanceActive(parent, "MULTI_000682");
        Assert.isTrue(!menuId.equals(originalChild.getMenuId()), "MULTI_000916");
        // areaId comes from the order's seat. It is null when there is no seat or the seat is not
        // found, and it is used only for the cancel record.
        if (!StringUtil.isEmpty(order.getSeatId()))  {
            Seat seat = this.baseDAO.get(Seat.class, order.getSeatId());
            areaId = seat == null ? null : seat.getAreaId();
        }
        if (Instance.KIND_SUIT.equals(parent.getKind())) {
            // 套菜
            SuitMenuProp parentSuitMenu = this.baseDAO.get(SuitMenuProp.class,
                    parent.getMenuId());
            // The projected total is the existing sum minus this child's old num plus the new num.
            // With cap 4 and a total of 4 that includes this child's 1, a new num of 1 keeps 4 and
            // passes, while 2 gives 5 and throws.
            if (parentSuitMenu.getChildCount() > 0) {
                Double qty = this.sumChildNum(parent.getId());
                qty += num;
                qty -= originalChild.getNum();
                if (qty > parentSuitMenu.getChildCount()) {
                    throw new BizException(new StringBuilder("MULTI_000730").append(parentSuitMenu.getChildCount())
                            .append("SuitMenuServiceImpl.31").append(qty).toString());
                }
            }

            // 检查差价
            String subSuitDetailId = originalChild.getChildId();
            // childId is set only for children created from a changeable suit detail. For those,
            // the change prices for the old and new menu are both passed to parent.addChangePrice.
            if (!StringUtil.isEmpty(subSuitDetailId)) {
                Double oldPrice = this.getChangePrice(subSuitDetailId, originalChild.getMenuId());
                Double newPrice = this.getChangePrice(subSuitDetailId, menuId);
                parent.addChangePrice(oldPrice, newPrice);
            }
        }

        Instance changedItem = null; // 为了维护order和parent的销售金额
        try {
            // The edits go on the clone, so originalChild keeps the old status, quantities and fee
            // for the reversal steps below.
            changedItem = (Instance) originalChild.clone(); // 老数据克隆一份
        } catch (CloneNotSupportedException e1) {
            throw new BizException("MULTI_000746", e1);
        }

        // The old fee and member fee come off the parent here, and linkChildInstancePrice adds the
        // new ones. For example, old fee 12 and new fee 15 leave the parent 3 higher.
        parent.addPrice(-originalChild.getFee());
        parent.addMemberPrice(-originalChild.updateMemberFee());

        taste = StringUtil.emptyToNull(taste);
        changedItem.setTaste(taste);
        changedItem.setMenuId(menuId);
        changedItem.setAccountNum(accountNum);
        changedItem.setNum(num);
        changedItem.setMakeId(StringUtil.emptyToNull(makeId));
        changedItem.setMakeName(StringUtil.emptyToNull(makeName));
        changedItem.setSpecDetailId(StringUtil.emptyToNull(specDetailId));
        changedItem.setOpUserId(opUserId);
        // An empty workerId falls back to the parent's worker.
        if (StringUtil.isEmpty(workerId)) {
            changedItem.setWorkerId(parent.getWorkerId());
        } else {
            changedItem.setWorkerId(workerId);
        }
        this.linkChildInstancePrice(sendPrint, parent, changedItem);

        // A child already past wait-send keeps its history: cancelChildQuantity cancels the
        // original's full quantities, then the edited clone is saved. A wait-send child is edited
        // in place instead, and its old quantities are announced as negatives scaled by the
        // parent, offsetting the positive notice from linkChildInstancePrice.
        if (!Instance.STATUS_WAIT_SEND.equals(originalChild.getStatus())) {
            // 修改非待发（已发、已上）数据，需要新增一条已取消的原数据
            // 增加退菜记录
            this.cancelChildQuantity(originalChild, areaId, originalChild.getAccountNum(), originalChild.getNum(), originalChild.getLastVer(),opUserId);
            this.baseDAO.save(changedItem);
        } else {
            // 修改未发\待发数据
            // 记录退菜以便通知
            this.instanceChangeService.deductMenuBalance(originalChild.getMenuId(), changedItem.getStatus(),
                    -originalChild.getNum() * parent.getNum(), -originalChild.getAccountNum() * parent.getAccountNum(), sendPrint);
            this.baseDAO.update(changedItem);
        }
        // The parent is written last so that all the price changes above are stored together.
        this.baseDAO.update(parent);
    }

    /**
     * Returns the price of the first SuitMenuChange that matches the detail and menu. It returns
     * 0.0 when nothing matches or that price is null. With several matches, the query's order
     * decides which one is used.
     */
    private Double getChangePrice(String suitDetailId, String menuId) {
        QueryBuilder queryBuilder = this.queryBuilderFactory.createQueryBuilder(SuitMenuChange.class);
        queryBuilder.eq("SUITMENUDETAILID", suitDetailId);
        queryBuilder.eq("MENUID", menuId);
        List<SuitMenuChange> result = this.baseDAO.query(SuitMenuChange.class, queryBuilder);
        if (null == result || result.size() == 0) {
            return 0.0;
        }
        Double price = result.iterator().next().getPrice();
        if (price == null) {
            price = 0.0;
        }
        return price;
    }

    @Override
    @Transactional(readOnly = false)
    public void updateChildInstance(String instanceId, Double num, Double accountNum, String taste,
                                    String makeId, String makeName, String specDetailId, boolean sendPrint, String opUserId) {

        Assert.hasLength(instanceId, "MULTI_000608");
        Assert.notNull(num, "MULTI_000727");
        Assert.notNull(accountNum, "MULTI_000806");
        // The old fee and member fee are captured before any change, so the differences can be
        // applied to the parent afterwards. updateMemberFee both recomputes and returns the member
        // fee.
        Instance item = this.baseDAO.get(Instance.class, instanceId);
        // 记录原始价格
        Double oldPrice = item.getFee();
        Double memberOldPrice = item.updateMemberFee();
        this.loadOrder(item.getOrderId());
        assertInstanceActive(item, "MULTI_000673");
        Instance parent = this.baseDAO.get(Instance.class, item.getParentId());
        assertInstanceActive(parent, "MULTI_000682");
        // Only wait-send children may be edited through this method.
        Assert.isTrue(Instance.STATUS_WAIT_SEND.equals(item.getStatus()), "MULTI_001015");
        // 校验数量
        if (Instance.KIND_NORMAL.equals(item.getKind())) {
            // Only children of normal kind are checked against the cap. A missing SuitMenuProp for
            // the parent skips the check.
            SuitMenuProp parentSuitMenu = this.baseDAO.get(SuitMenuProp.class,
                    parent.getMenuId());
            // 套菜
            if (null != parentSuitMenu && parentSuitMenu.getChildCount() > 0) {
                Double qty = this.sumChildNum(parent.getId());
                qty += num;
                qty -= item.getNum();
                if (qty > parentSuitMenu.getChildCount()) {
                    throw new BizException(new StringBuilder("MULTI_000730").append(parentSuitMenu.getChildCount())
                            .append("SuitMenuServiceImpl.40").append(qty).toString());
                }
            }
        }

        // The deltas are rounded before the row changes. For example, num going from 2 to 3 under
        // a parent with num 2 sends a notice of 1 × 2 = 2. Changes within 0.00001 send no notice.
        Double diffNum = NumberUtils.round(num - item.getNum());
        Double diffAccountNum = NumberUtils.round(accountNum - item.getAccountNum());
        item.setNum(num);
        item.setAccountNum(accountNum);
        item.setTaste(StringUtil.emptyToNull(taste));
        item.setMakeId(makeId);
        item.setMakeName(StringUtil.emptyToNull(makeName));
        item.setSpecDetailId(specDetailId);
        //先重新计算money
        this.instanceService.recalculatePrice(item);
        //调性更新价格
        this.instanceService.adjustPrice(item);
        // The fee is recomputed only after recalculatePrice and adjustPrice, so it reflects both.
        item.updateFee();
        Double newPrice = item.getFee();
        Double memberNewPrice = item.updateMemberFee();
        if (Math.abs(diffNum) > 0.00001) {
            // 有数量的变化
            // 修改待发/待上数据，需要数量合计
            this.instanceChangeService.deductMenuBalance(item.getMenuId(), item.getStatus(),
                    diffNum * parent.getNum(), diffAccountNum * parent.getAccountNum(),
                    sendPrint);
        }
        int flag = 0;
        // Parent totals move only when the parent uses PRICE_MODE_TOTAL. flag makes sure the
        // parent is written only when its price or member price actually changed by more than
        // 0.00001.
        if (Menu.PRICE_MODE_TOTAL.equals(parent.getPriceMode())) {
            // 改变父菜单的销售额
            if (Math.abs(newPrice - oldPrice) > 0.00001) {
                parent.addPrice(newPrice - oldPrice);
                flag = 1;
            }

            if (Math.abs(memberNewPrice - memberOldPrice) > 0.00001) {
                parent.addMemberPrice(memberNewPrice - memberOldPrice);
                flag = 1;
            }
            if (flag != 0) {
                this.baseDAO.update(parent);
            }
        }
        item.setOpUserId(opUserId);
        this.baseDAO.update(item);
    }

    @Override
    @Transactional(readOnly = false)
    public Instance addSelfSuit(String orderId, String name, Double num, Short priceMode,
                                Double price, Short isRatio, String taste, String memo,
                                String workerId, String opUserId) {
        // Empty strings become null first, so an empty name fails the assertion.
        name = StringUtil.emptyToNull(name);
        taste = StringUtil.emptyToNull(taste);
        memo = StringUtil.emptyToNull(memo);
        Assert.hasLength(orderId, "MULTI_000723");
        Assert.hasLength(name, "MULTI_000607");
        Assert.notNull(num, "MULTI_000727");
        // Unlike addSuit, nothing checks that num is positive. The order comes from loadOrder,
        // which also saves it.
        Order order = this.loadOrder(orderId);
        Instance item = new Instance();
        item.initDefault();
        item.setOrderId(orderId);
        item.setName(name);
        item.setPrice(price);
        item.setOriginalPrice(price);
        item.setMemberPrice(price);
        item.setNum(num);
        item.setAccountNum(num);
        // The unit text comes from mapService for the current language, shop kind and entity, and
        // is copied into a new String.
        item.setUnit(new String(this.mapService.getSourceValue(
                "MULTI_000743", Platform
                        .getCurrentLanguage(), Platform.getCurrentShopKind(), Platform
                        .getEntityId())));
        item.setTaste(StringUtil.emptyToNull(taste));
        item.setMemo(memo);
        item.setPriceMode(priceMode);
        item.setIsRatio(isRatio);
        item.setOpUserId(opUserId);
        if (StringUtil.isEmpty(workerId)) {
            item.setWorkerId(order.getWorkerId());
        } else {
            item.setWorkerId(workerId);
        }
        // A null price becomes 0.0 for the current and original price. The member price was
        // already set from the argument a few lines above.
        if (price == null) {
            item.setPrice(0.0); // 设置默认价格为0；
            item.setOriginalPrice(0.0);
        }
        item.setMenuId("0"); // 点自定义，menuId设置为字符串0；
        // The fee is computed before kind and status are set. The row is saved directly, with no
        // children and no quantity notice.
        item.updateFee();
        item.setStatus(Instance.STATUS_WAIT_SEND);
        item.setKind(Instance.KIND_SELF_SUIT);
        item.setKindMenuId("0");
        this.baseDAO.save(item);
        return item;
    }

    @Override
    @Transactional(readOnly = false)
    public Instance updateSelfSuit(String instanceId, String name, Double num, Short priceMode,
                                   Double price, Short isRatio, String taste, String memo,
                                   boolean sendTurn, Integer lastVer, String workerId, String opUserId) {
        name = StringUtil.emptyToNull(name);
        taste = StringUtil.emptyToNull(taste);
        memo = StringUtil.emptyToNull(memo);
        Assert.hasLength(instanceId, "MULTI_000874");
        Assert.hasLength(name, "MULTI_000607");
        Assert.notNull(num, "MULTI_000727");

        Instance item = this.baseDAO.get(Instance.class, instanceId);
        // The child change runs before the order load, the active check and the version check. It
        // uses the same 0.005 threshold as updateSuitWithName.
        if (Math.abs(item.getNum() - num) > 0.005) {
            // 修改待发（未发）数据，需要数量合计
            this.instanceChangeService.changeChildInstances(instanceId, item.getStatus(), num, item.getNum(), item
                    .getMenuId(), sendTurn);
        }

        Order order = this.loadOrder(item.getOrderId());
        assertInstanceActive(item, "MULTI_000863");

        if (!item.getLastVer().equals(lastVer)) {
            throw new BizValidateException("MULTI_000843");
        }

        // Current, member and original price all take the argument, null included, and num also
        // sets accountNum.
        item.setName(name);
        item.setPrice(price);
        item.setMemberPrice(price);
        item.setOriginalPrice(price);
        item.setNum(num);
        item.setAccountNum(num);
        item.setPriceMode(priceMode);
        item.setTaste(StringUtil.emptyToNull(taste));
        item.setMemo(memo);
        item.setIsRatio(isRatio);
        item.updateFee();

        item.setOpUserId(opUserId);

        if (StringUtil.isEmpty(workerId)) {
            item.setWorkerId(order.getWorkerId());
        } else {
            item.setWorkerId(workerId);
        }
        this.baseDAO.update(item);
        return item;
    }

    @Override
    @Transactional(readOnly = false)
    public Instance addSelfChildInstance(String parentId, String name, Double num, String unit,
                                         Double accountNum, String accountUnit, String kindMenuId,
                                         String taste, String memo, String prodPlanId,
                                         String workerId, String opUserId) {
    	// Passes a price of 0 to addSelfChildInstanceWithPrice.
    	return this.addSelfChildInstanceWithPrice(parentId, name, num, unit, accountNum, accountUnit, 0d, kindMenuId,
                taste, memo, prodPlanId, workerId, opUserId);
    }
    
    @Override
    @Transactional(readOnly = false)
    public Instance addSelfChildInstanceWithPrice(String parentId, String name, Double num, String unit,
            Double accountNum, String accountUnit, Double price, String kindMenuId,
            String taste, String memo, String prodPlanId,
            String workerId, String opUserId) {
        parentId = StringUtil.emptyToNull(parentId);
        name = StringUtil.emptyToNull(name);
        unit = StringUtil.emptyToNull(unit);
        accountUnit = StringUtil.emptyToNull(accountUnit);
        taste = StringUtil.emptyToNull(taste);
        memo = StringUtil.emptyToNull(memo);
        // parentId, name, unit and kindMenuId must be non-empty and num non-null. The parent must
        // also be active.
        Assert.hasLength(parentId, "MULTI_000903");
        Assert.hasLength(name, "MULTI_000607");
        Assert.notNull(num, "MULTI_000727");
        Assert.hasLength(unit, "MULTI_000724");
        Assert.hasLength(kindMenuId, "MULTI_000605");
        Instance parent = this.baseDAO.get(Instance.class, parentId);
        this.loadOrder(parent.getOrderId());
        assertInstanceActive(parent, "MULTI_000682");

        Instance item = new Instance();
        item.initDefault();
        item.setParentId(parent.getId());
        item.setOrderId(parent.getOrderId());
        item.setStatus(Instance.STATUS_WAIT_SEND);
        item.setIsWait(parent.getIsWait()); // 上菜状态
        item.setKind(Instance.KIND_SELF);
        item.setMenuId("0");
        item.setKindMenuId(kindMenuId);
        item.setName(name);

        item.setNum(num);
        item.setUnit(unit);
        // 如果未传递账户数量
        if (StringUtil.isEmpty(accountUnit)) {
            item.setAccountNum(num);
        } else {
            item.setAccountNum(accountNum);
            item.setAccountUnit(accountUnit);
        }

        // All three price fields take the same price before the fee is computed.
        item.setOriginalPrice(price);
        item.setMemberPrice(price);
        item.setPrice(price);
        item.updateFee();

        //合算子菜金额到主菜品金额上
        if (Math.abs(item.getFee()) > 0.005) {
        	// The fee is added whatever the parent's price mode, but only when it is more than
        	// 0.005 away from zero. The price of 0 from addSelfChildInstance therefore leaves the
        	// parent untouched.
        	parent.addPrice(item.getFee());
        	this.baseDAO.update(parent); 	
        }
        
        item.setOpUserId(opUserId);
        if (StringUtil.isEmpty(workerId)) {
            item.setWorkerId(parent.getWorkerId());
        } else {
            item.setWorkerId(workerId);
        }

        // taste was already normalized above, so this second emptyToNull changes nothing.
        item.setTaste(StringUtil.emptyToNull(taste));
        item.setMemo(memo);
        item.setProdPlanId(prodPlanId);
        this.baseDAO.save(item);
        return item;
    }

    @Override
    @Transactional(readOnly = false)
    public Instance updateSelfChildInstance(String instanceId, String name, Double num, String unit,
                                            Double accountNum, String accountUnit, String kindMenuId,
                                            String taste, String memo, String prodPlanId,
                                            Integer lastVer, String workerId, String opUserId) {
    	// Reads the stored row so its current price is passed on unchanged. An empty id or a
    	// missing row passes 0 instead, and the called method then asserts the id.
    	Instance current = StringUtil.isEmpty(instanceId) ? null : this.baseDAO.get(Instance.class, instanceId);
    	return this.updateSelfChildInstanceWithPrice(instanceId, name, num, unit, accountNum, accountUnit,
    			current == null ? Double.valueOf(0d) : current.getPrice(), kindMenuId,
    			taste, memo, prodPlanId, lastVer, workerId, opUserId);
    }
    
    @Override
    @Transactional(readOnly = false)
    public Instance updateSelfChildInstanceWithPrice(String instanceId, String name, Double num, String unit,
            Double accountNum, String accountUnit, Double price, String kindMenuId,
            String taste, String memo, String prodPlanId,
            Integer lastVer,String workerId, String opUserId) {
        instanceId = StringUtil.emptyToNull(instanceId);
        name = StringUtil.emptyToNull(name);
        unit = StringUtil.emptyToNull(unit);
        accountUnit = StringUtil.emptyToNull(accountUnit);
        taste = StringUtil.emptyToNull(taste);
        memo = StringUtil.emptyToNull(memo);
        Assert.hasLength(instanceId, "MULTI_000959");
        Assert.hasLength(name, "MULTI_000607");
        Assert.notNull(num, "MULTI_000727");
        Assert.hasLength(unit, "MULTI_000724");
        // The fee before any change is kept so it can be compared with the new fee later.
        Instance item = this.baseDAO.get(Instance.class, instanceId);
        Double oldPrice = item.getFee();

        this.loadOrder(item.getOrderId());
        assertInstanceActive(item, "MULTI_000690");

        // lastVer must match the stored version exactly.
        if (!item.getLastVer().equals(lastVer)) {
            throw new BizValidateException("MULTI_000864");
        }

        item.setName(name);
        item.setNum(num);
        item.setUnit(unit);
        // 修改账户数量，账户单位
        if (StringUtil.isEmpty(accountUnit)) {
            item.setAccountNum(num);
            item.setAccountUnit(null);
        } else {
            item.setAccountNum(accountNum);
            item.setAccountUnit(accountUnit);
        }
		item.setPrice(price);
		item.setOriginalPrice(price);
		item.setMemberPrice(price);
		item.updateFee();
		
        item.setTaste(StringUtil.emptyToNull(taste));
        item.setMemo(memo);
        item.setKindMenuId(kindMenuId);
        item.setProdPlanId(prodPlanId);
        Double newPrice = item.getFee();
        item.setOpUserId(opUserId);
        // An empty workerId reloads the row by its id and copies the worker from it.
        if (StringUtil.isEmpty(workerId)) {
            Instance vo = this.baseDAO.get(Instance.class, item.getId());
            item.setWorkerId(vo.getWorkerId());
        } else {
            item.setWorkerId(workerId);
        }
        this.baseDAO.update(item);
        // 如果价格有变化，更改套菜价格
        if (Math.abs(newPrice - oldPrice) > 0.005) {
            Instance parent = this.baseDAO.get(Instance.class, item.getParentId());
            if (Menu.PRICE_MODE_TOTAL.equals(parent.getPriceMode())) {
                // 改变父菜单的销售额
                parent.addPrice(newPrice - oldPrice);
                this.baseDAO.update(parent);
            }
        }
        return item;
    }

    /**
     * Completes a new suit row. It copies the price mode, attaches the row to the order, sends the
     * suit's own quantity notice and saves it. It then builds one child for each required detail
     * and writes the row again with the children's fees added.
     */
    private void applySuitDetails(Instance item, Order order, boolean isFree, boolean sendPrint) {
        // 获取套菜主菜信息
        SuitMenuProp suitMenuProp = this.baseDAO.get(SuitMenuProp.class, item.getMenuId());
        // 根据套菜主菜信息设置菜品的Price_mode_total/price_mode_deatil属性
        if (suitMenuProp != null) {
            item.setPriceMode(suitMenuProp.getPriceMode());
        }
        item.updateFee();
        // attachOrder runs before the first save. The suit's own notice uses its num and
        // accountNum without scaling.
        this.orderInternalService.attachOrder(item, order);
        // 通知发送----追加数量合计
        this.instanceChangeService
                .deductMenuBalance(item.getMenuId(), item.getStatus(), item.getNum(),
                        item.getAccountNum(), sendPrint);
        // The suit is saved before its children are built. The update at the end stores the prices
        // the children add to it.
        this.baseDAO.save(item);
        // 获取主菜细则中的必需菜品
        QueryBuilder queryBuilder = this.queryBuilderFactory.createQueryBuilder(SuitMenuDetail.class);
        queryBuilder.eq("ISREQUIRED", Base.TRUE);
        queryBuilder.eq("SUITMENUID", item.getMenuId());
        queryBuilder.orderByAsc("SORTCODE");

        @SuppressWarnings("unchecked")
        List<SuitMenuDetail> detailList = this.baseDAO.query(SuitMenuDetail.class, queryBuilder);
        // 循环细则，为每个必需菜品创建子instance
        for (SuitMenuDetail suitMenuDetail : detailList) {
            String menuId = suitMenuDetail.getDetailMenuId();
            Menu menu = this.baseDAO.get(Menu.class, menuId); 
            if (menu == null) {
                continue; // 防止存在非法的套餐组成菜品
            }
            // Each child inherits status, validity, wait flag and order from the suit. A null
            // detail num becomes 0.
            Instance detail = new Instance();
            detail.initDefault();

            detail.setMenuId(menuId);
            detail.setParentId(item.getId());
            detail.setOrderId(item.getOrderId());
            detail.setStatus(item.getStatus());
            detail.setNum(NumberUtils.nullToZero(suitMenuDetail.getNum()));
            detail.setAccountNum(NumberUtils.nullToZero(suitMenuDetail.getNum()));
            detail.setIsValid(item.getIsValid());
            detail.setIsWait(item.getIsWait());
            detail.setKind(Instance.KIND_NORMAL);
            // A changeable detail stores its id as childId. changeChildInstance later uses it to
            // look up change prices.
            if (Base.TRUE.equals(suitMenuDetail.getIsChange())) {
                detail.setChildId(suitMenuDetail.getId());
            }
            detail.setBookMenuId(item.getBookMenuId());
            this.instanceService.fillMenuInfo(detail);
            // 通知发送----追加数量合计
            this.instanceChangeService.deductMenuBalance(detail.getMenuId(), detail.getStatus(),
                    NumberUtils.round(item.getNum() * detail.getNum()),
                    NumberUtils.round(item.getAccountNum() * detail.getAccountNum()), sendPrint);
            // Zeroing after fillMenuInfo gives a free suit zero-fee children. Each child's fee and
            // member fee are then added to the suit.
            if (isFree) {
                detail.setPrice(0.0);
                detail.setOriginalPrice(0.0);
                detail.setMemberPrice(0.0);
            }
            detail.updateFee();
            item.addPrice(detail.getFee());
            item.addMemberPrice(detail.updateMemberFee());
            // Children take the suit's worker.
            detail.setWorkerId(item.getWorkerId());
            this.baseDAO.save(detail);
        }
        this.baseDAO.update(item);
    }

    private Double sumChildNum(String parentId) {
        // Sums num over the parent's children whose status is not cancelled. The result is 0.0
        // when there are none.
        Assert.hasLength(parentId, "MULTI_000903");
        QueryBuilder queryBuilder = this.queryBuilderFactory.createQueryBuilder(Instance.class);
        queryBuilder.ne("STATUS", Instance.STATUS_CANCEL);
        queryBuilder.eq("PARENTID", parentId);
        List<Instance> itemList = this.baseDAO.query(Instance.class, queryBuilder);
        Double result = 0.0;
        for (Instance item : itemList) {
            result = result + item.getNum();
        }
        return result;
    }

    private Order loadOrder(String orderId) {
        // Every path that loads an order this way passes it through saveOrder before making
        // changes.
        Order order = this.baseDAO.get(Order.class, orderId);
        this.orderInternalService.saveOrder(order);
        return order;
    }

    private static void assertInstanceActive(Instance instance, String errorMessage) {
        // Passes only for a non-null instance that is not cancelled and whose isValid is not
        // FALSE, so a null isValid passes. Anything else throws BizException with the given code.
        if (instance != null && !Instance.STATUS_CANCEL.equals(instance.getStatus())
                && !Base.FALSE.equals(instance.getIsValid())) {
            // 继续执行
            return;
        }
        throw new BizException(errorMessage);
    }

    @Override
    @Transactional(readOnly = false)
    public void removeChildInstance(String instanceId, Double accountNum, Double num, Integer lastVer, String workerId) {
        Instance item = this.baseDAO.get(Instance.class, instanceId);
        Order order = this.loadOrder(item.getOrderId());
        String areaId = null;
        // The area comes from the order's seat, or is null without one. It goes into the deletion
        // record.
        if (!StringUtil.isEmpty(order.getSeatId()))  {
            Seat seat = this.baseDAO.get(Seat.class, order.getSeatId());
            areaId = seat == null ? null : seat.getAreaId();
        }
        // workerId is passed on as the operator of the deletion record.
        this.cancelChildQuantity(item, areaId, accountNum, num, lastVer, workerId);
    }

    @Transactional(readOnly = false)
    private void cancelChildQuantity(Instance item, String areaId, Double accountNum, Double num, Integer lastVer, String workerId) {
        // accountNum and num are the amounts to cancel, not the amounts left.
        Assert.notNull(accountNum, "MULTI_000922");
        Assert.notNull(num, "MULTI_000921");
        // 计算成本占比
        Double diffCost = NumberUtils.round(item.getFee() / item.getAccountNum() * accountNum);
        // 计算成本占比
        Double memberDiffCost = NumberUtils.round(item.updateMemberFee() / item.getAccountNum() * accountNum); 
        // diffCost and memberDiffCost were computed before any change, as the share of the fees
        // for the cancelled account quantity. For example, fee 30 over accountNum 3, cancelling 1,
        // gives 10.
        assertInstanceActive(item, "MULTI_000747");
        // Neither quantity may exceed what the row still holds.
        if (item.getAccountNum() < accountNum || item.getNum() < num) {
            throw new BizException("MULTI_000924");
        }
        Instance parent = this.baseDAO.get(Instance.class, item.getParentId());
        assertInstanceActive(parent, "MULTI_000682");
        // 通知退菜触发后厨数量合计
        this.instanceChangeService.deductMenuBalance(item.getMenuId(), item.getStatus(),
                (-num) * parent.getAccountNum(),
                (-accountNum) * parent.getAccountNum(), false);
        Double accountPrice = parent.getAccountNum();
        // A deletion record is made only for a row in normal status. It uses the row's full
        // quantities times the parent's account quantity.
        if (Instance.STATUS_NORMAL.equals(item.getStatus())) {
            // 增加退菜记录
            this.instanceChangeService.deleteInstance(item.getId(), areaId,
                    InstanceBill.OPNUM_DELETE, item.getNum() * accountPrice,
                    item.getAccountNum() * accountPrice, true, workerId, null);
        }
        // lastVer is copied from the caller onto the row, not compared.
        item.setLastVer(lastVer);
        if (item.getAccountNum().equals(accountNum) && item.getNum().equals(num)) {
            // 全部退菜的情况，如果为待发，删除数据，否则状态设置为取消
            if (Instance.STATUS_WAIT_SEND.equals(item.getStatus())) {
                // A full cancel of a wait-send row marks it invalid. Any other status becomes
                // cancelled.
                item.setIsValid(Base.FALSE);
            } else {
                item.setStatus(Instance.STATUS_CANCEL);
            }
            // 验证过数据，才可以做删除，或取消
            this.baseDAO.update(item);
        } else {
            // 部分退菜的情况，数量有所变化，备注为原数据的id
            if (item.getAccountNum().equals(accountNum) || item.getNum().equals(num)) {
                // A partial cancel must reduce both quantities. If exactly one matches the stored
                // value, it is refused: for example, stored 3 and 3 with a cancel of accountNum 3
                // and num 1.
                throw new BizException("MULTI_000923");
            }
            // The rounded remainders are written to the row first.
            Double restAccountNum = NumberUtils.round(item.getAccountNum() - accountNum);
            Double restNum = NumberUtils.round(item.getNum() - num);
            item.setAccountNum(restAccountNum);
            item.setNum(restNum);
            this.baseDAO.update(item);
            // 如果不是等待发状态，需要新增已取消的菜品记录
            if (!Instance.STATUS_WAIT_SEND.equals(item.getStatus())) {
                // For a row past wait-send, the same object is then reset to the cancelled
                // amounts, marked cancelled, given a memo with its id, and passed to save.
                // Wait-send rows get no such record.
                item.setAccountNum(accountNum);
                item.setNum(num);
                item.setStatus(Instance.STATUS_CANCEL);
                item.setMemo(new StringBuilder("MULTI_000917").append(item.getId()).toString());
                this.baseDAO.save(item);
            }
        }
        // 改变父菜单的销售额
        if (Menu.PRICE_MODE_TOTAL.equals(parent.getPriceMode())) {
            // Only a PRICE_MODE_TOTAL parent loses the proportional share computed at the start.
            parent.addPrice(-diffCost);
            parent.addMemberPrice(-memberDiffCost);
            this.baseDAO.update(parent);
        }
    }

    @Override
    public SuitMenuProp getSuitMenuById(String id) {
        SuitMenuProp suitMenuProp;
        // A null or empty id throws BizException. A missing row returns a new, empty SuitMenuProp,
        // so this method never returns null.
        if (id == null || id.equals("")) {
            throw new BizException("MULTI_000615");
        } else {
            suitMenuProp = this.baseDAO.get(SuitMenuProp.class, id);
            if (suitMenuProp == null) {
                suitMenuProp = new SuitMenuProp();
            }
        }
        return suitMenuProp;
    }

    @Override
    @Transactional(readOnly = false)
    public Instance addOffLineInstance(Instance pmainInstance,
                                       Instance[] paramInstances, boolean sendPrint,
                                       String operatorId) {
        // The main instance must carry orderId, menuId and num, but it is accountNum that must be
        // above zero.
        Assert.notNull(pmainInstance, "MULTI_000725");
        Assert.hasLength(pmainInstance.getOrderId(), "MULTI_000723");
        Assert.hasLength(pmainInstance.getMenuId(), "MULTI_000903");
        Assert.notNull(pmainInstance.getNum(), "MULTI_000727");
        if (pmainInstance.getAccountNum() <= 0.0) {
            throw new BizException("MULTI_000729");
        }
        pmainInstance.setStatus(Instance.STATUS_WAIT_SEND);
        pmainInstance.setKind(Instance.KIND_SUIT);
        Order order = this.instanceService.getInstanceOrder(pmainInstance);
        this.orderInternalService.saveOrder(order);
        // 构建套菜
        if (sendPrint) {
            this.instanceService.fillBookMenuInfo(pmainInstance);
        } else {
            this.instanceService.fillMenuInfo(pmainInstance);
        }
        // 获取套菜主菜信息
        SuitMenuProp suitMenuProp = this.baseDAO.get(SuitMenuProp.class, pmainInstance.getMenuId());
        // 根据套菜主菜信息设置菜品的Price_mode_total/price_mode_deatil属性
        if (suitMenuProp != null) {
            pmainInstance.setPriceMode(suitMenuProp.getPriceMode());
        }
        pmainInstance.updateFee();
        this.orderInternalService.attachOrder(pmainInstance, order);
        // 通知发送----追加数量合计
        this.instanceChangeService
                .deductMenuBalance(pmainInstance.getMenuId(), Instance.STATUS_WAIT_SEND,
                        pmainInstance.getNum(), pmainInstance.getAccountNum(), true);
        pmainInstance.setOpUserId(operatorId);
        // The operator is recorded as both operator and worker.
        pmainInstance.setWorkerId(operatorId);
        // The main row is saved before its children, so addChildInstance can load it by id and add
        // each child's fee to it.
        this.baseDAO.save(pmainInstance);

        if (paramInstances != null && paramInstances.length > 0) {
            for (Instance pinstance : paramInstances) {
                // Each child passes through every check in addChildInstance, the child-count cap
                // included, and print sending is on.
                this.addChildInstance(pmainInstance.getId(),
                        pinstance.getMenuId(), pinstance.getNum(),
                        pinstance.getAccountNum(),
                        pinstance.getSpecDetailId(), pinstance.getMakeId(),
                        pinstance.getMakeName(), pinstance.getTaste(), true, operatorId, operatorId);
            }
        }
        return pmainInstance;
    }

    @Override
    @Transactional(readOnly = false)
    public Instance changeOffLineInstance(Instance pmainInstance,
                                          Instance[] paramInstances, String workerId) {
        // 1.修改主菜品
        Order order = this.instanceService.getInstanceOrder(pmainInstance);

        this.orderInternalService.saveOrder(order);
        pmainInstance.updateFee();
        this.orderInternalService.attachOrder(pmainInstance, order);
        this.baseDAO.update(pmainInstance);

        // 2.修改子菜品
        if (paramInstances != null && paramInstances.length > 0) {
            for (Instance pinstance : paramInstances) {
                // Entries whose isValid is TRUE are added as new children. Any other value, null
                // included, cancels the existing child with that entry's id, quantities and
                // lastVer.
                if (Base.TRUE.equals(pinstance.getIsValid())) {
                    // 增加子菜品
                    this.addChildInstance(pmainInstance.getId(),
                            pinstance.getMenuId(), pinstance.getNum(),
                            pinstance.getAccountNum(),
                            pinstance.getSpecDetailId(), pinstance.getMakeId(),
                            pinstance.getMakeName(), pinstance.getTaste(), true, workerId, workerId);
                } else {
                    // 取消子菜品
                    this.removeChildInstance(pinstance.getId(),
                            pinstance.getAccountNum(), pinstance.getNum(),pinstance.getLastVer(),workerId);
                }
            }
        }
        return pmainInstance;
    }
     
	/**
	 * The class-level read-only default is turned off here, as this method writes. No child
	 * instances are created.
	 */
	@Override
	@Transactional(readOnly = false)
	public Instance addParentSuit(String orderId, String menuId, Double num,
			String taste, boolean sendPrint, boolean sendTurn, String workerId,
			String opUserId) {
		// Taste uses trimToNull here, so whitespace-only taste counts as empty. sendPrint zeroes
		// the prices, and sendTurn is the flag sent with the quantity notice.
		Assert.hasLength(orderId, "点菜单ID不能为空!");
        Assert.hasLength(menuId, "菜品ID不能为空!");
        Assert.notNull(num, "点菜数量不能为空!");
        if (num <= 0.0) 
            throw new BizException("点菜数量不正确,点菜数量必须大于0!");
        
        Instance item = new Instance();
        item.initDefault();
        item.setStatus(Instance.STATUS_WAIT_SEND);
        item.setKind(Instance.KIND_SUIT);
        item.setNum(num);
        item.setOrderId(orderId);
        item.setMenuId(menuId);
        item.setTaste(StringUtils.trimToNull(taste));
        Order order = this.instanceService.getInstanceOrder(item);
        this.orderInternalService.saveOrder(order);
        this.instanceService.fillMenuInfo(item);
        item.setTaste(taste);
        if (sendPrint) {
            item.setOriginalPrice(0.0);
            item.setPrice(0.0);
            item.setMemberPrice(0.0);
        }
        if (StringUtils.isBlank(workerId)) 
            item.setWorkerId(order.getWorkerId());
        else 
            item.setWorkerId(workerId);
        
        item.updateFee();
        item.setOpUserId(opUserId);
        
        // Copies the price mode the same way applySuitDetails does, but no children are created,
        // so the price is the suit's own.
        SuitMenuProp suitMenuProp = this.baseDAO.get(SuitMenuProp.class, item.getMenuId());
        if (suitMenuProp != null) 
            item.setPriceMode(suitMenuProp.getPriceMode());
        
        item.updateFee();
        this.orderInternalService.attachOrder(item, order);
        this.instanceChangeService.deductMenuBalance(item.getMenuId(), item.getStatus(), item.getNum(), item.getAccountNum(), sendTurn);
        // The id is cleared just before the save, after attachOrder and the quantity notice have
        // run.
        item.setId(null);
        baseDAO.save(item);
        
        return item;
	}
}
