/*
 * Pairs a warehouse name with an Integer count of raw material kinds; values are stored and
 * returned only.
 */
package com.elnolin.eatery.work.vo;

import java.io.Serializable;

/**
 * 仓库原出情况
 */
public class WareHouseRawVO implements Serializable {

	/**
	 * Changing this value stops earlier serialized instances from being read back.
	 */
	private static final long serialVersionUID = 3378906305292142753L;
	private String wareHouseName;// 仓库名称
	/**
	 * 食品原材料原出种数
	 */
	private Integer rawNum;

	public String getWareHouseName() {
		return wareHouseName;
	}

	public void setWareHouseName(String wareHouseName) {
		this.wareHouseName = wareHouseName;
	}

	public Integer getRawNum() {
		return rawNum;
	}

	public void setRawNum(Integer rawNum) {
		this.rawNum = rawNum;
	}
}
