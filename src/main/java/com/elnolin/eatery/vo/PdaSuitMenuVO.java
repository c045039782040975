/*
 * A set meal for the handheld device, with its name, price and number of children, plus the
 * device's limit on set meals.
 */
package com.elnolin.eatery.vo;

import com.elnolin.core.IKeepClassMember;

import java.io.Serializable;

/**
 * 点菜宝套菜
 */
public class PdaSuitMenuVO implements Serializable, IKeepClassMember {

	private static final long serialVersionUID = 1L;
	/** 点菜宝最多保存的套菜数 */
	public static final int TOTAL = 200;

	private String id;
	private String name;
	private Double price;
	/**
	 * Primitive int that defaults to 0. It is set by the caller and not checked against the child
	 * entries.
	 */
	private int childCount;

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

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public int getChildCount() {
		return childCount;
	}

	public void setChildCount(int childCount) {
		this.childCount = childCount;
	}
}
