/*
 * Special-date entity with a name, a Short mode code, a date held as a Long and a memo, plus
 * constants for the table and each column.
 */
package com.elnolin.eatery.reserve.bo.base;

import com.elnolin.bo.BaseEntity;

/**
 * 特殊日期
 * Object:BaseSpecial 表SPECIAL
 */
public abstract class BaseSpecial extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "SPECIAL";
    /** 名称 */
    public static final String NAME = "NAME";
    /** 方式 */
    public static final String MODE = "MODE";
    /** 日期 */
    public static final String SPECIALDATE = "SPECIALDATE";
    /** 备注 */
    public static final String MEMO = "MEMO";

    /** 名称 */
    private String name;
    /** 方式 */
    private Short mode;
    /** 日期 */
    private Long specialDate;
    /** 备注 */
    private String memo;

    public BaseSpecial() {
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * mode is a numeric code whose values are not listed in this class.
     */
    public Short getMode() {
        return this.mode;
    }

    public void setMode(Short mode) {
        this.mode = mode;
    }

    /**
     * The date is a raw Long, stored without conversion or range checks.
     */
    public Long getSpecialDate() {
        return this.specialDate;
    }

    public void setSpecialDate(Long specialDate) {
        this.specialDate = specialDate;
    }

    public String getMemo() {
        return this.memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

}
