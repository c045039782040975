/*
 * Abstract table business-mode row in OPENTIMEPLAN that holds how and when the mode ends.
 */
package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * [餐台营业模式]
 * 
 * 
 */
public abstract class BaseOpenTimePlan extends BaseDiff {

    private static final long serialVersionUID = 1L;

    public static final String TABLE_NAME = "OPENTIMEPLAN";

    /**
     * 结束类型
     */
    public static final String ENDTYPE = "ENDTYPE";

    /**
     * 结束时间:进入营业模式的时间加上自定义时间
     */
    public static final String ENDTIME = "ENDTIME";

    /**
     * 结束类型
     */
    private Short endType;

    /**
     * 结束时间:进入营业模式的时间加上自定义时间
     */
    private Integer endTime;

    public Short getEndType() {

        return endType;
    }

    public void setEndType(Short endType) {

        this.endType = endType;
    }

    /**
     * endTime is a boxed Integer and is null until set; this class does no arithmetic on it, and
     * endType is stored as a plain Short.
     */
    public Integer getEndTime() {

        return endTime;
    }

    public void setEndTime(Integer endTime) {

        this.endTime = endTime;
    }

}
