/*
 * Builds the whole-order rush slip: fillVO adds only the people count to whatever super.fillVO
 * puts into the OrderUrgencyVO.
 */
package com.elnolin.eatery.print.provider.impl;

import com.elnolin.eatery.print.provider.IOrderUrgencyPrintDataProvider;
import com.elnolin.eatery.print.vo.OrderUrgencyVO;

/**
 * 整单加急的数据
 */
public class OrderUrgencyProvider extends AbstractBackendPrintDataProvider<OrderUrgencyVO>
        implements IOrderUrgencyPrintDataProvider {

    @Override
    protected final void fillVO(OrderUrgencyVO ret) {
        super.fillVO(ret);
        ret.setPeopleCount(getPeopleCount());
    }
}
