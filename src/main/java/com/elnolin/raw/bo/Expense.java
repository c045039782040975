/*
 * Concrete expense entity; everything beyond its serialVersionUID comes from BaseExpense.
 */
package com.elnolin.raw.bo;

import com.elnolin.raw.bo.base.BaseExpense;

/**
 * 支出
 */
public class Expense extends BaseExpense {

    private static final long serialVersionUID = 1L;

}
