/*
 * Success flag and message returned to PDA and other callers; a new instance reports success with
 * a null message until changed.
 */
package com.elnolin.eatery.vo;

import com.elnolin.core.IKeepClassMember;

import java.io.Serializable;

/**
 * PDA 等调用的通用结果：是否成功及提示信息（默认成功）
 */
public class BaseResult implements Serializable, IKeepClassMember {

	private static final long serialVersionUID = 1L;
	/**
	 * Defaults to true, so a failure must be set explicitly with setSussess(false).
	 */
	private boolean sussess = true;
	private String message;

	public boolean isSussess() {
		return sussess;
	}

	public void setSussess(boolean sussess) {
		this.sussess = sussess;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
