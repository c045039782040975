/*
 * Result that carries one ShiftStat summary for a shift handover, next to the success flag and
 * message passed to ResultMessage; shiftStat stays null until it is set.
 */
package com.elnolin.eatery.ipad.result.vo;

import com.elnolin.eatery.util.ResultMessage;
import com.elnolin.eatery.view.bo.ShiftStat;

/**
 * 账单（交接班）统计
 */
public class ShiftStatResultMessage extends ResultMessage {

	private static final long serialVersionUID = 1L;
	private ShiftStat shiftStat;

	public ShiftStatResultMessage(Boolean success, String message) {
		super(success, message);
	}

	public ShiftStat getShiftStat() {
		return shiftStat;
	}

	public void setShiftStat(ShiftStat shiftStat) {
		this.shiftStat = shiftStat;
	}
}
