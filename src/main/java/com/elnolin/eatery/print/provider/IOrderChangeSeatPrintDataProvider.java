/*
 * Adds the destination area and seat; the inherited area and seat setters take the seat being
 * left.
 */
package com.elnolin.eatery.print.provider;

import com.elnolin.eatery.print.vo.OrderChangeSeatVO;
import com.elnolin.eatery.work.bo.Area;
import com.elnolin.eatery.work.bo.Seat;

/**
 * 换台单，座位、区域为原座位，目标为新座位
 */
public interface IOrderChangeSeatPrintDataProvider extends IBackendPrintDataProvider<OrderChangeSeatVO> {

    void setTargetArea(Area area);

    void setTargetSeat(Seat seat);
}
