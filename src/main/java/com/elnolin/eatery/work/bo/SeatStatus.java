/*
 * Models a seat's status row with three Short status codes. Its change test covers id, validity
 * flag, people count, status and print count.
 */
package com.elnolin.eatery.work.bo;

import com.elnolin.bo.IChangeObject;
import com.elnolin.eatery.work.bo.base.BaseSeatStatus;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * 客位状态
 */
public class SeatStatus extends BaseSeatStatus implements IChangeObject {

    private static final long serialVersionUID = 1L;

    //空位
    public static final Short STATUS_EMPTY = 1;

    //开位
    public static final Short STATUS_OPEN = 2;
    //用餐
    public static final Short STATUS_USED = 3;

    /**
     * Null yields true and a foreign type false. Otherwise a print-count change alone, for example
     * 1 to 2, returns true, while changes to fields outside the five compared never do.
     */
    public boolean isChanged(Object newObject) {
        if (newObject == null)
            return true;//新对象时候
        if (!(newObject instanceof SeatStatus))
            return false;

        SeatStatus dest = (SeatStatus) newObject;
        EqualsBuilder equalsBuilder = new EqualsBuilder();
        equalsBuilder.append(getId(), dest.getId());
        equalsBuilder.append(getIsValid(), dest.getIsValid());
        equalsBuilder.append(getPeopleCount(), dest.getPeopleCount());
        equalsBuilder.append(getStatus(), dest.getStatus());
        equalsBuilder.append(getPrintCount(), dest.getPrintCount());
        return !equalsBuilder.isEquals();
    }
}
