/*
 * Pairs a bill item's instance id with its menu kind id, for discounting by kind. lastVer carries
 * that item's version.
 */
package com.elnolin.eatery.server.vo;

import java.io.Serializable;

/**
 * 账单中菜品的分类信息（按分类打折时使用）
 */
public class InstanceAccountVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String instanceId;

	/**
	 * The kind id that matches the item against a per-kind discount.
	 */
	private String kindMenuId;

	private Integer lastVer;

	public String getInstanceId() {
		return instanceId;
	}

	public void setInstanceId(String instanceId) {
		this.instanceId = instanceId;
	}

	public String getKindMenuId() {
		return kindMenuId;
	}

	public void setKindMenuId(String kindMenuId) {
		this.kindMenuId = kindMenuId;
	}

	public Integer getLastVer() {
		return lastVer;
	}

	public void setLastVer(Integer lastVer) {
		this.lastVer = lastVer;
	}
}
