/*
 * Maps one custom style row of a menu kind in table MENUKINDCUSTOM. Each property has a matching
 * upper-case column-name constant. MenuKindCustom adds nothing on top, and this base extends
 * BaseDiff rather than Base.
 */
package com.elnolin.eatery.style.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 菜类自定义样式
 * Object:BaseMenuKindCustom 表MENUKINDCUSTOM
 */
public abstract class BaseMenuKindCustom extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "MENUKINDCUSTOM";
    /** 种类 */
    public static final String KIND = "KIND";
    /** 菜类ID */
    public static final String KINDMENUID = "KINDMENUID";
    /** 菜谱ID */
    public static final String BOOKID = "BOOKID";
    /** 菜单模板ID */
    public static final String MENUTEMPLATEID = "MENUTEMPLATEID";
    /** 排序码 */
    public static final String SORTCODE = "SORTCODE";

    /** 种类 */
    private Integer kind;
    /** 菜类ID */
    private String kindMenuId;
    /** 菜谱ID */
    private String bookId;
    /** 菜单模板ID */
    private String menuTemplateId;
    /** 排序码 */
    private Integer sortCode;

    /**
     * Leaves every field null until the setters run.
     */
    public BaseMenuKindCustom() {
    }

    /**
     * kind and sortCode are Integer, so an unset row reads as null, not zero.
     */
    public Integer getKind() {
        return this.kind;
    }

    public void setKind(Integer kind) {
        this.kind = kind;
    }

    /**
     * kindMenuId, bookId and menuTemplateId are plain strings; nothing here checks that they point
     * to existing rows.
     */
    public String getKindMenuId() {
        return this.kindMenuId;
    }

    public void setKindMenuId(String kindMenuId) {
        this.kindMenuId = kindMenuId;
    }

    public String getBookId() {
        return this.bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getMenuTemplateId() {
        return this.menuTemplateId;
    }

    public void setMenuTemplateId(String menuTemplateId) {
        this.menuTemplateId = menuTemplateId;
    }

    /**
     * Only stored here; any ordering by this value happens where rows are read.
     */
    public Integer getSortCode() {
        return this.sortCode;
    }

    public void setSortCode(Integer sortCode) {
        this.sortCode = sortCode;
    }

}
