/*
 * Result that carries a list of ReserveVO reservations, next to the success flag and message
 * passed to ResultMessage. The setter stores the list reference as given, and the field stays null
 * until it is set.
 */
package com.elnolin.eatery.ipad.result.vo;

import com.elnolin.eatery.reserve.vo.ReserveVO;
import com.elnolin.eatery.util.ResultMessage;

import java.util.List;

/**
 * 预订单列表
 */
public class GetReserveVOsResultMessage extends ResultMessage {

	private static final long serialVersionUID = 1L;
	private List<ReserveVO> reserveVOs;

	public GetReserveVOsResultMessage(Boolean success, String message) {
		super(success, message);
	}

	public List<ReserveVO> getReserveVOs() {
		return reserveVOs;
	}

	public void setReserveVOs(List<ReserveVO> reserveVOs) {
		this.reserveVOs = reserveVOs;
	}
}
