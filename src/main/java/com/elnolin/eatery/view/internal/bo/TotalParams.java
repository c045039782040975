/*
 * Query parameters for bill totals: a store id plus a time range that the constructor converts
 * from Dates to epoch milliseconds.
 */
package com.elnolin.eatery.view.internal.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * 账单合计的查询参数：门店及时间范围（毫秒）
 */
public class TotalParams implements Serializable {

	private static final long serialVersionUID = 1L;

	private String entityId;

	private Long startTime;

	private Long endTime;

	/**
	 * Both Dates are required, since a null throws NullPointerException at getTime; nothing checks
	 * that the start comes before the end.
	 */
	public TotalParams(String entityId, Date startTime, Date endTime) {
		this.entityId = entityId;
		this.startTime = startTime.getTime();
		this.endTime = endTime.getTime();
	}

	public String getEntityId() {
		return entityId;
	}

	public Long getStartTime() {
		return startTime;
	}

	public Long getEndTime() {
		return endTime;
	}
}
