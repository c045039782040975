/*
 * Abstract desktop-category record on BaseDiff that declares no properties of its own and only
 * fixes its table name.
 */
package com.elnolin.eatery.security.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 桌面分类
 * @对象功能:KindDesktop对象
 */
public abstract class BaseKindDesktop extends BaseDiff {

	public BaseKindDesktop() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "KINDDESKTOP";


}
