/*
 * Concrete customer type; every field it has comes from BaseCustomer and Base.
 */
package com.elnolin.card.bo;

import com.elnolin.card.bo.base.BaseCustomer;

/**
 * 顾客
 */
public class Customer extends BaseCustomer {
	private static final long serialVersionUID = 1L;
}
