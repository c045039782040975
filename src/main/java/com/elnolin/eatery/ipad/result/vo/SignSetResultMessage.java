/*
 * Result that carries how many hours a sign-in stays valid, as a boxed Long that may be null, next
 * to the success flag and message passed to ResultMessage.
 */
package com.elnolin.eatery.ipad.result.vo;

import com.elnolin.eatery.util.ResultMessage;

/**
 * 签到有效时长设置
 */
public class SignSetResultMessage extends ResultMessage {

	private static final long serialVersionUID = 1L;
	private Long hours;

	public SignSetResultMessage(Boolean success, String message) {
		super(success, message);
	}

	public Long getHours() {
		return hours;
	}

	public void setHours(Long hours) {
		this.hours = hours;
	}
}
