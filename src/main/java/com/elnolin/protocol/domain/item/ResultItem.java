/*
 * Has only getters, so the values are fixed at construction. The version is a boxed Integer and is
 * null after the no-argument constructor.
 */
package com.elnolin.protocol.domain.item;

import java.io.Serializable;

/**
 * 一条记录的处理结果:表名、记录ID和版本号
 */
public class ResultItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;

	private String id;

	private Integer version;

	public ResultItem() {
	}

	public ResultItem(String name, String id, Integer version) {
		this.name = name;
		this.id = id;
		this.version = version;
	}

	public String getName() {
		return name;
	}

	public String getId() {
		return id;
	}

	public Integer getVersion() {
		return version;
	}
}
