/*
 * Holds one LOGO label row with a name, a code and an Integer sort code, plus constants naming the
 * table and each column for building queries.
 */
package com.elnolin.raw.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 原料标签
 * Object:BaseLogo 表LOGO
 */
public abstract class BaseLogo extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "LOGO";
    /** 名称 */
    public static final String NAME = "NAME";
    /** 编码 */
    public static final String CODE = "CODE";
    /** 排序码 */
    public static final String SORTCODE = "SORTCODE";

    /** 名称 */
    private String name;
    /** 编码 */
    private String code;
    /** 排序码 */
    private Integer sortCode;

    /**
     * All three fields start null.
     */
    public BaseLogo() {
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

}
