/*
 * Base record for print template categories: a name, code, print type, device type and sort code.
 * String constants name the KINDPRINTTEMPLATE table and its columns, one constant per field. The
 * class is abstract, so only subclasses are created.
 */
package com.elnolin.eatery.produce.bo.base;

import com.elnolin.bo.Base;

/**
 * 打印模板分类
 * Object:BaseKindPrintTemplate 表KINDPRINTTEMPLATE
 */
public abstract class BaseKindPrintTemplate extends Base {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "KINDPRINTTEMPLATE";
    /** 名称 */
    public static final String NAME = "NAME";
    /** 编码 */
    public static final String CODE = "CODE";
    /** 打印类型 */
    public static final String TYPE = "TYPE";
    /** 打印设备类型 */
    public static final String CASHTYPE = "CASHTYPE";
    /** 排序码 */
    public static final String SORTCODE = "SORTCODE";

    /** 名称 */
    private String name;
    /** 编码 */
    private String code;
    /** 打印类型 */
    private Short type;
    /** 打印设备类型 */
    private Short cashType;
    /** 排序码 */
    private Integer sortCode;

    /**
     * The no-argument constructor leaves every field null; values arrive only through the setters.
     */
    public BaseKindPrintTemplate() {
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

    /**
     * type and cashType are boxed Shorts, so an unset value reads as null rather than 0.
     */
    public Short getType() {
        return this.type;
    }

    public void setType(Short type) {
        this.type = type;
    }

    public Short getCashType() {
        return this.cashType;
    }

    public void setCashType(Short cashType) {
        this.cashType = cashType;
    }

    public Integer getSortCode() {
        return this.sortCode;
    }

    public void setSortCode(Integer sortCode) {
        this.sortCode = sortCode;
    }

}
