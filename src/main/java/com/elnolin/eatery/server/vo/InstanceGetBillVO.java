/*
 * Wraps a kitchen dispatch record together with three facts about its order: the memo, the serial
 * code and the head count. The reader gets the record and its order details in one object.
 */
package com.elnolin.eatery.server.vo;

import com.elnolin.core.IKeepClassMember;
import com.elnolin.kitchen.bo.InstanceGetBill;

import java.io.Serializable;

/**
 * 出品单及其所属订单的信息
 */
public class InstanceGetBillVO implements IKeepClassMember, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Held by reference. The order fields beside it are set separately and are never read from
	 * this record.
	 */
	private InstanceGetBill instanceGetBill;

	/**
	 * 订单备注
	 */
	private String memo;

	/**
	 * 订单流水号
	 */
	private Integer orderCode;

	/**
	 * 就餐人数
	 */
	private Integer peopleCount;

	public InstanceGetBill getInstanceGetBill() {
		return instanceGetBill;
	}

	public void setInstanceGetBill(InstanceGetBill instanceGetBill) {
		this.instanceGetBill = instanceGetBill;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(Integer orderCode) {
		this.orderCode = orderCode;
	}

	public Integer getPeopleCount() {
		return peopleCount;
	}

	public void setPeopleCount(Integer peopleCount) {
		this.peopleCount = peopleCount;
	}
}
