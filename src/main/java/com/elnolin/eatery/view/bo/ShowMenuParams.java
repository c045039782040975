/*
 * Serializable query conditions for paging menu items by category, extended by the book and suit
 * variants.
 */
package com.elnolin.eatery.view.bo;

import com.elnolin.core.IKeepClassMember;

import java.io.Serializable;

/**
 * 菜品分页查询条件；first、end为从1起的行号（含），maxCount为每页条数
 */
public class ShowMenuParams implements IKeepClassMember, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 菜品分类ID，为空时不限
	 */
	private String kindMenuId;

	/**
	 * first, end and maxCount are set independently and nothing here checks that they agree; a
	 * page of 20 starting at row 1 has end 20.
	 */
	private Integer first;

	private Integer end;

	private Integer maxCount;

	public String getKindMenuId() {
		return kindMenuId;
	}

	public void setKindMenuId(String kindMenuId) {
		this.kindMenuId = kindMenuId;
	}

	public Integer getFirst() {
		return first;
	}

	public void setFirst(Integer first) {
		this.first = first;
	}

	public Integer getEnd() {
		return end;
	}

	public void setEnd(Integer end) {
		this.end = end;
	}

	public Integer getMaxCount() {
		return maxCount;
	}

	public void setMaxCount(Integer maxCount) {
		this.maxCount = maxCount;
	}
}
