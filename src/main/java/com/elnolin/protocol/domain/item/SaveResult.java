/*
 * A result list plus a success flag; the flag is false after the no-argument constructor.
 */
package com.elnolin.protocol.domain.item;

import java.util.List;

/**
 * 保存结果:已保存记录的表名、ID和版本,用于确认
 */
public class SaveResult extends AbstractResultItem {

	private static final long serialVersionUID = 1L;

	private boolean success;

	public SaveResult() {
	}

	public SaveResult(boolean success, List<ResultItem> items) {
		super(items);
		this.success = success;
	}

	public boolean isSuccess() {
		return success;
	}
}
