/*
 * Adds the target area and seat and a second, old order to the inherited order, seat and area
 * inputs.
 */
package com.elnolin.eatery.print.provider;

import com.elnolin.eatery.print.vo.OrderCombineVO;
import com.elnolin.eatery.work.bo.Area;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.Seat;

/**
 * 并台单，目标为并入的座位
 */
public interface IOrderCombinePrintDataProvider extends IBackendPrintDataProvider<OrderCombineVO> {

    void setTargetArea(Area area);

    void setTargetSeat(Seat seat);

    void setOldOrder(Order oldOrder);
}
