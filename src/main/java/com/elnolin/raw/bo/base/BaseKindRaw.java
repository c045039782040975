/*
 * Holds one KINDRAW category row with a name, code, parent category ID and sort code, and is
 * instantiated through KindRaw. The upper-case constants name the table and each column for
 * building queries.
 */
package com.elnolin.raw.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 原料分类
 * Object:BaseKindRaw 表KINDRAW
 */
public abstract class BaseKindRaw extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "KINDRAW";
    /** 名称 */
    public static final String NAME = "NAME";
    /** 编码 */
    public static final String CODE = "CODE";
    /** 上级分类ID */
    public static final String PARENTID = "PARENTID";
    /** 排序码 */
    public static final String SORTCODE = "SORTCODE";

    /** 名称 */
    private String name;
    /** 编码 */
    private String code;
    /** 上级分类ID */
    private String parentId;
    /** 排序码 */
    private Integer sortCode;

    public BaseKindRaw() {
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

    public String getParentId() {
        return this.parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public Integer getSortCode() {
        return this.sortCode;
    }

    public void setSortCode(Integer sortCode) {
        this.sortCode = sortCode;
    }

}
