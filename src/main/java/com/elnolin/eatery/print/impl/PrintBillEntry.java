/*
 * Carries one print bill's data through the print pipeline: the source bill, the order and old
 * order, the seats and areas before and after the change, the dish instance and its kind, the
 * waiter, the operator and the change type. PrintBillVerifyHandler fills an entry together with
 * the list of printers that should print it. Each printer then gets a shallow copy of the entry
 * with producePlanPrinter set to that printer. Because the class is Serializable, serialization
 * succeeds only if every object it references is serializable too.
 */
package com.elnolin.eatery.print.impl;

import com.elnolin.eatery.menu.bo.KindMenu;
import com.elnolin.eatery.produce.bo.ProducePlanPrinter;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.work.bo.Area;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.PointPrintBill;
import com.elnolin.eatery.work.bo.PrintBill;
import com.elnolin.eatery.work.bo.Seat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 打印任务项
 */
public class PrintBillEntry implements Serializable {
    /**
     * Changing this breaks deserialization of entries serialized under the current value.
     */
    private static final long serialVersionUID = 1484119286307268820L;

    /**
     * 区域
     */
    private Area area;
    /**
     * 数据变更的类型
     */
    private ChangeType changeType;
    /**
     * 流程实例
     */
    private Instance instance;
    /**
     * 类型
     */
    private KindMenu kindMenu;
    /**
     * 旧的区域
     */
    private Area oldArea;
    /**
     * 旧的订单
     */
    private Order oldOrder;
    /**
     * 旧的座位
     */
    private Seat oldSeat;
    /**
     * 操作人
     */
    private User operator;

    /**
     * 订单
     */
    private Order order;
    /** 原始打印单 */
    private PointPrintBill pointPrintBill;
    /**
     * 打印任务
     */
    private PrintBill printBill;

    /**
     * 拆分的打印任务列表
     */
    private List<ProducePlanPrinter> producePlanPrinters = new ArrayList<>();

    /**
     * 当前拆分到的打印数据
     */
    private ProducePlanPrinter producePlanPrinter;

    /**
     * 座位
     */
    private Seat seat;

    /**
     * 服务员
     */
    private User waiter;

    public Area getArea() {
        return area;
    }

    public ChangeType getChangeType() {
        return changeType;
    }

    public Instance getInstance() {
        return instance;
    }

    public KindMenu getKindMenu() {
        return kindMenu;
    }

    public Area getOldArea() {
        return oldArea;
    }

    public Order getOldOrder() {
        return oldOrder;
    }

    public Seat getOldSeat() {
        return oldSeat;
    }

    public User getOperator() {
        return operator;
    }

    public Order getOrder() {
        return order;
    }

    /**
     * Either this field or printBill names the source bill; getCreateTime checks this one first.
     */
    public PointPrintBill getPointPrintBill() {
        return pointPrintBill;
    }

    public PrintBill getPrintBill() {
        return printBill;
    }

    /**
     * Returns the entry's own list, so changes made by the caller show up in this entry.
     */
    public List<ProducePlanPrinter> getProducePlanPrinters() {
        return producePlanPrinters;
    }

    public Seat getSeat() {
        return seat;
    }

    public User getWaiter() {
        return waiter;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    public void setChangeType(ChangeType changeType) {
        this.changeType = changeType;
    }

    public void setInstance(Instance instance) {
        this.instance = instance;
    }

    public void setKindMenu(KindMenu kindMenu) {
        this.kindMenu = kindMenu;
    }

    public void setOldArea(Area oldArea) {
        this.oldArea = oldArea;
    }

    public void setOldOrder(Order oldOrder) {
        this.oldOrder = oldOrder;
    }

    public void setOldSeat(Seat oldSeat) {
        this.oldSeat = oldSeat;
    }

    public void setOperator(User operator) {
        this.operator = operator;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setPointPrintBill(PointPrintBill pointPrintBill) {
        this.pointPrintBill = pointPrintBill;
    }

    public void setPrintBill(PrintBill printBill) {
        this.printBill = printBill;
    }

    public void setProducePlanPrinters(List<ProducePlanPrinter> producePlanPrinters) {
        // Copies the elements into this entry's own list instead of keeping the caller's list;
        // null or empty leaves it empty. A BeanUtils copy therefore gets a separate list.
        this.producePlanPrinters.clear();
        // The clear runs before the copy, so passing this entry's own list, as returned by
        // getProducePlanPrinters, empties it before addAll can read it.
        if(producePlanPrinters!=null && !producePlanPrinters.isEmpty()){
            this.producePlanPrinters.addAll(producePlanPrinters);
        }
    }

    public void setSeat(Seat seat) {
        this.seat = seat;
    }

    public void setWaiter(User waiter) {
        this.waiter = waiter;
    }

    /**
     * Stays null on the original entry; it is set only on the per-printer copies built in
     * PrintBillhandler.execute2.
     */
    public ProducePlanPrinter getProducePlanPrinter() {
        return producePlanPrinter;
    }

    /**
     * Set on each per-printer copy; the same printer object is then held both by that copy and by
     * the printer list the copies share in content.
     */
    public void setProducePlanPrinter(ProducePlanPrinter producePlanPrinter) {
        this.producePlanPrinter = producePlanPrinter;
    }

    /**
     * 来源打印单的创建时间
     */
    public Long getCreateTime() {
        // The point print bill takes priority. For example, with both bills set the point bill's
        // time is returned, with only printBill set its time is returned, and with neither set the
        // result is null.
        return pointPrintBill != null ? pointPrintBill.getCreateTime() : (printBill != null ? printBill.getCreateTime() : null);
    }

}
