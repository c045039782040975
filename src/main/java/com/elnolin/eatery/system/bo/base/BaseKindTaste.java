/*
 * Abstract taste-category row for table KINDTASTE that adds no columns to those of BaseDiff.
 */
package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 口味分类
 * @对象功能:KindTaste对象
 */
public abstract class BaseKindTaste extends BaseDiff {

	public BaseKindTaste() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "KINDTASTE";


}
