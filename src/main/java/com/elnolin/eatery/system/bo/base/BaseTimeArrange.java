/*
 * Abstract business-period row for table TIMEARRANGE whose bounds are counted in minutes from
 * midnight.
 */
package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 营业时段
 * @对象功能:TimeArrange对象
 */
public abstract class BaseTimeArrange extends BaseDiff {

	public BaseTimeArrange() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "TIMEARRANGE";
    public static final String BEGINTIME = "BEGINTIME";
    public static final String ENDTIME = "ENDTIME";

	/** 开始时间(零点起分钟数) */
	private Integer beginTime;
	/** 结束时间(零点起分钟数) */
	private Integer endTime;

	/**
	 * For example, 90 means 01:30 and 1080 means 18:00. The setters store any Integer without
	 * checking that it lies between 0 and 1439.
	 */
	public Integer getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(Integer beginTime) {
		this.beginTime = beginTime;
	}

	public Integer getEndTime() {
		return endTime;
	}

	public void setEndTime(Integer endTime) {
		this.endTime = endTime;
	}

}
