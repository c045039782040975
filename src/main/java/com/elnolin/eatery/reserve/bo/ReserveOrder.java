/*
 * Extends BaseReserveOrder with its own reserveDate field and an isChanged check from
 * IChangeObject. Two status families are kept apart: STATUS_INIT and STATUS_COMEON for status, and
 * the RESERVE_STATUS_ codes 1 to 6 for reserveStatus. isChanged gates on reserveStatus through
 * isActiveStatus and on reserveDate through isCurrentDate. It then compares five fields with the
 * other order.
 */
package com.elnolin.eatery.reserve.bo;

import com.elnolin.bo.IChangeObject;
import com.elnolin.eatery.reserve.bo.base.BaseReserveOrder;
import com.elnolin.eatery.utils.DateUtils;

import java.util.Date;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * 预定单
 * 
 * 
 */
public class ReserveOrder extends BaseReserveOrder implements IChangeObject {

    private static final long serialVersionUID = 1L;

    public static final Short STATUS_INIT = 0;

    public static final Short STATUS_COMEON = 1;

    public static final Short RESERVE_STATUS_UNDONE = 1;

    public static final Short RESERVE_STATUS_PREPARE = 2;

    public static final Short RESERVE_STATUS_CANCEL = 3;

    public static final Short RESERVE_STATUS_VALID = 4;

    public static final Short RESERVE_STATUS_ABSENT = 5;

    public static final Short RESERVE_STATUS_REACH = 6;

    private Long reserveDate;

    public Long getReserveDate() {
        return reserveDate;
    }

    public void setReserveDate(Long reserveDate) {
        this.reserveDate = reserveDate;
    }

    /**
     * Any newObject that is not a ReserveOrder gives false. A matching one is changed when any of
     * id, status, reserveStatus, seatId or isValid differs. For example, the same order moved to
     * another seat gives true if this order's reserveStatus is above 2 and its date passes
     * isCurrentDate.
     */
    @Override
    public boolean isChanged(Object newObject) {
        boolean isActiveStatus = isActiveStatus();
        if (!isActiveStatus) {
            return false;
        }
        if (newObject == null) {
            return isCurrentDate();
        }
        if (!(newObject instanceof ReserveOrder)) {
            return false;
        }
        boolean isCurrentDate = isCurrentDate();
        if (!isCurrentDate) {
            return false;
        }
        ReserveOrder reserveOrder = (ReserveOrder) newObject;
        EqualsBuilder equalsBuilder = new EqualsBuilder();
        equalsBuilder.append(this.getId(), reserveOrder.getId());
        equalsBuilder.append(this.getStatus(), reserveOrder.getStatus());
        equalsBuilder.append(this.getReserveStatus(), reserveOrder.getReserveStatus());
        equalsBuilder.append(this.getSeatId(), reserveOrder.getSeatId());
        equalsBuilder.append(this.getIsValid(), reserveOrder.getIsValid());
        return !equalsBuilder.isEquals();
    }

    /**
     * The gate reads reserveStatus, not status; a null reserveStatus counts as active, while codes
     * 1 and 2 never report a change.
     */
    private boolean isActiveStatus() {
        if (this.getReserveStatus() == null) {
            return true;
        }
        return this.getReserveStatus() > RESERVE_STATUS_PREPARE;
    }

    /**
     * The window is inclusive at both ends in epoch milliseconds, and a null reserveDate is
     * treated as inside it.
     */
    private boolean isCurrentDate() {
        Date now = new Date();
        long startTime = DateUtils.getZeroTime(now).getTime();
        long endTime = DateUtils.getLastTime(now).getTime();
        Long reserveTime = this.getReserveDate();
        if (reserveTime == null) {
            return true;
        }
        return (reserveTime >= startTime && reserveTime <= endTime);
    }

}
