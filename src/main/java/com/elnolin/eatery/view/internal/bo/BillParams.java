/*
 * Filters for bill detail and shift statistics queries. Only the store id is required. The time
 * range is either given as Dates to the second constructor, which converts them to epoch
 * milliseconds, or left null; every other filter is set through its setter.
 */
package com.elnolin.eatery.view.internal.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * 账单明细及交班统计的查询条件，未设置（null）的条件不参与查询
 */
public class BillParams implements Serializable {

	private static final long serialVersionUID = 1L;

	private String entityId;

	/**
	 * 结账时间范围（毫秒）
	 */
	private Long startTime;

	private Long endTime;

	private String kindPayId;

	/**
	 * 为TRUE时只查有座位（非散座）的账单
	 */
	private Short hasSeat;

	private String areaId;

	/**
	 * 收银员（结账人）
	 */
	private String userId;

	/**
	 * 限定为该操作员可管理区域内的账单
	 */
	private String limitOperator;

	/**
	 * 交班状态
	 */
	private Short shiftStatus;

	public BillParams(String entityId) {
		this.entityId = entityId;
	}

	/**
	 * Dates become epoch milliseconds through getTime, and a null Date throws
	 * NullPointerException. startTime has no setter, so only this constructor can set it.
	 */
	public BillParams(String entityId, Date startTime, Date endTime) {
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

	/**
	 * endTime is the only part of the range that can change after construction.
	 */
	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

	public String getKindPayId() {
		return kindPayId;
	}

	public void setKindPayId(String kindPayId) {
		this.kindPayId = kindPayId;
	}

	public Short getHasSeat() {
		return hasSeat;
	}

	public void setHasSeat(Short hasSeat) {
		this.hasSeat = hasSeat;
	}

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getLimitOperator() {
		return limitOperator;
	}

	public void setLimitOperator(String limitOperator) {
		this.limitOperator = limitOperator;
	}

	public Short getShiftStatus() {
		return shiftStatus;
	}

	public void setShiftStatus(Short shiftStatus) {
		this.shiftStatus = shiftStatus;
	}
}
