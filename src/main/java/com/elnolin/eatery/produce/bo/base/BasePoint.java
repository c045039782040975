/*
 * Mutable bean for a production point record with a name, a numeric type code, a sort code and a
 * memo, each with a plain getter and setter. The public string constants give the table name and
 * one column name per field, spelled as the field name in upper case.
 */
package com.elnolin.eatery.produce.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 出品点
 * Object:BasePoint 表POINT
 */
public abstract class BasePoint extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "POINT";
    /** 名称 */
    public static final String NAME = "NAME";
    /** 类型 */
    public static final String TYPE = "TYPE";
    /** 排序码 */
    public static final String SORTCODE = "SORTCODE";
    /** 备注 */
    public static final String MEMO = "MEMO";

    /** 名称 */
    private String name;
    /** 类型 */
    private Short type;
    /** 排序码 */
    private Integer sortCode;
    /** 备注 */
    private String memo;

    public BasePoint() {
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Short getType() {
        return this.type;
    }

    public void setType(Short type) {
        this.type = type;
    }

    /**
     * Returns null when no sort code has been set, since the Integer wrapper has no default value.
     */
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
