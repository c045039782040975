/*
 * Print data for a pre-settlement order detail: a printable array of orders and a printable
 * service bill, on top of the fields of its superclass.
 */
package com.elnolin.eatery.print.vo;

import com.elnolin.eatery.vo.ServiceBillVO;

/**
 * 订单详情（预结单）
 */
public class OrderDetailVO extends ShopPrintVO {

    private static final long serialVersionUID = -3386279826359618707L;

    /**
     * Defaults to an empty array, so a slip with no orders set prints none instead of null.
     */
    @Printable
    private OrderVO[] orders = new OrderVO[0];

    @Printable
    private ServiceBillVO serviceBill;

    public OrderVO[] getOrders() {
        return orders;
    }

    public void setOrders(OrderVO[] orders) {
        this.orders = orders;
    }

    public ServiceBillVO getServiceBill() {
        return serviceBill;
    }

    public void setServiceBill(ServiceBillVO serviceBill) {
        this.serviceBill = serviceBill;
    }
}
