/*
 * Reservation discount entity with a name, a Double ratio, start and end dates stored as Long
 * values, and a memo, plus constants for the table and each column.
 */
package com.elnolin.eatery.reserve.bo.base;

import com.elnolin.bo.BaseEntity;

/**
 * 预订优惠
 * Object:BaseReserveDiscount 表RESERVEDISCOUNT
 */
public abstract class BaseReserveDiscount extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "RESERVEDISCOUNT";
    /** 名称 */
    public static final String NAME = "NAME";
    /** 折扣率 */
    public static final String RATIO = "RATIO";
    /** 开始日期 */
    public static final String STARTDATE = "STARTDATE";
    /** 结束日期 */
    public static final String ENDDATE = "ENDDATE";
    /** 备注 */
    public static final String MEMO = "MEMO";

    /** 名称 */
    private String name;
    /** 折扣率 */
    private Double ratio;
    /** 开始日期 */
    private Long startDate;
    /** 结束日期 */
    private Long endDate;
    /** 备注 */
    private String memo;

    public BaseReserveDiscount() {
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * No range check is made on the ratio, and this class does not fix its scale.
     */
    public Double getRatio() {
        return this.ratio;
    }

    public void setRatio(Double ratio) {
        this.ratio = ratio;
    }

    public Long getStartDate() {
        return this.startDate;
    }

    /**
     * Either date may be null, because the wrappers have no default value.
     */
    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    /**
     * Nothing in this class requires the end date to follow the start date.
     */
    public Long getEndDate() {
        return this.endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public String getMemo() {
        return this.memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

}
