/*
 * Base for the SMS status record. It holds the table name SMSSTATUS, column constants STATUS and
 * NUM, and the two matching fields with plain accessors.
 */
package com.elnolin.eatery.sms.bo.base;

import com.elnolin.bo.BaseDiff;

public abstract class BaseSMSStatus extends BaseDiff {

	private static final long serialVersionUID = 1L;

	public static final String TABLE_NAME = "SMSSTATUS";

	public static final String STATUS = "STATUS";

	public static final String NUM = "NUM";

	/**
	 * status:短信服务方式:0正常、1优惠
	 */
	private Short status;

	/**
	 * num:剩余条数
	 */
	private Integer num;

	public Short getStatus() {
		return this.status;
	}

	public void setStatus(Short status) {
		this.status = status;
	}

	public Integer getNum() {
		return this.num;
	}

	/**
	 * Stores any Integer, including negative values or null; nothing here decrements or checks the
	 * remaining count.
	 */
	public void setNum(Integer num) {
		this.num = num;
	}

}
