/*
 * Extends the area fee plan entity with extra fee fields and display helpers. The extra fields
 * carry minimum consumption and fee values. Derived getters turn minute counts into HH:mm text,
 * map the kind and base codes to TRUE/FALSE flags, and format the start and end dates.
 */
package com.elnolin.eatery.work.vo;

import com.elnolin.bo.Base;
import com.elnolin.eatery.utils.DateUtils;
import com.elnolin.eatery.work.bo.AreaFeePlan;

public class AreaFeePlanVO extends AreaFeePlan{
	
	private static final long serialVersionUID = 8420665582164177369L;
	private Double 	minConsume; 
	private Short   minConsumeKind; 
	private Double 	fee;
	private Short	calBase;
	// 开始日期字符串
	private String startDateStr;
	// 结束日期字符串
	private String endDateStr;
	
	
	
	public Double getMinConsume() {
		return minConsume;
	}
	public void setMinConsume(Double minConsume) {
		this.minConsume = minConsume;
	}
	public Short getMinConsumeKind() {
		return minConsumeKind;
	}
	public void setMinConsumeKind(Short minConsumeKind) {
		this.minConsumeKind = minConsumeKind;
	}
	public Double getFee() {
		return fee;
	}
	public void setFee(Double fee) {
		this.fee = fee;
	}
	
	
	
	public Short getCalBase() {
		return calBase;
	}
	public void setCalBase(Short calBase) {
		this.calBase = calBase;
	}
	/**
	 * Any non-null kind other than Base.FALSE counts as a low-fee plan, and null maps to
	 * Base.FALSE.
	 */
	public Short getIsLowFee(){
	      return this.getMinConsumeKind() != null && !this.getMinConsumeKind().equals(Base.FALSE) ? 
	              Base.TRUE : Base.FALSE;
	  }
	/**
	 * Uses the same rule as getIsLowFee, applied to calBase.
	 */
	public Short getIsServiceFee() {
		  return this.getCalBase() != null && !this.getCalBase().equals(Base.FALSE) ? 
	                Base.TRUE : Base.FALSE;
	}
	
	public String getStartTimeStr(){
		if (getIsTime().equals(Base.FALSE)) {
			return "--";
		}
		// 装换
		if (getStartTime() != null) {
			// The start time is a minute count split into hours and minutes: 545 gives 9 and 5,
			// shown as "09:05".
			int startTime = getStartTime();
			int setHour = startTime / 60;
			int setMinute = startTime % 60;
			return setTimeValue(setHour) + ":" + setTimeValue(setMinute);
		}
		
		return "--";
	}
	
	/**
	 * Values below 10 get a leading zero, and values of 10 and up pass through unchanged.
	 */
	private String setTimeValue(int v){
		if (v < 10) {
			return "0" + v;
		}
		return String.valueOf(v);
	}
	
	/**
	 * Mirrors getStartTimeStr for the end time, returning "--" when the plan is untimed or the end
	 * time is unset.
	 */
	public String getEndTimeStr(){
		if (getIsTime().equals(Base.FALSE)) {
			return "--";
		}
		// 装换
		if (getEndTime() != null) {
			int endTime = getEndTime();
			int setHour = endTime / 60;
			int setMinute = endTime % 60;
			return setTimeValue(setHour) + ":" + setTimeValue(setMinute);
		}
		
		return "--";
	}
	
	public String getStartDateStr() {
		return startDateStr;
	}
	public void setStartDateStr(String startDateStr) {
		this.startDateStr = startDateStr;
	}
	public String getEndDateStr() {
		return endDateStr;
	}
	public void setEndDateStr(String endDateStr) {
		this.endDateStr = endDateStr;
	}
	
	
	/**
	 * Returns an empty string when no start date is set, otherwise the date formatted with the
	 * shared DateUtils pattern.
	 */
	public String getShowStartDate(){
		return this.getStartDate() == null ? "" : DateUtils.DATE_FORMAT.format(this.getStartDate());
	}
	
	public String getShowEndDate(){
		return this.getEndDate() == null?"": DateUtils.DATE_FORMAT.format(this.getEndDate());
	}
	
}
