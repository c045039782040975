/*
 * Holds one per-order row: order id, innerCode, opening time, head count, quantity, and fee
 * alongside realFee, each with a bare getter and setter and no derived values.
 */
package com.elnolin.eatery.report.bo;

public class R003003Order extends ReportBase{
	private static final long serialVersionUID = -6693181907171490485L;
	private Double fee;
	private String innerCode;
	private Double num;
	/**
	 * openTime is a String, so its format depends on whoever fills the bean, and it sorts as text,
	 * not as a time.
	 */
	private String openTime;
	private String orderId;
	private Integer peopleCount;
	private Double realFee;
	
	public Double getFee() {
		return fee;
	}
	public String getInnerCode() {
		return innerCode;
	}
	public Double getNum() {
		return num;
	}
	public String getOpenTime() {
		return openTime;
	}
	public String getOrderId() {
		return orderId;
	}
	public Integer getPeopleCount() {
		return peopleCount;
	}
	public Double getRealFee() {
		return realFee;
	}
	public void setFee(Double fee) {
		this.fee = fee;
	}
	public void setInnerCode(String innerCode) {
		this.innerCode = innerCode;
	}
	public void setNum(Double num) {
		this.num = num;
	}
	public void setOpenTime(String openTime) {
		this.openTime = openTime;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setPeopleCount(Integer peopleCount) {
		this.peopleCount = peopleCount;
	}
	public void setRealFee(Double realFee) {
		this.realFee = realFee;
	}
}
