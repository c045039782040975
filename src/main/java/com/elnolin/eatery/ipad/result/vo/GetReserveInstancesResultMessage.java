/*
 * Result that carries the dishes pre-ordered on a reservation as ReserveInstance records, next to
 * the success flag and message passed to ResultMessage. The setter stores the list reference as
 * given, and the field stays null until it is set.
 */
package com.elnolin.eatery.ipad.result.vo;

import com.elnolin.eatery.reserve.bo.ReserveInstance;
import com.elnolin.eatery.util.ResultMessage;

import java.util.List;

/**
 * 预订单的预点菜
 */
public class GetReserveInstancesResultMessage extends ResultMessage {

	private static final long serialVersionUID = 1L;
	private List<ReserveInstance> reserveInstances;

	public GetReserveInstancesResultMessage(Boolean success, String message) {
		super(success, message);
	}

	public List<ReserveInstance> getReserveInstances() {
		return reserveInstances;
	}

	public void setReserveInstances(List<ReserveInstance> reserveInstances) {
		this.reserveInstances = reserveInstances;
	}
}
