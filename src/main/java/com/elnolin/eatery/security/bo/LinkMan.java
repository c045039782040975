/*
 * Contact object holding Integer code constants for three settings: whether SMS may be sent (1
 * yes, 0 no), the SMS detail level (0 full, 1 simple) and the send date kind (1 today, 0
 * yesterday).
 */
package com.elnolin.eatery.security.bo;

import com.elnolin.eatery.security.bo.base.BaseLinkMan;

public class LinkMan extends BaseLinkMan{/*Generated:zm*/
	private static final long serialVersionUID = 1L;
	public static final Integer ISSMS_YES = 1; //能发短信
	public static final Integer ISSMS_NO = 0; //不能发短信
	
	public static final Integer SMSKIND_ALL  = 0; //短信类型为详细
	public static final Integer SMSKIND_SIMPLE  = 1; //短信类型为简单
	
	public static final Integer DATEKIND_TODAY = 1; // 发送类型为今天
	public static final Integer ISSMS_YESTERDAY  = 0; //发送类型为昨天
}//end LinkMan
