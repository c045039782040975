/*
 * Abstract field holder for one row of table METAOPTION. Each row is an option tied to a meta
 * template through metaTemplateId, with a name, a code and a sort code. Each public String
 * constant gives the column name of the matching field, and the getters and setters only read and
 * write those fields, with no checks.
 */
package com.elnolin.eatery.style.bo.base;

import com.elnolin.bo.Base;

/**
 * 菜单模板选项
 * Object:BaseMetaOption 表METAOPTION
 */
public abstract class BaseMetaOption extends Base {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "METAOPTION";
    /** 模板ID */
    public static final String METATEMPLATEID = "METATEMPLATEID";
    /** 名称 */
    public static final String NAME = "NAME";
    /** 编码 */
    public static final String CODE = "CODE";
    /** 排序码 */
    public static final String SORTCODE = "SORTCODE";

    /** 模板ID */
    private String metaTemplateId;
    /** 名称 */
    private String name;
    /** 编码 */
    private String code;
    /** 排序码 */
    private Integer sortCode;

    public BaseMetaOption() {
    }

    public String getMetaTemplateId() {
        return this.metaTemplateId;
    }

    public void setMetaTemplateId(String metaTemplateId) {
        this.metaTemplateId = metaTemplateId;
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
     * sortCode is a boxed Integer, so an option that never had it set returns null here rather
     * than 0.
     */
    public Integer getSortCode() {
        return this.sortCode;
    }

    public void setSortCode(Integer sortCode) {
        this.sortCode = sortCode;
    }

}
