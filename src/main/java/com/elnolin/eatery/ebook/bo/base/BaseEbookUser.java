/*
 * Abstract base for the e-recipe user record, adding only the table name EBOOKUSER to what
 * BaseDiff provides.
 */
package com.elnolin.eatery.ebook.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 电子菜谱用户
 * @对象功能:EbookUser对象
 */
public abstract class BaseEbookUser extends BaseDiff {

	public BaseEbookUser() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "EBOOKUSER";


}
