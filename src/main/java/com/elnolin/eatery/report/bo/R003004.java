/*
 * Holds one row per payment kind: id, name, an inclusion flag, free text, and the two amounts fee
 * and recieveFee. No rule ties these fields to one another.
 */
package com.elnolin.eatery.report.bo;

/**
	收款支出类型
*/
public class R003004 extends ReportBase {

	private static final long serialVersionUID = 6047081869489039222L;
	
	/**
	 * 筛选类型id
	 */
	private String kindPayId; 

	/**
	 * 筛选类型名称
	 */
	private String kindPayName;
	
	/**
	 * 该支出类型是否包含在营业额中
	 */
	private Short isInclude;
	
	/**
	 * Free text with no comment; this class only stores and returns it.
	 */
	private String extraInfo;
	
	/**
	 * 交班收款
	 */
	private Double fee;
	
	/**
	 * 实收+补收
	 */
	private Double recieveFee;

	public String getKindPayId() {
		return kindPayId;
	}

	public void setKindPayId(String kindPayId) {
		this.kindPayId = kindPayId;
	}

	public String getKindPayName() {
		return kindPayName;
	}

	public void setKindPayName(String kindPayName) {
		this.kindPayName = kindPayName;
	}

	/**
	 * isInclude is a boxed Short, not a boolean, so callers compare numeric codes and must handle
	 * null for an unset flag.
	 */
	public Short getIsInclude() {
		return isInclude;
	}

	public void setIsInclude(Short isInclude) {
		this.isInclude = isInclude;
	}

	public String getExtraInfo() {
		return extraInfo;
	}

	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

	public Double getFee() {
		return fee;
	}

	public void setFee(Double fee) {
		this.fee = fee;
	}

	public Double getRecieveFee() {
		return recieveFee;
	}

	public void setRecieveFee(Double recieveFee) {
		this.recieveFee = recieveFee;
	}

	
}
