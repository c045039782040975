/*
 * Maps one menu style template row in table METACUSTOMSTYLE, pairing each property with an
 * upper-case column-name constant. Unlike BaseMenuKindCustom, it extends Base, not BaseDiff.
 */
package com.elnolin.eatery.style.bo.base;

import com.elnolin.bo.Base;

/**
 * 菜单风格模板
 * Object:BaseMetaCustomStyle 表METACUSTOMSTYLE
 */
public abstract class BaseMetaCustomStyle extends Base {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "METACUSTOMSTYLE";
    /** 名称 */
    public static final String NAME = "NAME";
    /** 编码 */
    public static final String CODE = "CODE";
    /** 附件ID */
    public static final String ATTACHMENTID = "ATTACHMENTID";
    /** 系统类型ID */
    public static final String SYSTEMTYPEID = "SYSTEMTYPEID";
    /** 排序码 */
    public static final String SORTCODE = "SORTCODE";

    /** 名称 */
    private String name;
    /** 编码 */
    private String code;
    /** 附件ID */
    private String attachmentId;
    /** 系统类型ID */
    private String systemTypeId;
    /** 排序码 */
    private Integer sortCode;

    /**
     * Leaves every field null until the setters run.
     */
    public BaseMetaCustomStyle() {
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stored as given; nothing in this class enforces a unique code.
     */
    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * attachmentId and systemTypeId are plain strings; nothing here checks that they name existing
     * rows.
     */
    public String getAttachmentId() {
        return this.attachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public String getSystemTypeId() {
        return this.systemTypeId;
    }

    public void setSystemTypeId(String systemTypeId) {
        this.systemTypeId = systemTypeId;
    }

    /**
     * An Integer, so an unset value reads as null and must be checked before comparing.
     */
    public Integer getSortCode() {
        return this.sortCode;
    }

    public void setSortCode(Integer sortCode) {
        this.sortCode = sortCode;
    }

}
