/*
 * Holds one row per rawId and supplyId pair. It has their names, an operation kind, an amount, and
 * two quantity-unit pairs: num with unit, and weightNum with weightUnit. Every accessor is a bare
 * field read or write.
 */
package com.elnolin.eatery.report.bo;

public class R004001 extends ReportBase{
	private static final long serialVersionUID = -8567714837352291693L;
	private Double fee;
    private Double num;
    /**
     * opKind is an Integer code with no range check, and null means unset.
     */
    private Integer opKind;
    private String rawId;
    private String rawName;
    private String supplyId;
    private String supplyName;
    private String unit;
    /**
     * weightNum goes with weightUnit and num goes with unit; the bean never converts between the
     * two pairs, so each number means something only with its own unit.
     */
    private Double weightNum;
    private String weightUnit;
    
	public Double getFee() {
		return fee;
	}
	public Double getNum() {
		return num;
	}
	public Integer getOpKind() {
		return opKind;
	}
	public String getRawId() {
		return rawId;
	}
	public String getRawName() {
		return rawName;
	}
	public String getSupplyId() {
		return supplyId;
	}
	public String getSupplyName() {
		return supplyName;
	}
	public String getUnit() {
		return unit;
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
	public void setOpKind(Integer opKind) {
		this.opKind = opKind;
	}
	public void setRawId(String rawId) {
		this.rawId = rawId;
	}
	public void setRawName(String rawName) {
		this.rawName = rawName;
	}
	public void setSupplyId(String supplyId) {
		this.supplyId = supplyId;
	}
	public void setSupplyName(String supplyName) {
		this.supplyName = supplyName;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public void setWeightNum(Double weightNum) {
		this.weightNum = weightNum;
	}
	public void setWeightUnit(String weightUnit) {
		this.weightUnit = weightUnit;
	}
}
