/*
 * Result that carries a list of DiscountPlan records, next to the success flag and message passed
 * to ResultMessage. The setter stores the list reference itself rather than a copy, and the field
 * stays null until it is set.
 */
package com.elnolin.eatery.ipad.result.vo;

import com.elnolin.eatery.system.bo.DiscountPlan;
import com.elnolin.eatery.util.ResultMessage;

import java.util.List;

/**
 * 打折方案
 */
public class GetDiscountPlanResultMessage extends ResultMessage {

	private static final long serialVersionUID = 1L;
	private List<DiscountPlan> discountPlans;

	public GetDiscountPlanResultMessage(Boolean success, String message) {
		super(success, message);
	}

	public List<DiscountPlan> getDiscountPlans() {
		return discountPlans;
	}

	public void setDiscountPlans(List<DiscountPlan> discountPlans) {
		this.discountPlans = discountPlans;
	}
}
