/*
 * Pairs a key with any value for a remote call, such as the oid list of acknowledged order ids.
 */
package com.elnolin.eatery.server.message.impl;

/**
 * 远程消息接口的一个参数,值以JSON文本发送
 */
public class Param {

	private String key;

	private Object value;

	public Param(String key, Object value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public Object getValue() {
		return value;
	}
}
