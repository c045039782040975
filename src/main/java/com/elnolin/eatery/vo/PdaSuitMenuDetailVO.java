/*
 * One child item of a set meal for the handheld device. It is tied to its set meal by suitId,
 * placed by sort, and carries quantity, price, unit, a required flag and a free-form flag string.
 */
package com.elnolin.eatery.vo;

import com.elnolin.core.IKeepClassMember;

import java.io.Serializable;

/**
 * 点菜宝套菜子菜
 */
public class PdaSuitMenuDetailVO implements Serializable, IKeepClassMember {

	private static final long serialVersionUID = 1L;
	/** 每个套菜（及每个可换菜）最多保存的明细数 */
	public static final int TOTAL = 50;

	private String suitId;
	/**
	 * Primitive int, so it defaults to 0 when unset, unlike the boxed fields below.
	 */
	private int sort;
	private String id;
	private String name;
	/**
	 * count and price are boxed Double values and may be null.
	 */
	private Double count;
	private Double price;
	private String unit;
	/**
	 * A Short flag. Its code values are not defined in this class.
	 */
	private Short isRequired;
	private String flag;

	public String getSuitId() {
		return suitId;
	}

	public void setSuitId(String suitId) {
		this.suitId = suitId;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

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

	public Double getCount() {
		return count;
	}

	public void setCount(Double count) {
		this.count = count;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public Short getIsRequired() {
		return isRequired;
	}

	public void setIsRequired(Short isRequired) {
		this.isRequired = isRequired;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
}
