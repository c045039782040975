/*
 * Replaces the first eight characters of orgId with entityId: ABCDEFGH123 with E9 gives E9123.
 * Shorter ids are returned unchanged, an empty orgId gives null, and an empty entityId throws
 * before any check.
 */
package com.elnolin.eatery.utils;

import com.elnolin.eatery.exception.BizException;

public class SyncShopIDUtil {

	public static String convert(String orgId,String entityId){
		if(StringUtil.isEmpty(entityId)){
			throw new BizException("连锁关联分店数据时EntityId为空！");
		}
		if(StringUtil.isEmpty(orgId))
			return null;
		if(orgId.length()<=8){
			return orgId;
		}else{
			StringBuffer sb = new StringBuffer();
			sb.append(entityId).append(orgId.substring(8));
			return sb.toString();
		}
	}
}
