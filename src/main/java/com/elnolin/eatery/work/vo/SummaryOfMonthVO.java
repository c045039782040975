/*
 * One row of a monthly summary: the period and people count as ready-made text, and the fee,
 * profit and invoice totals as Doubles.
 */
package com.elnolin.eatery.work.vo;

import java.io.Serializable;

public class SummaryOfMonthVO implements Serializable {

	private static final long serialVersionUID = 3378916305292142753L;
	/**
	 * 周期月份，文字，如"1月份"
	 */
	private String period;
	/**
	 * 人数汇总，文字，如"300人"
	 */
	private String peopleCount;
	/**
	 * 金额汇总，Double
	 */
	private Double fee;
	/**
	 * 利润汇总，Double
	 */
	private Double profit;
	/**
	 * 采购进项单汇总，Double
	 */
	private Double invoice;

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	/**
	 * The people count comes back as display text like the sample in its field comment, so any
	 * numeric use needs the number parsed out first.
	 */
	public String getPeopleCount() {
		return peopleCount;
	}

	public void setPeopleCount(String peopleCount) {
		this.peopleCount = peopleCount;
	}

	public Double getFee() {
		return fee;
	}

	public void setFee(Double fee) {
		this.fee = fee;
	}

	public Double getProfit() {
		return profit;
	}

	public void setProfit(Double profit) {
		this.profit = profit;
	}

	public Double getInvoice() {
		return invoice;
	}

	public void setInvoice(Double invoice) {
		this.invoice = invoice;
	}
}
