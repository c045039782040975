/*
 * KindMenuVO plus a count of child categories, held as an int so it reads 0 when unset, unlike the
 * nullable mcount.
 */
package com.elnolin.eatery.vo;

/**
 * 菜类及其菜数、子类数
 */
public class KindMenuDetail extends KindMenuVO {

	private static final long serialVersionUID = 1L;
	private int childCount;

	public int getChildCount() {
		return childCount;
	}

	public void setChildCount(int childCount) {
		this.childCount = childCount;
	}
}
