/*
 * Area record mapped to the AREA table. Each private field has a string constant naming its column
 * and a plain getter and setter with no checks or defaults. Name, code and memo are strings, and
 * the sort code is a nullable Integer.
 */
package com.elnolin.eatery.work.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 区域
 * Object:BaseArea 表AREA
 */
public abstract class BaseArea extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "AREA";
    /** 名称 */
    public static final String NAME = "NAME";
    /** 编码 */
    public static final String CODE = "CODE";
    /** 排序码 */
    public static final String SORTCODE = "SORTCODE";
    /** 备注 */
    public static final String MEMO = "MEMO";

    /** 名称 */
    private String name;
    /** 编码 */
    private String code;
    /** 排序码 */
    private Integer sortCode;
    /** 备注 */
    private String memo;

    /**
     * Leaves every field null; callers fill them through the setters.
     */
    public BaseArea() {
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getSortCode() {
        return this.sortCode;
    }

    public void setSortCode(Integer sortCode) {
        this.sortCode = sortCode;
    }

    public String getMemo() {
        return this.memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

}
