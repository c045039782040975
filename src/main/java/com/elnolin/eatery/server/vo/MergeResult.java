/*
 * Outcome of merging a dish into another line. It holds success and the id of the line whose
 * quantity grew, or null when nothing merged. Both values are set once in the constructor.
 */
package com.elnolin.eatery.server.vo;

import java.io.Serializable;

/**
 * 菜品合并结果：合并成功时带被合入的菜品ID
 */
public class MergeResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean success;

	private String changeId;

	public MergeResult(boolean success, String changeId) {
		this.success = success;
		this.changeId = changeId;
	}

	public boolean isSuccess() {
		return success;
	}

	/**
	 * 被合入（数量已累加）的菜品ID，未合并时为null
	 */
	public String getChangeId() {
		return changeId;
	}
}
