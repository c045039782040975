package com.elnolin.eatery.constants;

/**
 * 系统的模块编码定义
 */
public interface IModuleConstants {
	/** 同店铺多菜谱功能! */
	public static final String MULTI_MENU = "MANY_MENU";
	/** 基本款模块功能, 简单款! */
	public static final String BASIC_CASH = "BASIC_CASH";
	/** 自助点菜 模块名称*/
	public static final String SELF_MEMBER = "SELF_MEMBER";
	/** 报表分析模块 */
	public static final String SALE_REPORT = "SALE_REPORT";
	/** 平板点菜付款 */
	public static final String ZM_TOUCH = "ZM_TOUCH";
	/** 手掌点菜付款 */
	public static final String ZM_PALM = "ZM_PALM";
	/** 电子菜牌 */
	public static final String ZM_EMENU = "ZM_EMENU";
	/** 商家自测模块 */
	public static final String SELF_TEST = "SELF_TEST";
	/** 餐厅监控模块 */
	public static final String ZM_MONITOR = "ZM_MONITOR";
	/** 管家模块 */
	public static final String DAILY_MANAGER = "DAILY_MANAGER";
	/** 原料模块 */
	public static final String MENU_RAW = "MENU_RAW";
	/** 自动打印 */
	public static final String AUTO_PRINT = "AUTO_PRINT";
	/** 微信收银 */
	public static final String ZM_CASH = "ZM_CASH";
	
	
}
