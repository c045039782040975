/*
 * Abstract holder for a monthly check record: kind, period and sourceId locate it, while
 * perWeightUse, perUse, priceMode and currPrice carry its figures. Seven nullable fields match
 * seven key constants, and the accessors store and return values unchanged.
 */
package com.elnolin.raw.bo.base;

import com.elnolin.bo.BaseDiff;

public abstract class BaseRawMonthCheck extends BaseDiff {
	private static final long serialVersionUID = 1L;
	public static final String TABLE_NAME = "RAWMONTHCHECK";
	public static final String KIND= "KIND";
	public static final String PERIOD= "PERIOD";
	public static final String PERWEIGHTUSE= "PERWEIGHTUSE";
	public static final String PERUSE= "PERUSE";
	public static final String PRICEMODE= "PRICEMODE";
	public static final String CURRPRICE= "CURRPRICE";
	public static final String SOURCEID= "SOURCEID";

	private Short kind;
	/**
	 * period is a String here, not the Integer used by BaseRawInfo, so comparing the two needs an
	 * explicit conversion.
	 */
	private String period;
	private Double perWeightUse;
	private Double perUse;
	/**
	 * priceMode and currPrice are plain fields on this record with no reference to any other
	 * object, so each value stays as set until a setter replaces it.
	 */
	private Short priceMode;
	private Double currPrice;
	private String sourceId;

	public BaseRawMonthCheck() {
	}

	public Short getKind() {
		return this.kind;
	}
	
	public void setKind(Short kind) {
		this.kind = kind;
	}

	public String getPeriod() {
		return this.period;
	}
	
	public void setPeriod(String period) {
		this.period = period;
	}

	public Double getPerWeightUse() {
		return this.perWeightUse;
	}
	
	public void setPerWeightUse(Double perWeightUse) {
		this.perWeightUse = perWeightUse;
	}

	public Double getPerUse() {
		return this.perUse;
	}
	
	public void setPerUse(Double perUse) {
		this.perUse = perUse;
	}

	public Short getPriceMode() {
		return this.priceMode;
	}
	
	public void setPriceMode(Short priceMode) {
		this.priceMode = priceMode;
	}

	public Double getCurrPrice() {
		return this.currPrice;
	}
	
	public void setCurrPrice(Double currPrice) {
		this.currPrice = currPrice;
	}

	public String getSourceId() {
		return this.sourceId;
	}
	
	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

}
