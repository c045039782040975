/*
 * Keeps the target area and seat of a seat change. In fillVO it writes their names and the people
 * count into an OrderChangeSeatVO after super.fillVO has run.
 */
package com.elnolin.eatery.print.provider.impl;

import com.elnolin.eatery.print.provider.IOrderChangeSeatPrintDataProvider;
import com.elnolin.eatery.print.vo.OrderChangeSeatVO;
import com.elnolin.eatery.work.bo.Area;
import com.elnolin.eatery.work.bo.Seat;

/**
 * 换台单的数据
 */
public class OrderChangeSeatProvider extends AbstractBackendPrintDataProvider<OrderChangeSeatVO>
        implements IOrderChangeSeatPrintDataProvider {

    private Area targetArea;

    private Seat targetSeat;

    @Override
    public void setTargetArea(Area targetArea) {
        this.targetArea = targetArea;
    }

    @Override
    public void setTargetSeat(Seat targetSeat) {
        this.targetSeat = targetSeat;
    }

    @Override
    protected final void fillVO(OrderChangeSeatVO ret) {
        super.fillVO(ret);
        ret.setPeopleCount(getPeopleCount());
        // A target left unset leaves that name field of the VO untouched instead of failing on
        // null.
        if (this.targetArea != null) {
            ret.setTargetArea(this.targetArea.getName());
        }
        if (this.targetSeat != null) {
            ret.setTargetSeat(this.targetSeat.getName());
        }
    }
}
