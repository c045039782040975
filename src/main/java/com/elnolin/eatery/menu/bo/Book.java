/*
 * Recipe book entity built on BaseBook, adding the type code 1 for a single recipe book.
 */
package com.elnolin.eatery.menu.bo;

import com.elnolin.eatery.menu.bo.base.BaseBook;

/**
 * 菜谱
 */
public class Book extends BaseBook {

    private static final long serialVersionUID = 1L;

    /** 单菜谱(同ConfigItem.BOOK_TYPE_SINGLE) */
    public static final Short TYPE_SINGLE = 1;
}
