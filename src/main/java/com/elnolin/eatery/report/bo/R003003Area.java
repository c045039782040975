/*
 * Holds one per-area row: area id and name, the separate amounts fee and realFee, a quantity and a
 * head count. No toString is declared, and no field is computed from another.
 */
package com.elnolin.eatery.report.bo;

public class R003003Area extends ReportBase{
	private static final long serialVersionUID = 1116869563730380321L;
	private String areaId;
	private String areaName;
	private Double fee;
	private Double num;
	/**
	 * peopleCount is a whole-number Integer while num is a Double, so only num can carry a
	 * fractional quantity.
	 */
	private Integer peopleCount;
	private Double realFee;
	public String getAreaId() {
		return areaId;
	}
	public String getAreaName() {
		return areaName;
	}
	public Double getFee() {
		return fee;
	}
	public Double getNum() {
		return num;
	}
	public Integer getPeopleCount() {
		return peopleCount;
	}
	public Double getRealFee() {
		return realFee;
	}
	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	public void setFee(Double fee) {
		this.fee = fee;
	}
	public void setNum(Double num) {
		this.num = num;
	}
	public void setPeopleCount(Integer peopleCount) {
		this.peopleCount = peopleCount;
	}
	public void setRealFee(Double realFee) {
		this.realFee = realFee;
	}

}
