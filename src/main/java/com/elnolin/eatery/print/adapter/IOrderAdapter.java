/*
 * Declares the order adapter; both typed defaults pass their argument to the untyped adapt and
 * cast to an OrderVO array, so a single Order also yields an array.
 */
package com.elnolin.eatery.print.adapter;

import com.elnolin.eatery.print.vo.OrderVO;
import com.elnolin.eatery.work.bo.Order;

/**
 * 订单到打印VO的适配
 */
public interface IOrderAdapter {

    /**
     * 可适配 TotalPay、Order[] 及 Order
     */
    Object adapt(Object input);

    default OrderVO[] adaptOrders(Order[] orders) {
        return (OrderVO[]) adapt((Object) orders);
    }

    default OrderVO[] adaptOrder(Order order) {
        return (OrderVO[]) adapt((Object) order);
    }
}
