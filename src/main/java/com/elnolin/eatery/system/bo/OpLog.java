/*
 * Operation log that extends BaseOpLog with a start and end time pair.
 */
package com.elnolin.eatery.system.bo;

import com.elnolin.eatery.system.bo.base.BaseOpLog;

/**
 * [操作日志]
 * 
 * 
 */
public class OpLog extends BaseOpLog {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Primitive longs with no column-name constant; a bound that was never set reads as 0, not
	 * null.
	 */
	private long opDateStart;
	private long opDateEnd;

	public long getOpDateStart() {
		return opDateStart;
	}

	public void setOpDateStart(long opDateStart) {
		this.opDateStart = opDateStart;
	}

	public long getOpDateEnd() {
		return opDateEnd;
	}

	public void setOpDateEnd(long opDateEnd) {
		this.opDateEnd = opDateEnd;
	}
}
