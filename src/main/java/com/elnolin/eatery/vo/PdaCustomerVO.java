/*
 * A cooking method or whole-order request for the handheld ordering device. It carries an id, a
 * name and two spell fields, plus the count limits for each kind.
 */
package com.elnolin.eatery.vo;

import com.elnolin.core.IKeepClassMember;

import java.io.Serializable;

/**
 * 点菜宝做法及整单要求
 */
public class PdaCustomerVO implements Serializable, IKeepClassMember {

	private static final long serialVersionUID = 1L;
	/** 做法数上限（编码 001-899，9 开头的编码留给整单要求） */
	public static final int MENU_MAKE_TOTAL = 899;

	/** 整单要求数上限 */
	public static final int ORDER_MEMO_TOTAL = 99;

	/**
	 * Plain holder fields. spell and spell2 are set by callers; nothing here derives them from
	 * name.
	 */
	private String id;
	private String name;
	private String spell;
	private String spell2;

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

	public String getSpell() {
		return spell;
	}

	public void setSpell(String spell) {
		this.spell = spell;
	}

	public String getSpell2() {
		return spell2;
	}

	public void setSpell2(String spell2) {
		this.spell2 = spell2;
	}
}
