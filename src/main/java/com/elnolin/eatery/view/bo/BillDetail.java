/*
 * Serializable view of one settled bill with its amount breakdown and the list of payments made
 * against it. It only carries values set by whoever builds it and computes nothing itself; all
 * amounts are nullable Double, so a missing figure stays null rather than becoming zero.
 */
package com.elnolin.eatery.view.bo;

import com.elnolin.core.IKeepClassMember;

import java.io.Serializable;
import java.util.List;

/**
 * 账单明细视图：一张已结账单及其付款明细
 */
public class BillDetail implements IKeepClassMember, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 账单（TotalPay）ID
	 */
	private String id;

	/**
	 * 单号
	 */
	private String innerCode;

	/**
	 * Seat name carried as display text alongside the bill, not as a seat reference.
	 */
	private String seatName;

	/**
	 * Nullable wrapper, so an unknown guest count stays distinct from zero.
	 */
	private Integer peopleCount;

	/**
	 * 发票金额
	 */
	private Double invoice;

	/**
	 * 原价金额
	 */
	private Double sourceAmount;

	/**
	 * 折扣金额
	 */
	private Double discountAmount;

	/**
	 * 应收金额
	 */
	private Double resultAmount;

	/**
	 * 实收金额
	 */
	private Double recieveAmount;

	/**
	 * 结账时间（毫秒）
	 */
	private Long endTime;

	/**
	 * One PayDetail per payment, so a bill paid several ways carries several entries; the list is
	 * stored and returned as given, not copied.
	 */
	private List<PayDetail> pays;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getInnerCode() {
		return innerCode;
	}

	public void setInnerCode(String innerCode) {
		this.innerCode = innerCode;
	}

	public String getSeatName() {
		return seatName;
	}

	public void setSeatName(String seatName) {
		this.seatName = seatName;
	}

	public Integer getPeopleCount() {
		return peopleCount;
	}

	public void setPeopleCount(Integer peopleCount) {
		this.peopleCount = peopleCount;
	}

	public Double getInvoice() {
		return invoice;
	}

	public void setInvoice(Double invoice) {
		this.invoice = invoice;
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

	public Long getEndTime() {
		return endTime;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

	public List<PayDetail> getPays() {
		return pays;
	}

	public void setPays(List<PayDetail> pays) {
		this.pays = pays;
	}
}
