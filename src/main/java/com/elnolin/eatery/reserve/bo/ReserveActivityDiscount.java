/*
 * Adds a discount name to BaseReserveActivityDiscount, kept in the capitalised field DiscountName,
 * which the setter fills from its discountName parameter.
 */
package com.elnolin.eatery.reserve.bo;

import com.elnolin.eatery.reserve.bo.base.BaseReserveActivityDiscount;

/**
 * 活动优惠
 * 
 * 
 */
public class ReserveActivityDiscount extends BaseReserveActivityDiscount {

	private static final long serialVersionUID = 1L;
	
	private String DiscountName;
	
	public String getDiscountName() {
		return DiscountName;
	}
    public void setDiscountName(String discountName) {
		DiscountName = discountName;
	}
}
