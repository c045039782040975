/*
 * Keeps the target area, the target seat and the order merged in for a table-combine slip. In
 * fillVO it writes their names, the old order's code and the people count into an OrderCombineVO
 * after super.fillVO has run.
 */
package com.elnolin.eatery.print.provider.impl;

import com.elnolin.eatery.print.provider.IOrderCombinePrintDataProvider;
import com.elnolin.eatery.print.vo.OrderCombineVO;
import com.elnolin.eatery.work.bo.Area;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.Seat;

/**
 * 并台单的数据，原单号取自被并入的订单
 */
public class OrderCombineProvider extends AbstractBackendPrintDataProvider<OrderCombineVO>
        implements IOrderCombinePrintDataProvider {

    private Area targetArea;

    private Seat targetSeat;

    private Order oldOrder;

    @Override
    public void setTargetArea(Area targetArea) {
        this.targetArea = targetArea;
    }

    @Override
    public void setTargetSeat(Seat targetSeat) {
        this.targetSeat = targetSeat;
    }

    @Override
    public void setOldOrder(Order oldOrder) {
        this.oldOrder = oldOrder;
    }

    @Override
    protected final void fillVO(OrderCombineVO ret) {
        super.fillVO(ret);
        ret.setPeopleCount(getPeopleCount());
        // Each of the three inputs is optional. An unset one leaves its VO field as it was, so a
        // slip can be filled with only some of them given.
        if (this.targetArea != null) {
            ret.setTargetArea(this.targetArea.getName());
        }
        if (this.targetSeat != null) {
            ret.setTargetSeat(this.targetSeat.getName());
        }
        if (this.oldOrder != null) {
            // The code is passed through String.valueOf because the VO keeps the old code as text.
            ret.setOldCode(String.valueOf(this.oldOrder.getCode()));
        }
    }
}
