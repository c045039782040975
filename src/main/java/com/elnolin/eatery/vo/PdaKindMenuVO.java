/*
 * A menu kind, as an id and a name, for the handheld device, together with the limit on how many
 * kinds the device keeps.
 */
package com.elnolin.eatery.vo;

import com.elnolin.core.IKeepClassMember;

import java.io.Serializable;

/**
 * 点菜宝菜类
 */
public class PdaKindMenuVO implements Serializable, IKeepClassMember {

	private static final long serialVersionUID = 1L;
	/** 点菜宝最多保存的菜类数 */
	public static final int TOTAL = 99;

	private String id;
	private String name;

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
}
