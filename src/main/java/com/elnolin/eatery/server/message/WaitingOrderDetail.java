/*
 * Pairs one waiting order with its list of instances. Gson fills instances of it from the JSON
 * array the server returns for method "1001", and the service passes that array on whole.
 */
package com.elnolin.eatery.server.message;

import com.elnolin.core.IKeepClassMember;

import java.util.List;

/**
 * 排队单和排队单明细
 *
 */
public class WaitingOrderDetail implements IKeepClassMember {
	private WaitingOrder waitingOrder;
	/**
	 * Left null when the JSON has no such field; nothing here replaces it with an empty list.
	 */
	private List<WaitingInstance> waitingInstances;
	
	public WaitingOrderDetail() {
		super();
	}

	public WaitingOrderDetail(WaitingOrder waitingOrder,
			List<WaitingInstance> waitingInstances) {
		super();
		this.waitingOrder = waitingOrder;
		this.waitingInstances = waitingInstances;
	}
	public WaitingOrder getWaitingOrder() {
		return waitingOrder;
	}
	public void setWaitingOrder(WaitingOrder waitingOrder) {
		this.waitingOrder = waitingOrder;
	}
	public List<WaitingInstance> getWaitingInstances() {
		return waitingInstances;
	}
	public void setWaitingInstances(List<WaitingInstance> waitingInstances) {
		this.waitingInstances = waitingInstances;
	}
	
}
