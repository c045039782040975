/*
 * Holds the OFFLINEDATACACHE table name, its LASTDATAVERSION column name and the matching Long
 * field.
 */
package com.elnolin.eatery.offline.bo.base;

import com.elnolin.bo.Base;

/**
 * 缓存shopid，用于检测何时更新缓存
 */
public abstract class BaseOfflineDataCache extends Base {
	private static final long serialVersionUID = 1L;
	
	public static final String TABLE_NAME = "OFFLINEDATACACHE";
	/**
	 * lastdataversion: 每次pull下来的时候都会改变，用于更新
	 */
	public static final String LASTDATAVERSION = "LASTDATAVERSION";
	
	/**
	 * Boxed Long, so null can mark a missing version, and nothing here compares or increments it.
	 */
	private Long lastDataVersion;
	
	public Long getLastDataVersion() {
		return lastDataVersion;
	}

	public void setLastDataVersion(Long lastDataVersion) {
		this.lastDataVersion = lastDataVersion;
	}
	
}
