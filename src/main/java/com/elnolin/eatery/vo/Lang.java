/*
 * One language text entry: a key, the value to show, and optionally the text as it was before a
 * shop override.
 */
package com.elnolin.eatery.vo;

import com.elnolin.core.IKeepClassMember;

import java.io.Serializable;

/**
 * 一条多语言文本
 */
public class Lang implements Serializable, IKeepClassMember {

	private static final long serialVersionUID = 1L;
	private String key;
	private String value;
	/**
	 * Stays null when the object is built with the two-argument constructor, so readers must allow
	 * for null.
	 */
	private String originValue;

	public Lang() {
	}

	public Lang(String key, String value) {
		this.key = key;
		this.value = value;
	}

	/**
	 * @param originValue 语言原文（未经店铺覆盖）
	 */
	public Lang(String key, String value, String originValue) {
		this.key = key;
		this.value = value;
		this.originValue = originValue;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getOriginValue() {
		return originValue;
	}

	public void setOriginValue(String originValue) {
		this.originValue = originValue;
	}
}
