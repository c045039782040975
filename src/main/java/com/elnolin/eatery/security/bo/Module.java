/*
 * Module object that adds a mutable int num, which defaults to 0, and String code constants for
 * billable modules. Callers match modules by each constant's value. The constants are listed here,
 * and a new module code is added beside them.
 */
package com.elnolin.eatery.security.bo;

import com.elnolin.eatery.security.bo.base.BaseModule;

public class Module extends BaseModule{/*Generated:zm*/

	private static final long serialVersionUID = 1L;
	/**
	 * Instance counter with a setter, separate from the static codes.
	 */
	private int num;
	//TODO 新模块在这里添加
	public static final String MULTI_MENU = "MANY_MENU"; //多套菜单收费项目
	public static final String BASIC_CASH = "BASIC_CASH"; //云POS收费项目
	public static final String SELF_MEMBER = "SELF_MEMBER"; //自定义会员收费项目
	public static final String SALE_REPORT  = "SALE_REPORT"; //销售报表收费项目
	public static final String ZM_PALM  = "ZM_PALM"; //智能手环收费项目
	public static final String ZM_EMENU  = "ZM_EMENU"; //电子菜谱收费项目
	public static final String SELF_TEST  = "SELF_TEST"; //自定义股权会类别收费项目
	public static final String ZM_MONITOR  = "ZM_MONITOR"; //视频监控收费项目
	public static final String DAILY_MANAGER  = "DAILY_MANAGER"; //日结管理收费项目
	public static final String MENU_RAW  = "MENU_RAW"; //原材料模块收费项目
	public static final String AUTO_PRINT  = "AUTO_PRINT"; //自动打印收费项目
	public static final String ZM_CASH  = "ZM_CASH"; //智能、云POS收费项目

	public int getNum() {
		return num;
	}
	public void setNum(int num) {
		this.num = num;
	}
}//end Module
