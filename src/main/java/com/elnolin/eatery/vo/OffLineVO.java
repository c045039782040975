/*
 * Upload payload from an offline device: the device's own id, the operator, the Order itself, a
 * booking type code and the ordered items.
 */
package com.elnolin.eatery.vo;

import com.elnolin.core.IKeepClassMember;
import com.elnolin.eatery.work.bo.Order;

import java.io.Serializable;

/**
 * 离线设备上传的订单及其点菜
 */
public class OffLineVO implements Serializable, IKeepClassMember {

	private static final long serialVersionUID = 1L;
	private String offLineId;
	private String operatorId;
	private Order order;
	private Short bookType;
	/**
	 * Each element is an OffLineInstanceVO, so set-meal children can travel nested inside their
	 * parent element.
	 */
	private OffLineInstanceVO[] offLineInstances;

	public String getOffLineId() {
		return offLineId;
	}

	public void setOffLineId(String offLineId) {
		this.offLineId = offLineId;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public Order getOrder() {
		return order;
	}

	public void setOrder(Order order) {
		this.order = order;
	}

	public Short getBookType() {
		return bookType;
	}

	public void setBookType(Short bookType) {
		this.bookType = bookType;
	}

	public OffLineInstanceVO[] getOffLineInstances() {
		return offLineInstances;
	}

	public void setOffLineInstances(OffLineInstanceVO[] offLineInstances) {
		this.offLineInstances = offLineInstances;
	}
}
