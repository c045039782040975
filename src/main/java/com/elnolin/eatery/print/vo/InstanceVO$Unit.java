/*
 * One quantity paired with its unit name; getNumber gives the amount rounded for printing.
 */
package com.elnolin.eatery.print.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 点菜数据单元
 */
public class InstanceVO$Unit implements Serializable {
	private static final long serialVersionUID = 8204008083977513113L;

	/** 数量 */
	private Double number;
	/** 单位 */
	@Printable
	private String account;

	public void setNumber(Double number) {
		this.number = number;
	}

	public String getAccount() {
		return account;
	}

	@Printable
	public Double getNumber() {
		// Rounds half up to 2 places via BigDecimal.valueOf, which starts from the double's
		// shortest decimal text, so 1.005 gives 1.01; null gives 0.
		if (number != null) {
			return BigDecimal.valueOf(number).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		} else {
			return 0d;
		}
	}

	public void setAccount(String account) {
		this.account = account;
	}
}
