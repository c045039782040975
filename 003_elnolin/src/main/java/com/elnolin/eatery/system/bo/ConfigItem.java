/*
 * Adds to the config item record flag values for its Short shop-config field, book-type values and
 * a set of string constants, and holds the item's list of options. None of the constants are used
 * inside this class. The option list is the only state it adds.
 */
package com.elnolin.eatery.system.bo;

import com.elnolin.eatery.system.bo.base.BaseConfigItem;

import java.util.ArrayList;
import java.util.List;

public class ConfigItem extends BaseConfigItem {
	private static final long serialVersionUID = 1L;

	public static final int ISSHOPCONFIG_TRUE = 1; // 是店铺配置
	public static final int ISSHOPCONFIG_FALSE = 0; // 不是店铺配置
	public static final int ISSHOPCONFIG_BOTH = -1; // 既是又不是

	/**
	 * The default and the single-item type both hold 1, so an unset book type that falls back to
	 * the default reads as single-item booking.
	 */
	public static final Short DEFAULT_BOOK_TYPE = (short) 1;// 默认的预定方式
	public static final Short BOOK_TYPE_SINGLE = (short) 1;// 单品预定
	public static final Short BOOK_TYPE_MULTI = (short) 2;// 多品预定
	public static final String CONFIGITEM_COFIG_EMENU_COVER = "EMENU_COVER"; // 点餐菜单封面图
	public static final String CONFIGITEM_COFIG_EMENU_BG = "EMENU_BG";// 点餐菜单背景图
	public static final String EMENU_NUMFORMAT = "EMENU_NUMFORMAT";// 菜品单位数量格式
	public static final String EMENU_RESOLUTION = "EMENU_RESOLUTION";// 电子菜单图片分辨率
	public static final String EMENU_EXPIRE = "EMENU_EXPIRE";// 电子菜单缓存过期时间
	public static final String BOOK_TYPE = "BOOK_TYPE";// 预定方式
	public static final String LINKMAN_LIMIT = "LINKMAN_LIMIT";// 常用联系人个数限制
	public static final String USER_COUNT = "USER_COUNT";//用户数
	public static final String LANGUAGE = "DEFAULT_LANGUAGE";//默认语言
	public static final String RESERVE_PRE_DATE = "RESERVE_PRE_DATE";// 最大预定间隔日期
	/**
	 * Starts as an empty list, so the getter returns a non-null list until the setter replaces it,
	 * and the setter accepts null.
	 */
	private List<ConfigItemOption> configItemOptions = new ArrayList<ConfigItemOption>();

	public List<ConfigItemOption> getConfigItemOptions() {
		return configItemOptions;
	}

	public void setConfigItemOptions(List<ConfigItemOption> configItemOptions) {
		this.configItemOptions = configItemOptions;
	}
}
