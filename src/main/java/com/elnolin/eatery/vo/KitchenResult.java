/*
 * Holds the outcome of linking kitchen output to an order: three independent flags and a text for
 * the client, with no logic beyond storing them.
 */
package com.elnolin.eatery.vo;

import com.elnolin.core.IKeepClassMember;

import java.io.Serializable;

/**
 * 厨房出品关联的结果
 */
public class KitchenResult implements Serializable, IKeepClassMember {

	private static final long serialVersionUID = 1L;
	private boolean success;
	private boolean refresh;
	private boolean replace;
	private String message;

	/**
	 * Leaves all three flags false and message null until the setters run.
	 */
	public KitchenResult() {
	}

	/**
	 * @param success 是否成功
	 * @param refresh 出品单或订单已失效，客户端需刷新
	 * @param replace 是否替换了原有关联
	 * @param message 提示信息
	 */
	public KitchenResult(boolean success, boolean refresh, boolean replace, String message) {
		this.success = success;
		this.refresh = refresh;
		this.replace = replace;
		this.message = message;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public boolean isRefresh() {
		return refresh;
	}

	public void setRefresh(boolean refresh) {
		this.refresh = refresh;
	}

	public boolean isReplace() {
		return replace;
	}

	public void setReplace(boolean replace) {
		this.replace = replace;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
