/*
 * Abstract base for a row kind record of the ROWKIND table, holding a name, a code and a sort
 * code. Each field has a column-name constant and a getter and setter that store the value
 * unchanged.
 */
package com.elnolin.print.template.bo.base;

import com.elnolin.bo.Base;

/**
 * 行类别
 * Object:BaseRowKind 表ROWKIND
 */
public abstract class BaseRowKind extends Base {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "ROWKIND";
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
     * Leaves all three fields null, including the boxed sort code.
     */
    public BaseRowKind() {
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
