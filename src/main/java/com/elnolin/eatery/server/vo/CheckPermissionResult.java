/*
 * Reports the outcome of a permission check through two factories, because the constructor is
 * private. success carries only a user id and error carries only a message, and the other field
 * stays null.
 */
package com.elnolin.eatery.server.vo;

import com.elnolin.core.IKeepClassMember;

import java.io.Serializable;

/**
 * 权限校验结果：成功时带授权用户ID，失败时带提示信息
 */
public class CheckPermissionResult implements IKeepClassMember, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Test isSuccess before reading userId or message, because the unused one is null.
	 */
	private boolean success;

	private String userId;

	private String message;

	private CheckPermissionResult(boolean success, String userId, String message) {
		this.success = success;
		this.userId = userId;
		this.message = message;
	}

	/**
	 * 校验通过
	 *
	 * @param userId 授权用户ID
	 */
	public static CheckPermissionResult success(String userId) {
		return new CheckPermissionResult(true, userId, null);
	}

	/**
	 * 校验失败
	 *
	 * @param message 提示信息（或MULTI_代码）
	 */
	public static CheckPermissionResult error(String message) {
		return new CheckPermissionResult(false, null, message);
	}

	public boolean isSuccess() {
		return success;
	}

	public String getUserId() {
		return userId;
	}

	public String getMessage() {
		return message;
	}
}
