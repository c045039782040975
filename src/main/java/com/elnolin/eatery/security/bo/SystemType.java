/*
 * System type object with Short codes for each system entry. The codes are sparse (1, 2, 4, 5, 6,
 * 7, 9, 13, 15), so match them by exact value and never treat them as a contiguous range or an
 * array index.
 */
package com.elnolin.eatery.security.bo;

import com.elnolin.eatery.security.bo.base.BaseSystemType;

public class SystemType extends BaseSystemType{/*Generated:zm*/
	private static final long serialVersionUID = 1L;
	public static final Short SYSTEM_TYPE_ZM = 1; // 掌柜
	public static final Short SYSTEM_TYPE_BRAND=2;//品牌
	public static final Short SYSTEM_TYPE_CASH=4;//收银
	public static final Short SYSTEM_TYPE_MEMBER=5;//会员卡
	public static final Short SYSTEM_TYPE_RESERVE=6;//预定
	public static final Short SYSTEM_TYPE_EMENU=7;//电子菜谱
	public static final Short SYSTEM_TYPE_PRODUCT=9;//产品中心
	public static final Short SYSTEM_TYPE_REST=13;//rest入口
	public static final Short SYSTEM_TYPE_IPAD=15;//ipad入口
}//end SystemType
