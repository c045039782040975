/*
 * Holds the session attribute keys for the source shop ID and the flow-control flag.
 */
package com.elnolin.eatery.constants;

public class IBrandConstants {
	/** 用在session的key.用于来源店的ID **/
	public static final String SHOP_ENDITY_ID = "SHOP_ENTITY_ID";
	/** 用在session的key.用于存放流程控制的KEY **/
	public static final String PLATFORM_TYPE_FLAG = "PLATFORM_TYPE_FLAG";
}
