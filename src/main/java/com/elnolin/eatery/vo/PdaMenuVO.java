/*
 * A dish as sent to the handheld device. It carries the kind id, name, price, sale and accounting
 * units, a confirm flag, a spell text and a taste text, plus the device's limit on dishes.
 */
package com.elnolin.eatery.vo;

import com.elnolin.core.IKeepClassMember;

import java.io.Serializable;

/**
 * 点菜宝菜品
 */
public class PdaMenuVO implements Serializable, IKeepClassMember {

	private static final long serialVersionUID = 1L;
	/** 点菜宝最多保存的菜品数 */
	public static final int TOTAL = 3000;

	private String id;
	/**
	 * Links the dish to its kind entry by id.
	 */
	private String kindId;
	private String name;
	private Double price;
	private String unit;
	/**
	 * Kept beside unit. The two may differ, and neither is derived from the other here.
	 */
	private String accountUnit;
	/**
	 * A Short flag rather than a boolean. Its allowed values are not defined in this class.
	 */
	private Short isConfirm;
	private String spell;
	private String taste;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getKindId() {
		return kindId;
	}

	public void setKindId(String kindId) {
		this.kindId = kindId;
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

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getAccountUnit() {
		return accountUnit;
	}

	public void setAccountUnit(String accountUnit) {
		this.accountUnit = accountUnit;
	}

	public Short getIsConfirm() {
		return isConfirm;
	}

	public void setIsConfirm(Short isConfirm) {
		this.isConfirm = isConfirm;
	}

	public String getSpell() {
		return spell;
	}

	public void setSpell(String spell) {
		this.spell = spell;
	}

	public String getTaste() {
		return taste;
	}

	public void setTaste(String taste) {
		this.taste = taste;
	}
}
