/*
 * Pair of an object id and that object's log content text, both fixed by the constructor, for the
 * operation log.
 */
package com.elnolin.eatery.view.internal.bo;

import java.io.Serializable;

/**
 * 操作日志涉及的一个对象（ID及该对象的日志内容）
 */
public class SourceEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String sourceId;

	private String content;

	public SourceEntity(String sourceId, String content) {
		this.sourceId = sourceId;
		this.content = content;
	}

	public String getSourceId() {
		return sourceId;
	}

	public String getContent() {
		return content;
	}
}
