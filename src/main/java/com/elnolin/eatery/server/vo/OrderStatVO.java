/*
 * Totals for one area's current orders: the order count, the head count and the amount spent, with
 * the area's id and name. The counts are boxed, so an unset value is null rather than zero, and it
 * must be checked before adding.
 */
package com.elnolin.eatery.server.vo;

import com.elnolin.core.IKeepClassMember;

import java.io.Serializable;

/**
 * 区域内当前订单的统计（订单数、人数、消费金额）
 */
public class OrderStatVO implements IKeepClassMember, Serializable {

	private static final long serialVersionUID = 1L;

	private String areaId;

	private String areaName;

	private Integer orderCount;

	private Integer peopleCount;

	/**
	 * A Double, so sums of fees carry floating-point rounding.
	 */
	private Double fee;

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public Integer getOrderCount() {
		return orderCount;
	}

	public void setOrderCount(Integer orderCount) {
		this.orderCount = orderCount;
	}

	public Integer getPeopleCount() {
		return peopleCount;
	}

	public void setPeopleCount(Integer peopleCount) {
		this.peopleCount = peopleCount;
	}

	public Double getFee() {
		return fee;
	}

	public void setFee(Double fee) {
		this.fee = fee;
	}
}
