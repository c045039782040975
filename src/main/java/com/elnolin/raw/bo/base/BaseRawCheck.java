/*
 * Abstract holder for a check record keyed by kind and sourceId, carrying per-use amounts and a
 * current price as nullable boxed fields with plain accessors and matching key constants.
 */
package com.elnolin.raw.bo.base;

import com.elnolin.bo.BaseDiff;

public abstract class BaseRawCheck extends BaseDiff {
	private static final long serialVersionUID = 1L;
	public static final String TABLE_NAME = "RAWCHECK";
	public static final String KIND= "KIND";
	public static final String SOURCEID= "SOURCEID";
	public static final String PERWEIGHTUSE= "PERWEIGHTUSE";
	public static final String PERUSE= "PERUSE";
	public static final String CURRPRICE= "CURRPRICE";

	private Short kind;
	private String sourceId;
	/**
	 * perWeightUse and perUse are stored side by side as independent Doubles, and setting one
	 * never changes the other.
	 */
	private Double perWeightUse;
	private Double perUse;
	/**
	 * This currPrice is a separate field from the currPrice on BaseRawInfo, and any copying
	 * between them is left to callers.
	 */
	private Double currPrice;

	public BaseRawCheck() {
	}

	public Short getKind() {
		return this.kind;
	}
	
	public void setKind(Short kind) {
		this.kind = kind;
	}

	public String getSourceId() {
		return this.sourceId;
	}
	
	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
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

	public Double getCurrPrice() {
		return this.currPrice;
	}
	
	public void setCurrPrice(Double currPrice) {
		this.currPrice = currPrice;
	}

}
