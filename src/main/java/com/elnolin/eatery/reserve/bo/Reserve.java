/*
 * Extends BaseReserve with status, source and kind codes, three extra fields and two behaviours.
 * initDefault resets a record to zero table counts, valid status, link status 1 and a code made
 * from the current time. isChanged gates on this record's own status and reserve date through two
 * private checks. It then reports a change only when id, status or isValid differs from the other
 * Reserve.
 */
package com.elnolin.eatery.reserve.bo;

import com.elnolin.bo.IChangeObject;
import com.elnolin.bo.ISignKey;
import com.elnolin.eatery.reserve.bo.base.BaseReserve;
import com.elnolin.eatery.utils.DateUtil;
import com.elnolin.eatery.utils.DateUtils;

import java.util.Date;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * 预定订单
 * 
 * 
 */
public class Reserve extends BaseReserve implements IChangeObject, ISignKey {

    private static final long serialVersionUID = 1L;

    /**
     * Status codes run from 2 to 6; isActiveStatus treats any code above STATUS_PREPARE, that is 3
     * to 6, as active.
     */
    public static final Short STATUS_PREPARE = 2;

    public static final Short STATUS_CANCEL = 3;

    public static final Short STATUS_VALID = 4;

    public static final Short STATUS_ABSENT = 5;

    public static final Short STATUS_REACH = 6;

    public static final Short FROM_SHOP = 1;

    public static final Short FROM_CUSTOMER = 2;

    public static final Short FROM_CALLCENTER = 3;

    public static final Short FROM_OTHER = 4;

    public static final Short KIND_RESERVE = 1;

    public static final Short KIND_TAKEOUT = 2;

    private String seatKindId;

    private String waitingOrderId;

    private String seatName;

    @Override
    public void initDefault() {
        setTableNum(0);
        setTableNum1(0);
        setTableNum2(0);
        setAlarmTime(0);
        setPayStatus((short) 0);
        setStatus(STATUS_VALID);
        setReserveFrom((short) 0);
        // The yyyyMMddHHmmss pattern gives a 14-digit code, so two records initialised within the
        // same second get equal codes.
        setCode(DateUtil.convertDate2String(new Date(), "yyyyMMddHHmmss"));
        setLinkStatus((short) 1);
        setCause(null);
        setReservetimearrangeid(null);
    }

    /**
     * Returns false whenever this record's status is 2 or lower, before newObject is looked at. A
     * null newObject then counts as a change only if isCurrentDate passes. Example: status 4, date
     * inside the window, and an other Reserve with the same id and isValid but status 3 gives
     * true.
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
        if (!(newObject instanceof Reserve)) {
            return false;
        }
        boolean isCurrentDate = isCurrentDate();
        if (!isCurrentDate) {
            return false;
        }
        Reserve reserve = (Reserve) newObject;
        EqualsBuilder equalsBuilder = new EqualsBuilder();
        equalsBuilder.append(this.getId(), reserve.getId());
        equalsBuilder.append(this.getStatus(), reserve.getStatus());
        equalsBuilder.append(this.getIsValid(), reserve.getIsValid());
        return !equalsBuilder.isEquals();
    }

    /**
     * A null status counts as active, so such a record goes on to the date and field checks.
     */
    private boolean isActiveStatus() {
        if (this.getStatus() == null) {
            return true;
        }
        return this.getStatus() > STATUS_PREPARE;
    }

    /**
     * Compares the reserve date as epoch milliseconds against the inclusive bounds that
     * DateUtils.getZeroTime and getLastTime give for now; a missing reserve date passes.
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

    public String getSeatKindId() {
        return seatKindId;
    }

    public void setSeatKindId(String seatKindId) {
        this.seatKindId = seatKindId;
    }

    public String getWaitingOrderId() {
        return waitingOrderId;
    }

    public void setWaitingOrderId(String waitingOrderId) {
        this.waitingOrderId = waitingOrderId;
    }

    public String getSeatName() {
        return seatName;
    }

    public void setSeatName(String seatName) {
        this.seatName = seatName;
    }
}
