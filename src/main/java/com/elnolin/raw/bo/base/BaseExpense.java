/*
 * Abstract holder for an expense record: three nullable boxed fields, each read and written only
 * through its getter and setter, alongside upper-case string keys for the table and each field.
 */
package com.elnolin.raw.bo.base;

import com.elnolin.bo.BaseDiff;

public abstract class BaseExpense extends BaseDiff {
	private static final long serialVersionUID = 1L;
	public static final String TABLE_NAME = "EXPENSE";
	public static final String KINDEXPENSEID= "KINDEXPENSEID";
	public static final String OPDATE= "OPDATE";
	public static final String QUANTITY= "QUANTITY";

	private String kindExpenseId;
	/**
	 * opDate is a boxed Long rather than a date type, so null means no date has been set.
	 */
	private Long opDate;
	private Double quantity;

	public BaseExpense() {
	}

	public String getKindExpenseId() {
		return this.kindExpenseId;
	}
	
	public void setKindExpenseId(String kindExpenseId) {
		this.kindExpenseId = kindExpenseId;
	}

	public Long getOpDate() {
		return this.opDate;
	}
	
	public void setOpDate(Long opDate) {
		this.opDate = opDate;
	}

	public Double getQuantity() {
		return this.quantity;
	}
	
	public void setQuantity(Double quantity) {
		this.quantity = quantity;
	}

}
