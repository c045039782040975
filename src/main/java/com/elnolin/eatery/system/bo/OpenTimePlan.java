/*
 * Concrete opening-time plan entity, all of whose state is inherited from BaseOpenTimePlan.
 */
package com.elnolin.eatery.system.bo;

import com.elnolin.eatery.system.bo.base.BaseOpenTimePlan;

/**
 * 营业时间方案
 */
public class OpenTimePlan extends BaseOpenTimePlan {
	private static final long serialVersionUID = 1L;
}
