/*
 * Concrete card-kind discount plan entity that adds nothing to BaseKindCardDiscountPlan.
 */
package com.elnolin.eatery.system.bo;

import com.elnolin.eatery.system.bo.base.BaseKindCardDiscountPlan;

/**
 * 会员卡类打折方案
 */
public class KindCardDiscountPlan extends BaseKindCardDiscountPlan {
	private static final long serialVersionUID = 1L;
}
