/*
 * Links a taste to a menu kind and carries a display name and a sort position. The class holds
 * data only.
 */
package com.elnolin.eatery.vo;

import com.elnolin.core.IKeepClassMember;

import java.io.Serializable;

/**
 * 菜类对应的口味
 */
public class MenuKindTasteVO implements Serializable, IKeepClassMember {

	private static final long serialVersionUID = 1L;
	private String id;
	private String kindMenuId;
	private String tasteId;
	private String name;
	/**
	 * Boxed, so it may be null. Any ordering by this value is done outside this class.
	 */
	private Integer sortCode;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getKindMenuId() {
		return kindMenuId;
	}

	public void setKindMenuId(String kindMenuId) {
		this.kindMenuId = kindMenuId;
	}

	public String getTasteId() {
		return tasteId;
	}

	public void setTasteId(String tasteId) {
		this.tasteId = tasteId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getSortCode() {
		return sortCode;
	}

	public void setSortCode(Integer sortCode) {
		this.sortCode = sortCode;
	}
}
