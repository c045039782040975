/*
 * Reply for one offline order upload. It maps the device's offline order id to the server's order
 * id and code, and carries two arrays of instance ids.
 */
package com.elnolin.eatery.vo;

import com.elnolin.core.IKeepClassMember;

import java.io.Serializable;

/**
 * 离线点单上传的结果
 */
public class OffLineResult implements Serializable, IKeepClassMember {

	private static final long serialVersionUID = 1L;
	private String orderId;
	private String offlineOrderId;
	private String orderCode;
	/**
	 * Both id arrays are stored and returned as the same references without copying, so a caller
	 * that changes an array also changes this result.
	 */
	private String[] desInstancIds;
	private String[] popInstancIds;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOfflineOrderId() {
		return offlineOrderId;
	}

	public void setOfflineOrderId(String offlineOrderId) {
		this.offlineOrderId = offlineOrderId;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String[] getDesInstancIds() {
		return desInstancIds;
	}

	public void setDesInstancIds(String[] desInstancIds) {
		this.desInstancIds = desInstancIds;
	}

	public String[] getPopInstancIds() {
		return popInstancIds;
	}

	public void setPopInstancIds(String[] popInstancIds) {
		this.popInstancIds = popInstancIds;
	}
}
