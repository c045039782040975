package com.elnolin.eatery.style.bo;

import com.elnolin.eatery.style.bo.base.BaseKindMenuStyle;

/**
 * @Description: TODO[饮食业信息系统 > 菜单种类风格 ]
 * 
 */
public class KindMenuStyle extends BaseKindMenuStyle {

	/** The serialVersionUID */
	private static final long serialVersionUID = 1L;

	/* 种类 菜单 */
	public static final Short KIND_MENU = (short) 1;

	/* 种类 菜单本 */
	public static final Short KIND_BOOK = (short) 2;

	/* 类型 普通 */
	public static final Short TYPE_NORMAL = (short) 3;

	/* 类型 默认 */
	public static final Short TYPE_DEFAULT = (short) 4;

	/* 类型 特征 */
	public static final Short TYPE_CHARACTERISTIC = (short) 1;

	/* 类型 特殊 */
	public static final Short TYPE_SPECIAL = (short) 2;

	/* 使用方 PC */
	public static final Short USAGE_PC = (short) 1;

	/* 使用方 PDA */
	public static final Short USAGE_PDA = (short) 2;

	/* 套餐风格 普通 */
	public static final Short TYPE_SET_NORMAL = (short) 1;

	/* 套餐风格 自定义 */
	public static final Short TYPE_SET_SELF = (short) 2;

	/* 套餐风格 模板 */
	public static final Short TYPE_SET_TEMPLATE = (short) 3;

}
