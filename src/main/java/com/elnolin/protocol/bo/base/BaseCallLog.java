/*
 * Abstract base for a call log entry in the CALLLOG table, built on BaseDiff. It holds a type and
 * subtype code, the call time as a Long and the call date as text. Each has a column-name constant
 * and a plain getter and setter.
 */
package com.elnolin.protocol.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 调用日志
 * @对象功能:CallLog对象
 */
public abstract class BaseCallLog extends BaseDiff {

	public BaseCallLog() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "CALLLOG";
    public static final String TYPE = "TYPE";
    public static final String SUBTYPE = "SUBTYPE";
    public static final String CALLTIME = "CALLTIME";
    public static final String CALLDATE = "CALLDATE";

	/** 类型 */
	private Integer type;
	/** 子类型 */
	private Integer subType;
	/** 调用时间 */
	private Long callTime;
	/** 调用日期(yyyy-MM-dd) */
	private String callDate;

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Integer getSubType() {
		return subType;
	}

	public void setSubType(Integer subType) {
		this.subType = subType;
	}

	/**
	 * Call time and call date are set separately; nothing here derives one from the other or
	 * checks that they agree.
	 */
	public Long getCallTime() {
		return callTime;
	}

	public void setCallTime(Long callTime) {
		this.callTime = callTime;
	}

	public String getCallDate() {
		return callDate;
	}

	public void setCallDate(String callDate) {
		this.callDate = callDate;
	}

}
