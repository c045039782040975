/*
 * Serializable menu category row with id, name, parent id and item count; parentId links
 * categories into a tree.
 */
package com.elnolin.eatery.vo;

import com.elnolin.core.IKeepClassMember;

import java.io.Serializable;

/**
 * 菜类及其菜数
 */
public class KindMenuVO implements Serializable, IKeepClassMember {

	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	private String parentId;
	/**
	 * Nullable Integer, so an unset count is null rather than 0.
	 */
	private Integer mcount;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public Integer getMcount() {
		return mcount;
	}

	public void setMcount(Integer mcount) {
		this.mcount = mcount;
	}
}
