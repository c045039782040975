package com.elnolin.eatery.print.provider;

import com.elnolin.eatery.print.vo.OrderUrgencyVO;

/**
 * 整单加急
 */
public interface IOrderUrgencyPrintDataProvider extends IBackendPrintDataProvider<OrderUrgencyVO> {

}
