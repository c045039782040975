/*
 * Abstract holder for a single monthTime value, a nullable Long with its key constant and
 * accessors; no month boundary is computed or checked here.
 */
package com.elnolin.raw.bo.base;

import com.elnolin.bo.BaseDiff;

public abstract class BaseRawMonth extends BaseDiff {
	private static final long serialVersionUID = 1L;
	public static final String TABLE_NAME = "RAWMONTH";
	public static final String MONTHTIME= "MONTHTIME";

	private Long monthTime;

	public BaseRawMonth() {
	}

	public Long getMonthTime() {
		return this.monthTime;
	}
	
	public void setMonthTime(Long monthTime) {
		this.monthTime = monthTime;
	}

}
