/*
 * Abstract record for table KINDBOOKMENU, a category inside a recipe book. bookId ties the
 * category to its book, and parentId points at a higher category, so categories can nest. Each
 * column constant is the upper-case field name, for example SORTCODE for sortCode.
 */
package com.elnolin.eatery.menu.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 菜谱分类
 * Object:BaseKindBookMenu 表KINDBOOKMENU
 */
public abstract class BaseKindBookMenu extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "KINDBOOKMENU";
    /** 菜谱ID */
    public static final String BOOKID = "BOOKID";
    /** 上级分类ID */
    public static final String PARENTID = "PARENTID";
    /** 名称 */
    public static final String NAME = "NAME";
    /** 排序码 */
    public static final String SORTCODE = "SORTCODE";

    /** 菜谱ID */
    private String bookId;
    /** 上级分类ID */
    private String parentId;
    /** 名称 */
    private String name;
    /** 排序码 */
    private Integer sortCode;

    public BaseKindBookMenu() {
    }

    public String getBookId() {
        return this.bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    /**
     * Holds another category's ID; nothing here checks that it exists or that the chain of parents
     * never loops back.
     */
    public String getParentId() {
        return this.parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Boxed Integer, so it is null until set; any code that sorts on it must handle null.
     */
    public Integer getSortCode() {
        return this.sortCode;
    }

    public void setSortCode(Integer sortCode) {
        this.sortCode = sortCode;
    }

}
