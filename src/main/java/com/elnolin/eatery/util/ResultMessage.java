/*
 * Serializable result of an iPad call that carries a success flag, a message and an error code.
 */
package com.elnolin.eatery.util;

import java.io.Serializable;

/**
 * iPad接口返回的JSON结果：是否成功、消息、错误码
 */
public class ResultMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 是否成功
	 */
	private Boolean success;

	/**
	 * 消息（MULTI_键或文本）
	 */
	private String message;

	/**
	 * 错误码，0为无错误，301为缺少操作员或实体
	 */
	private int errorCode;

	/**
	 * errorCode is not set here, so it starts at 0. success is a Boolean and can be passed as
	 * null.
	 */
	public ResultMessage(Boolean success, String message) {
		this.success = success;
		this.message = message;
	}

	public Boolean getSuccess() {
		return success;
	}

	public void setSuccess(Boolean success) {
		this.success = success;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}
}
