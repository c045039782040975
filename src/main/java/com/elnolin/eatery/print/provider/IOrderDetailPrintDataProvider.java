/*
 * Inputs for the pre-settlement slip: an array of orders and a service bill, on top of the
 * shop-level inputs.
 */
package com.elnolin.eatery.print.provider;

import com.elnolin.eatery.print.vo.OrderDetailVO;
import com.elnolin.eatery.print.vo.OrderVO;
import com.elnolin.eatery.vo.ServiceBillVO;

/**
 * 订单详情（预结单）
 */
public interface IOrderDetailPrintDataProvider extends IShopPrintDataProvider<OrderDetailVO> {

    void setOrders(OrderVO[] orders);

    void setServiceBill(ServiceBillVO serviceBill);
}
