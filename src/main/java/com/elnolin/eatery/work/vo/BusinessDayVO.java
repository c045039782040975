/*
 * Holds one day's business totals: it inherits the summary amounts and counts from
 * BusinessSummaryVO and adds the date and the original amount.
 */
package com.elnolin.eatery.work.vo;

import java.util.Date;

import org.apache.struts2.json.annotations.JSON;

/**
 * 每日的营业额
 *
 */
public class BusinessDayVO  extends BusinessSummaryVO{
	private static final long serialVersionUID = 429250163484619366L;
	
	/**
	 * 统计日期
	 */
	private Date currDate;
	/**
	 * 原总金额
	 */
    private Double sourceAmount;
	
	
    /**
     * The Struts2 JSON plugin writes this date as yyyy-MM-dd text, leaving out the time part.
     */
    @JSON (format = "yyyy-MM-dd")
	public Date getCurrDate() {
		return currDate;
	}


	public void setCurrDate(Date currDate) {
		this.currDate = currDate;
	}
	
	

	public Double getSourceAmount() {
		return sourceAmount;
	}


	public void setSourceAmount(Double sourceAmount) {
		this.sourceAmount = sourceAmount;
	}
	
	
	
}
