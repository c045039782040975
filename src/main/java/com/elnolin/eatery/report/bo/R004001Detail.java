/*
 * Holds one dated line: an amount, a quantity with its unit, a weight with weightUnit, an
 * operation kind, and operatedate kept as a String.
 */
package com.elnolin.eatery.report.bo;

public class R004001Detail extends ReportBase{
	private static final long serialVersionUID = -7233993068499581817L;
	private Double fee;
    private Double num;
    private String unit;
    private Integer opkind;//操作类型
    private String operatedate;
    private Double weightNum;
    private String weightUnit;
	public Double getFee() {
		return fee;
	}
	public Double getNum() {
		return num;
	}
	public String getUnit() {
		return unit;
	}
	public String getOperatedate() {
		return operatedate;
	}
	public Double getWeightNum() {
		return weightNum;
	}
	public String getWeightUnit() {
		return weightUnit;
	}
	public void setFee(Double fee) {
		this.fee = fee;
	}
	public void setNum(Double num) {
		this.num = num;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public void setOperatedate(String operatedate) {
		this.operatedate = operatedate;
	}
	public void setWeightNum(Double weightNum) {
		this.weightNum = weightNum;
	}
	public void setWeightUnit(String weightUnit) {
		this.weightUnit = weightUnit;
	}
	/**
	 * The property is spelled opkind here but opKind in R004001, so mapping or copying by bean
	 * property name between the two classes does not carry this value across.
	 */
	public Integer getOpkind() {
		return opkind;
	}
	public void setOpkind(Integer opkind) {
		this.opkind = opkind;
	}	
}
