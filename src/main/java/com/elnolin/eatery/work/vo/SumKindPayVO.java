/*
 * Holds a name, an isInclude flag and a fee as plain stored values; unlike most classes beside it,
 * it doesn't implement Serializable.
 */
package com.elnolin.eatery.work.vo;

public class SumKindPayVO {
	private String name;
	private Short isInclude;
	private Double fee;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Short getIsInclude() {
		return isInclude;
	}
	public void setIsInclude(Short isInclude) {
		this.isInclude = isInclude;
	}
	public Double getFee() {
		return fee;
	}
	public void setFee(Double fee) {
		this.fee = fee;
	}
	
	
}
