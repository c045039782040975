/*
 * Shortcut menu record that holds a name, a value, an entity ID and a linked udf ID as extra
 * fields next to BaseShortcut, each with a plain getter and setter.
 */
package com.elnolin.eatery.system.bo;

import com.elnolin.eatery.system.bo.base.BaseShortcut;

/**
 * 快捷菜单
 * 
 *
 */
public class Shortcut extends BaseShortcut {

	private static final long serialVersionUID = 4201902759305014553L;
	/**
	 * 快捷菜单名称
	 */
	private String skeyName;
	/**
	 * 快捷菜单值
	 */
	private String skeyValue;
	/**
	 * 门店ID
	 */
	private String entityId;
	/**
	 * 快捷菜单对应的udfid
	 */
	private String shortcutUdfId;

	/**
	 * Accessors do no checks: any of the four fields may be null until it is set, and no
	 * column-name constant is declared for them here.
	 */
	public String getSkeyName() {
		return skeyName;
	}

	public void setSkeyName(String skeyName) {
		this.skeyName = skeyName;
	}

	public String getSkeyValue() {
		return skeyValue;
	}

	public void setSkeyValue(String skeyValue) {
		this.skeyValue = skeyValue;
	}

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public String getShortcutUdfId() {
		return shortcutUdfId;
	}

	public void setShortcutUdfId(String shortcutUdfId) {
		this.shortcutUdfId = shortcutUdfId;
	}
}
