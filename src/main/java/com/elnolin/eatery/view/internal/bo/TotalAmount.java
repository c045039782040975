/*
 * Mutable count and amount pair for bill totals; both start as null rather than zero, so callers
 * must handle an unset value, e.g. through NumberUtils.nullToZero.
 */
package com.elnolin.eatery.view.internal.bo;

import java.io.Serializable;

/**
 * 账单数量及金额合计
 */
public class TotalAmount implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer count;

	private Double amount;

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}
}
