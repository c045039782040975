/*
 * Concrete discount plan entity; every field and column constant is inherited from
 * BaseDiscountPlan.
 */
package com.elnolin.eatery.system.bo;

import com.elnolin.eatery.system.bo.base.BaseDiscountPlan;

/**
 * 打折方案
 */
public class DiscountPlan extends BaseDiscountPlan {
	private static final long serialVersionUID = 1L;
}
