/*
 * Link record in the AREABOOK table that pairs an area id with a menu book id, each with a
 * column-name constant and an unchecked getter and setter.
 */
package com.elnolin.eatery.work.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 区域菜谱
 * Object:BaseAreaBook 表AREABOOK
 */
public abstract class BaseAreaBook extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "AREABOOK";
    /** 区域ID */
    public static final String AREAID = "AREAID";
    /** 菜谱ID */
    public static final String BOOKID = "BOOKID";

    /** 区域ID */
    private String areaId;
    /** 菜谱ID */
    private String bookId;

    /**
     * Both ids start null, and nothing here ties them to existing rows.
     */
    public BaseAreaBook() {
    }

    public String getAreaId() {
        return this.areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getBookId() {
        return this.bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

}
