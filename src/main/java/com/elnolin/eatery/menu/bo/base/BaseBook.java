/*
 * Abstract recipe book record for table BOOK, holding a name and a memo. Each column-name constant
 * is the upper-case form of a field name, so NAME maps to name and MEMO to memo, and every field
 * is read and written only through plain getters and setters.
 */
package com.elnolin.eatery.menu.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 菜谱
 * Object:BaseBook 表BOOK
 */
public abstract class BaseBook extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "BOOK";
    /** 名称 */
    public static final String NAME = "NAME";
    /** 备注 */
    public static final String MEMO = "MEMO";

    /** 名称 */
    private String name;
    /** 备注 */
    private String memo;

    public BaseBook() {
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMemo() {
        return this.memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

}
