/*
 * Pairs a warehouse name with a raw material name for a stock listing; it only stores and returns
 * the two strings.
 */
package com.elnolin.eatery.work.vo;

import java.io.Serializable;

/**
 * 原料库存信息
 */
public class RawStoreVO implements Serializable {

	private static final long serialVersionUID = 3378906305292142753L;
	private String wareHouseName; // 仓库名称
	private String rawName; // 原料名称

	public String getWareHouseName() {
		return wareHouseName;
	}

	public void setWareHouseName(String wareHouseName) {
		this.wareHouseName = wareHouseName;
	}

	public String getRawName() {
		return rawName;
	}

	public void setRawName(String rawName) {
		this.rawName = rawName;

	}

}
