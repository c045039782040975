/*
 * Result that carries the accounts' freeze time as plain text, next to the success flag and
 * message passed to ResultMessage; freezeTime stays null until setFreezeTime is called.
 */
package com.elnolin.eatery.ipad.result.vo;

import com.elnolin.eatery.util.ResultMessage;

/**
 * 账目冻结时间
 */
public class FreezeTimeResultMessage extends ResultMessage {

	private static final long serialVersionUID = 1L;
	private String freezeTime;

	public FreezeTimeResultMessage(Boolean success, String message) {
		super(success, message);
	}

	public String getFreezeTime() {
		return freezeTime;
	}

	public void setFreezeTime(String freezeTime) {
		this.freezeTime = freezeTime;
	}
}
