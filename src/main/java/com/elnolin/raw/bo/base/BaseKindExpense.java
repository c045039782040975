/*
 * Abstract holder for an expense kind: name, spell, sortCode and expenseMode live in nullable
 * boxed fields with plain accessors, and each has an upper-case string key beside TABLE_NAME.
 */
package com.elnolin.raw.bo.base;

import com.elnolin.bo.BaseDiff;

public abstract class BaseKindExpense extends BaseDiff {
	private static final long serialVersionUID = 1L;
	public static final String TABLE_NAME = "KINDEXPENSE";
	public static final String NAME= "NAME";
	public static final String SPELL= "SPELL";
	public static final String SORTCODE= "SORTCODE";
	public static final String EXPENSEMODE= "EXPENSEMODE";

	private String name;
	private String spell;
	/**
	 * sortCode is an Integer and expenseMode a Short, both boxed, so a caller that unboxes either
	 * one must check for null first.
	 */
	private Integer sortCode;
	private Short expenseMode;

	public BaseKindExpense() {
	}

	public String getName() {
		return this.name;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public String getSpell() {
		return this.spell;
	}
	
	public void setSpell(String spell) {
		this.spell = spell;
	}

	public Integer getSortCode() {
		return this.sortCode;
	}
	
	public void setSortCode(Integer sortCode) {
		this.sortCode = sortCode;
	}

	public Short getExpenseMode() {
		return this.expenseMode;
	}
	
	public void setExpenseMode(Short expenseMode) {
		this.expenseMode = expenseMode;
	}

}
