/*
 * Supplies a pre-settlement order detail. It holds the orders and the service bill, exposes both
 * through @Printable getters, and copies them into an OrderDetailVO in fillVO after super.fillVO
 * has run.
 */
package com.elnolin.eatery.print.provider.impl;

import com.elnolin.eatery.print.provider.IOrderDetailPrintDataProvider;
import com.elnolin.eatery.print.vo.OrderDetailVO;
import com.elnolin.eatery.print.vo.OrderVO;
import com.elnolin.eatery.print.vo.Printable;
import com.elnolin.eatery.vo.ServiceBillVO;

/**
 * 订单详情（预结单）的数据
 */
public class OrderDetailProvider extends AbstractShopPrintDataProvider<OrderDetailVO>
        implements IOrderDetailPrintDataProvider {

    private OrderVO[] orders;

    private ServiceBillVO serviceBill;

    @Printable
    public OrderVO[] getOrders() {
        return orders;
    }

    @Override
    public void setOrders(OrderVO[] orders) {
        this.orders = orders;
    }

    @Printable
    public ServiceBillVO getServiceBill() {
        return serviceBill;
    }

    @Override
    public void setServiceBill(ServiceBillVO serviceBill) {
        this.serviceBill = serviceBill;
    }

    @Override
    protected final void fillVO(OrderDetailVO ret) {
        super.fillVO(ret);
        // A null order array is skipped, so the VO keeps its own empty default array. The service
        // bill is copied even when it is null.
        if (this.orders != null) {
            ret.setOrders(this.orders);
        }
        ret.setServiceBill(this.serviceBill);
    }
}
