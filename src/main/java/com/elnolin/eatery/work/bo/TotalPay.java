/*
 * Bill entity. initDefault puts a new bill in the unsettled, not-yet-shifted state with zero
 * amounts, a full ratio and zero print counts. isChanged reports whether another copy differs in
 * the fields used for change detection.
 */
package com.elnolin.eatery.work.bo;

import com.elnolin.bo.Base;
import com.elnolin.bo.IChangeObject;
import com.elnolin.eatery.work.bo.base.BaseTotalPay;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * 账单
 */
public class TotalPay extends BaseTotalPay implements IChangeObject {

    private static final long serialVersionUID = 1L;

    //--状态
    //未结账
    public static final Short STATUS_COMMON = 1;
    //已结账
    public static final Short STATUS_END = 2;
    //作废
    public static final Short STATUS_CANCELED = 3;

    //--交班状态
    //未交班
    public static final Short SHIFT_STATUS_COMMON = 0;
    //已交班
    public static final Short SHIFT_STATUS_SHIFTTED = 1;

    /**
     * 新账单的默认值
     */
    public void initDefault() {
        setStatus(STATUS_COMMON);
        setOverStatus(SHIFT_STATUS_COMMON);
        setSourceAmount(0D);
        setDiscountAmount(0D);
        setResultAmount(0D);
        setRecieveAmount(0D);
        setInvoice(0D);
        // A ratio of 100 means no discount.
        setRatio(100D);
        setIsFullRatio(Base.FALSE);
        setIsMinConsumeRatio(Base.FALSE);
        setIsServiceFeeRatio(Base.FALSE);
        // Both print counters start at 0 and are compared in isChanged, so a reprint shows up as a
        // change.
        setPrintnum1(0);
        setPrintnum2(0);
    }

    /**
     * Null counts as new. Only id, validity, status, amounts and print counts are compared.
     */
    public boolean isChanged(Object newObject) {
        if (newObject == null)
            return true;
        // An argument that is not a TotalPay is reported as unchanged rather than changed.
        if (!(newObject instanceof TotalPay))
            return false;

        TotalPay dest = (TotalPay) newObject;
        // Fields are compared with equals, so null against 0 counts as a change, while two equal
        // Double values do not.
        EqualsBuilder equalsBuilder = new EqualsBuilder();
        equalsBuilder.append(getId(), dest.getId());
        equalsBuilder.append(getIsValid(), dest.getIsValid());
        equalsBuilder.append(getStatus(), dest.getStatus());
        equalsBuilder.append(getResultAmount(), dest.getResultAmount());
        equalsBuilder.append(getRecieveAmount(), dest.getRecieveAmount());
        equalsBuilder.append(getPrintnum1(), dest.getPrintnum1());
        equalsBuilder.append(getPrintnum2(), dest.getPrintnum2());

        return !equalsBuilder.isEquals();
    }
}
