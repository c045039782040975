package com.elnolin.eatery.constants;

public interface IChangedKey {
	/*
	 * 需要分类 资料
	 */
	/** 5	数据表座位数据变化 */
	public static final Short KEY_SEATSTATUS = 5;
	
	/** 点餐部分*/
	/** 1	数据表order表数据变化*/
	public static final Short KEY_ORDER = 1;
	/** 2	该实体付款完毕*/
	public static final Short KEY_TOTALPAY = 2;
	/** 3	预定点菜 */
	public static final Short KEY_RESERVE_ORDER = 3;
	/** 4	餐桌预订 */
	public static final Short KEY_RESERVE = 4;
	
	/** 菜单部分 */
	/** 菜单数据更新 */
	public static final Short KEY_MENU = 11;
	/** 预定菜单数据更新*/
	public static final Short KEY_BOOKMENU = 12;
	/** 预订设置变化 */
	public static final Short KEY_BOOK = 13;
	/** 菜单售卖时间段变化 */
	public static final Short KEY_MENU_TIME = 14;
	
	/** 结存部分 */
	/** 结存数据表数据变化 */
	public static final Short KEY_MENUBALANCE = 21;
	
	/** 厨房部分 */
	/** 数据表厨房单数据更新 */
	public static final Short KEY_KITCHEN_BILL = 31;
	/** 数据表厨房消息数据更新 */
	public static final Short KEY_KITCHEN_MESSAGE = 32;
	/** 推送消息数据变化 */
	public static final Short KEY_MSG_NOTIFY = 33;
}
