/*
 * One row of a per-kind menu summary: a category label and a sales value, the same shape as
 * CategorySummaryVO but with its own serialization id.
 */
package com.elnolin.eatery.work.vo;

import java.io.Serializable;

/**
 * 营业汇总金额统计
 */
public class KindMenuSummaryVO  implements Serializable{
	
	private static final long serialVersionUID = 8578916305292142753L;
	/**
	 * 菜类别
	 */
	private String category;
	/**
	 * 销量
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
