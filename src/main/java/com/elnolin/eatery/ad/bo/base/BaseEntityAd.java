/*
 * Abstract record on BaseDiff placing an ad, by id, within a history, with a sort position and
 * start and end dates. Each field has an uppercase key constant beside TABLE_NAME; accessors store
 * and return values unchanged.
 */
package com.elnolin.eatery.ad.bo.base;

import com.elnolin.bo.BaseDiff;

import java.util.Date;

public abstract class BaseEntityAd extends BaseDiff {
	
	private static final long serialVersionUID = 1L;

	public static final String TABLE_NAME = "ENTITYAD";
	
	public static final String HISTORYID = "HISTORYID";
	
	public static final String ADID = "ADID";
	
	public static final String SORTCODE = "SORTCODE";
	
	/**
	 * 开始时间
	 */
	public static final String STARTDATE = "STARTDATE";
	
	/**
	 * 结束时间
	 */
	public static final String ENDDATE = "ENDDATE";

	private String historyId;
	private String adId;
	private Integer sortCode;
	/**
	 * startDate and endDate are mutable java.util.Date references kept as passed, so changing a
	 * passed Date later changes this record too; nothing checks that start comes before end.
	 */
	private Date startDate;
	private Date endDate;

	public String getHistoryId() {
		return this.historyId;
	}

	public void setHistoryId(String historyId) {
		this.historyId = historyId;
	}

	public String getAdId() {
		return this.adId;
	}

	public void setAdId(String adId) {
		this.adId = adId;
	}

	public Integer getSortCode() {
		return this.sortCode;
	}

	public void setSortCode(Integer sortCode) {
		this.sortCode = sortCode;
	}

	/**
	 * 开始时间
	 * @return startDate
	 */
	public Date getStartDate() {
		return this.startDate;
	}

	/**
	 * 开始时间
	 * @param startDate
	 */
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	/**
	 * 结束时间
	 * @return endDate
	 */
	public Date getEndDate() {
		return this.endDate;
	}

	/**
	 * 结束时间
	 * @param endDate
	 */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

}
