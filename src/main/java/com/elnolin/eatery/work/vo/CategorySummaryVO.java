/*
 * One row of a summary: a category label and its numeric value, both wrappers that stay null until
 * set.
 */
package com.elnolin.eatery.work.vo;

import java.io.Serializable;

/**
 * 营业汇总金额统计
 */
public class CategorySummaryVO  implements Serializable{
	
	private static final long serialVersionUID = 8878916305292142753L;
	/**
	 * 类别
	 */
	private String category;
	/**
	 * 值
	 */
	private Double summaryValue;
	
	
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public Double getSummaryValue() {
		return summaryValue;
	}
	public void setSummaryValue(Double summaryValue) {
		this.summaryValue = summaryValue;
	}
	
	
}
