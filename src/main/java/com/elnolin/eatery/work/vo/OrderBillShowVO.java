/*
 * Holds one order's bill as shown for a seat: identifiers, seat times, fee and amount totals,
 * status flags and the attached Instance records, all filled through setters. Two getters are
 * derived rather than stored. getIsRatio compares ratio with 100, and getIsOpen returns Base.TRUE
 * without reading any field. SeatAccountVO.addOrderBillShowVO reads seatId, peopleCount, ratio,
 * status and the amount fields to build per-seat totals, and it unboxes them, so all of these must
 * be set before an instance is added there.
 */
package com.elnolin.eatery.work.vo;

import com.elnolin.bo.Base;
import com.elnolin.eatery.work.bo.Instance;

import java.io.Serializable;
import java.util.List;

public class OrderBillShowVO implements Serializable {

	private static final long serialVersionUID = -8040799301561152539L;

	// 查询数据
	private String orderId; // 订单ID
	private String orderCode;// 订单号
	private Short orderKind; // 订单类型
	private String innerCode; // 餐位号
	private Integer peopleCount; // 人数
	/**
	 * openTime and endTime are Long wrappers, so either may be null until set; nothing in this
	 * class relates the two.
	 */
	private Long openTime; // 餐位开始时间
	private Long endTime; // 餐位结束时间
	private String seatId; // 餐桌ID
	private String seatCode;
	private String totalPayId; // 账单ID
	private Double serviceFee; // 服务费
	private Double lowFee; // 最低消费
	/**
	 * SeatAccountVO subtracts discountAmount from sourceAmount, and recieveAmount from
	 * resultAmount, when summing a seat, so all four need values before a bill is added there.
	 */
	private Double sourceAmount; // 进入账单原始总金额
	private Double discountAmount; // 折扣总金额
	private Double resultAmount; // 折后总金额
	private Double recieveAmount; // 实收总金额
	/**
	 * getIsRatio and SeatAccountVO both treat a ratio below 100 as a discounted bill; exactly 100
	 * counts as undiscounted.
	 */
	private Double ratio; // 折扣
	/**
	 * SeatAccountVO marks the seat open and takes this bill's peopleCount only when this status
	 * equals TotalPay.STATUS_COMMON.
	 */
	private Short status; // 订单状态
	private Short overStatus; // 餐位开台状态
	private Short isHide; // 是否配置闭店
	private String userName;

	// 查询附加数据
	private List<Instance> instances; // 实例列表
	
	private Short isWarn;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public Short getOrderKind() {
		return orderKind;
	}

	public void setOrderKind(Short orderKind) {
		this.orderKind = orderKind;
	}

	public String getInnerCode() {
		return innerCode;
	}

	public void setInnerCode(String innerCode) {
		this.innerCode = innerCode;
	}

	public Integer getPeopleCount() {
		return peopleCount;
	}

	public void setPeopleCount(Integer peopleCount) {
		this.peopleCount = peopleCount;
	}

	public Long getOpenTime() {
		return openTime;
	}

	public void setOpenTime(Long openTime) {
		this.openTime = openTime;
	}

	public Long getEndTime() {
		return endTime;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

	public String getSeatId() {
		return seatId;
	}

	public void setSeatId(String seatId) {
		this.seatId = seatId;
	}

	public String getTotalPayId() {
		return totalPayId;
	}

	public void setTotalPayId(String totalPayId) {
		this.totalPayId = totalPayId;
	}

	public Double getServiceFee() {
		return serviceFee;
	}

	public void setServiceFee(Double serviceFee) {
		this.serviceFee = serviceFee;
	}

	public Double getLowFee() {
		return lowFee;
	}

	public void setLowFee(Double lowFee) {
		this.lowFee = lowFee;
	}

	public Double getSourceAmount() {
		return sourceAmount;
	}

	public void setSourceAmount(Double sourceAmount) {
		this.sourceAmount = sourceAmount;
	}

	public Double getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(Double discountAmount) {
		this.discountAmount = discountAmount;
	}

	public Double getResultAmount() {
		return resultAmount;
	}

	public void setResultAmount(Double resultAmount) {
		this.resultAmount = resultAmount;
	}

	public Double getRecieveAmount() {
		return recieveAmount;
	}

	public void setRecieveAmount(Double recieveAmount) {
		this.recieveAmount = recieveAmount;
	}

	public Double getRatio() {
		return ratio;
	}

	public void setRatio(Double ratio) {
		this.ratio = ratio;
	}

	public Short getStatus() {
		return status;
	}

	public void setStatus(Short status) {
		this.status = status;
	}

	public Short getOverStatus() {
		return overStatus;
	}

	public void setOverStatus(Short overStatus) {
		this.overStatus = overStatus;
	}

	public Short getIsHide() {
		return isHide;
	}

	public void setIsHide(Short isHide) {
		this.isHide = isHide;
	}

	public List<Instance> getInstances() {
		return instances;
	}

	public void setInstances(List<Instance> instances) {
		this.instances = instances;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getSeatCode() {
		return seatCode;
	}

	public void setSeatCode(String seatCode) {
		this.seatCode = seatCode;
	}

	public Short getIsWarn() {
		return isWarn;
	}

	public void setIsWarn(Short isWarn) {
		this.isWarn = isWarn;
	}

	/**
	 * Returns Base.TRUE for a ratio under 100 and Base.FALSE otherwise: 95 gives TRUE and 100
	 * gives FALSE. The comparison unboxes ratio, so calling this while ratio is null throws
	 * NullPointerException.
	 */
	public Short getIsRatio() {
		return ratio<100?Base.TRUE:Base.FALSE;
	}

	/**
	 * Always returns Base.TRUE; unlike the other flags, it has no backing field or setter.
	 */
	public Short getIsOpen() {
		return Base.TRUE;
	}
	

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	
}
