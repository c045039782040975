/*
 * Turns one PrintBill into a PrintBillEntry, or throws BizException when the bill cannot be
 * printed. verify checks the action and the order, loads the related waiter, old order, instance,
 * kind, seats, areas and operator through IBaseService, and finally asks findProducePlanPrinters
 * which printers should print it. Candidate printers come from the whole-order plan plus the
 * dish's plans, or from all plans when there is no instance. They are then filtered by area and by
 * action, with up to one count query per printer for each test. Every lookup is a separate service
 * call, so the cost grows with the number of candidate printers.
 */
package com.elnolin.eatery.print.impl;

import com.elnolin.bo.Base;
import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.menu.bo.KindMenu;
import com.elnolin.eatery.menu.bo.MenuProducePlan;
import com.elnolin.eatery.print.IPrintBillVerifyHandler;
import com.elnolin.eatery.produce.bo.ProducePlanPrinter;
import com.elnolin.eatery.produce.bo.ProducePlanPrinterArea;
import com.elnolin.eatery.produce.bo.ProducePlanPrinterKind;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.server.IBaseService;
import com.elnolin.eatery.work.bo.Area;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.PrintBill;
import com.elnolin.eatery.work.bo.Seat;
import com.elnolin.query.QueryBuilder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 检查打印单并构造打印任务项：读入订单、菜品、座位等，并找出应打印它的出品打印点。
 * <p>
 * 出品计划 "0" 的打印点打印整单的所有变更；菜品变更另由菜品所属出品计划（菜品的出品计划，
 * 否则按菜品、菜类查 MENUPRODUCEPLAN）的打印点打印；整单变更由所有打印点打印。
 * 打印点非全区域时只打印其区域（PRODUCEPLANPRINTERAREA）的座位，非全操作时只打印其操作（PRODUCEPLANPRINTERKIND.TYPE 为打印动作）。
 * </p>
 */
public class PrintBillVerifyHandler implements IPrintBillVerifyHandler {

    /** 整单打印点的出品计划 */
    private static final String WHOLE_ORDER_PLAN = "0";

    @Autowired(required = true)
    private IBaseService baseService;

    @Override
    public PrintBillEntry verify(PrintBill printBill) {
        // The checks run in order and stop at the first failure; a thrown exception is how an
        // unprintable bill is reported to the caller.
        if (printBill.getAction() == null) {
            throw new BizException("PrintBill has no action: " + printBill.getId());
        }
        ChangeType changeType = ChangeType.getChangeType(printBill.getAction());
        // An action that maps to no ChangeType, or to one whose own action code is zero or
        // negative, is rejected as not printable.
        if (changeType == null || changeType.getAction() <= 0) {
            throw new BizException("PrintBill action is not printed: " + printBill.getAction());
        }
        if (isBlank(printBill.getOrderId())) {
            throw new BizException("PrintBill has no order: " + printBill.getId());
        }
        // The order is the only required record here; the waiter, old order, kind, seats, areas
        // and operator below are optional and stay null when their id is blank or nothing is
        // found.
        Order order = baseService.get(Order.class, printBill.getOrderId());
        if (order == null) {
            throw new BizException("Order not found: " + printBill.getOrderId());
        }

        PrintBillEntry entry = new PrintBillEntry();
        entry.setChangeType(changeType);
        entry.setPrintBill(printBill);
        entry.setOrder(order);
        if (!isBlank(order.getWorkerId())) {
            entry.setWaiter(baseService.get(User.class, order.getWorkerId()));
        }
        if (!isBlank(printBill.getOldOrderId())) {
            entry.setOldOrder(baseService.get(Order.class, printBill.getOldOrderId()));
        }
        // Unlike the optional lookups, an instance id that names no instance fails the whole bill.
        if (!isBlank(printBill.getInstanceId())) {
            Instance instance = baseService.get(Instance.class, printBill.getInstanceId());
            if (instance == null) {
                throw new BizException("Instance not found: " + printBill.getInstanceId());
            }
            entry.setInstance(instance);
            if (!isBlank(instance.getKindMenuId())) {
                entry.setKindMenu(baseService.get(KindMenu.class, instance.getKindMenuId()));
            }
        }
        // The bill's own seat wins over the order's seat. For example, a blank bill seat with an
        // order seat set uses the order's seat.
        String seatId = !isBlank(printBill.getSeatId()) ? printBill.getSeatId() : order.getSeatId();
        if (!isBlank(seatId)) {
            entry.setSeat(baseService.get(Seat.class, seatId));
        }
        // A combine bill names only the old order; its seat is the old seat.
        String oldSeatId = !isBlank(printBill.getOldSeatId()) ? printBill.getOldSeatId()
                : (entry.getOldOrder() != null ? entry.getOldOrder().getSeatId() : null);
        if (!isBlank(oldSeatId)) {
            entry.setOldSeat(baseService.get(Seat.class, oldSeatId));
        }
        // Areas are read from the loaded seats, so a seat that was not found also leaves its area
        // null.
        if (entry.getSeat() != null && !isBlank(entry.getSeat().getAreaId())) {
            entry.setArea(baseService.get(Area.class, entry.getSeat().getAreaId()));
        }
        if (entry.getOldSeat() != null && !isBlank(entry.getOldSeat().getAreaId())) {
            entry.setOldArea(baseService.get(Area.class, entry.getOldSeat().getAreaId()));
        }
        if (!isBlank(printBill.getOpUserId())) {
            entry.setOperator(baseService.get(User.class, printBill.getOpUserId()));
        }
        // Printers are looked up last because the area filter needs the area set above. An empty
        // result is allowed, and the bill then yields no per-printer entries.
        entry.setProducePlanPrinters(findProducePlanPrinters(entry, printBill.getAction()));
        return entry;
    }

    private List<ProducePlanPrinter> findProducePlanPrinters(PrintBillEntry entry, Short action) {
        List<ProducePlanPrinter> candidates = new ArrayList<ProducePlanPrinter>();
        Instance instance = entry.getInstance();
        // With no dish instance, every valid printer of every plan is a candidate.
        if (instance == null) {
            candidates.addAll(queryProducePlanPrinters(null));
        } else {
            // With an instance, the whole-order plan's printers come first, then those of each
            // dish plan; plan "0" is skipped in the loop so its printers are not added twice.
            candidates.addAll(queryProducePlanPrinters(WHOLE_ORDER_PLAN));
            for (String planId : findProducePlanIds(instance)) {
                if (!WHOLE_ORDER_PLAN.equals(planId)) {
                    candidates.addAll(queryProducePlanPrinters(planId));
                }
            }
        }
        // With no area, every printer that is not full-area fails the area filter.
        String areaId = entry.getArea() != null ? entry.getArea().getId() : null;
        List<ProducePlanPrinter> result = new ArrayList<ProducePlanPrinter>();
        for (ProducePlanPrinter printer : candidates) {
            // isInArea runs first, so a printer outside the area never triggers the action query.
            if (isInArea(printer, areaId) && isForAction(printer, action)) {
                result.add(printer);
            }
        }
        return result;
    }

    /**
     * The instance's own plan, else the plans of its menu, else those of its kind.
     */
    private Set<String> findProducePlanIds(Instance instance) {
        // LinkedHashSet keeps the query order and drops duplicate plan ids, so each plan is
        // queried for printers once.
        Set<String> planIds = new LinkedHashSet<String>();
        if (!isBlank(instance.getProdPlanId())) {
            planIds.add(instance.getProdPlanId());
            return planIds;
        }
        // Kind plans are used only when the menu yields none. For example, a menu with plans A and
        // B ignores its kind's plans entirely.
        planIds.addAll(queryPlanIds(instance.getMenuId(), MenuProducePlan.TYPE_MENU));
        if (planIds.isEmpty()) {
            planIds.addAll(queryPlanIds(instance.getKindMenuId(), MenuProducePlan.TYPE_KIND));
        }
        return planIds;
    }

    private List<String> queryPlanIds(String menuOrKindId, Short type) {
        List<String> planIds = new ArrayList<String>();
        // A blank id returns an empty list without querying, which lets findProducePlanIds fall
        // through to the kind lookup.
        if (isBlank(menuOrKindId)) {
            return planIds;
        }
        QueryBuilder builder = new QueryBuilder();
        builder.eq("MENUORKINDID", menuOrKindId);
        builder.eq("TYPE", type);
        builder.eq("ISVALID", Base.TRUE);
        List<MenuProducePlan> plans = baseService.query(MenuProducePlan.class, builder);
        // A null query result counts as no plans.
        if (plans != null) {
            for (MenuProducePlan plan : plans) {
                planIds.add(plan.getProdPlanId());
            }
        }
        return planIds;
    }

    /**
     * A null plan id returns the valid printers of every plan.
     */
    private List<ProducePlanPrinter> queryProducePlanPrinters(String producePlanId) {
        QueryBuilder builder = new QueryBuilder();
        builder.eq("ISVALID", Base.TRUE);
        if (producePlanId != null) {
            builder.eq("PRODUCEPLANID", producePlanId);
        }
        List<ProducePlanPrinter> printers = baseService.query(ProducePlanPrinter.class, builder);
        // A null query result becomes an empty list, so callers can call addAll without a null
        // check.
        return printers != null ? printers : new ArrayList<ProducePlanPrinter>();
    }

    private boolean isInArea(ProducePlanPrinter printer, String areaId) {
        // A full-area printer passes even when the entry has no area.
        if (Base.TRUE.equals(printer.getIsFullArea())) {
            return true;
        }
        if (areaId == null) {
            return false;
        }
        QueryBuilder builder = new QueryBuilder();
        builder.eq("ISVALID", Base.TRUE);
        builder.eq("PRODUCEPLANPRINTERID", printer.getId());
        builder.eq("AREAID", areaId);
        // True when at least one valid area row links this printer to the area.
        return baseService.count(ProducePlanPrinterArea.class, builder) > 0;
    }

    private boolean isForAction(ProducePlanPrinter printer, Short action) {
        if (Base.TRUE.equals(printer.getIsAllOperate())) {
            return true;
        }
        QueryBuilder builder = new QueryBuilder();
        builder.eq("ISVALID", Base.TRUE);
        builder.eq("PRODUCEPLANPRINTERID", printer.getId());
        // The TYPE column is matched as text, so the action is converted to its decimal string;
        // for example, action 3 is matched as "3".
        builder.eq("TYPE", String.valueOf(action));
        return baseService.count(ProducePlanPrinterKind.class, builder) > 0;
    }

    private static boolean isBlank(String value) {
        // Whitespace-only counts as blank, so "  " is treated the same as null.
        return value == null || value.trim().length() == 0;
    }
}
