/*
 * Carries one kitchen notice for an order, and lets further short texts be queued with addMessage
 * and folded into message by build. The queue is transient, so build must run before the object is
 * serialized or the queued texts are lost.
 */
package com.elnolin.eatery.vo;

import com.elnolin.core.IKeepClassMember;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 厨房消息（换台、并单、催菜、减单）
 */
public class KitchenMessage implements Serializable, IKeepClassMember {

	private static final long serialVersionUID = 1L;
	/** 同一订单短时间内追加的内容，build 时并入 message */
	private transient List<String> addMessages;
	private Short type;
	private Long opTime;
	private String orderCode;
	private String seatName;
	private String message;

	public Short getType() {
		return type;
	}

	public void setType(Short type) {
		this.type = type;
	}

	public Long getOpTime() {
		return opTime;
	}

	public void setOpTime(Long opTime) {
		this.opTime = opTime;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getSeatName() {
		return seatName;
	}

	public void setSeatName(String seatName) {
		this.seatName = seatName;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * 追加一条内容（同一订单相近时间的操作合并为一条消息）
	 */
	public void addMessage(String message) {
		// Created lazily, so notices that never queue extra text carry no list.
		if (addMessages == null) {
			addMessages = new ArrayList<String>();
		}
		addMessages.add(message);
	}

	/**
	 * 把追加的内容以逗号接到 message 之后
	 */
	public void build() {
		if (addMessages == null || addMessages.isEmpty()) {
			return;
		}
		// A null message starts the join empty. For example, message "A" with queued "B" and "C"
		// gives "A,B,C". With a null message the result is "B,C", with no leading comma, because a
		// comma is added only when the builder already holds text.
		StringBuilder sb = new StringBuilder(message == null ? "" : message);
		for (String m : addMessages) {
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append(m);
		}
		message = sb.toString();
		// Clearing the queue makes a second build call return at once instead of appending the
		// same texts again.
		addMessages = null;
	}
}
