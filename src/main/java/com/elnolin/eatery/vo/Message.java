/*
 * A text prompt with a numeric type and the moment it was created.
 */
package com.elnolin.eatery.vo;

import com.elnolin.core.IKeepClassMember;

import java.io.Serializable;
import java.util.Date;

/**
 * 推给前台的提示消息，带产生时间
 */
public class Message implements Serializable, IKeepClassMember {

	private static final long serialVersionUID = 1L;
	private String message;
	private int type;
	private Date date;

	public Message() {
		// Both constructors stamp the current time, so date is non-null unless setDate(null) is
		// called later.
		this.date = new Date();
	}

	public Message(String message, int type) {
		this.message = message;
		this.type = type;
		this.date = new Date();
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}
}
