/*
 * Concrete user discount plan entity that adds nothing to BaseUserDiscountPlan.
 */
package com.elnolin.eatery.system.bo;

import com.elnolin.eatery.system.bo.base.BaseUserDiscountPlan;

/**
 * 用户打折方案
 */
public class UserDiscountPlan extends BaseUserDiscountPlan {
	private static final long serialVersionUID = 1L;
}
