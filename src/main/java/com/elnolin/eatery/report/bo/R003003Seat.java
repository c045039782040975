/*
 * Holds one per-seat row with the same shape as R003003Area, keyed by seatId and seatName; every
 * value is set directly with no calculation.
 */
package com.elnolin.eatery.report.bo;

public class R003003Seat extends ReportBase{
	/**
	 * The value matches R003003Area's, but Java serialization also checks the class name, so the
	 * shared number does not link the two classes.
	 */
	private static final long serialVersionUID = 1116869563730380321L;
	private String seatId;
	private String seatName;
	private Double fee;
	private Double num;
	private Integer peopleCount;
	private Double realFee;
	public String getSeatId() {
		return seatId;
	}
	public String getSeatName() {
		return seatName;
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
	public void setSeatId(String seatId) {
		this.seatId = seatId;
	}
	public void setSeatName(String seatName) {
		this.seatName = seatName;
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
