/*
 * Holds one report row of a period label with its fee and Integer count. Values pass through
 * unchanged and, being boxed, may be null.
 */
package com.elnolin.eatery.report.bo;

public class R001003Detail extends ReportBase {

	private static final long serialVersionUID = 8870289639959453257L;
	private Double fee;
	private Integer num;
	private String period;

	public Double getFee() {
		return fee;
	}

	public Integer getNum() {
		return num;
	}

	public String getPeriod() {
		return period;
	}

	public void setFee(Double fee) {
		this.fee = fee;
	}

	public void setNum(Integer num) {
		this.num = num;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

}
