/*
 * A work point extended with two in-memory extras: its linked plans and a plan string.
 */
package com.elnolin.kitchen.bo;

import com.elnolin.kitchen.bo.base.BasePantry;

import java.util.List;

public class Pantry extends BasePantry {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Not among BasePantry's column constants, so it is held only on the object.
	 */
	private String producePlanStr;

	public String getProducePlanStr() {
		return producePlanStr;
	}

	public void setProducePlanStr(String producePlanStr) {
		this.producePlanStr = producePlanStr;
	}
	
	private List<PantryPlan> pantryPlans;

	public List<PantryPlan> getPantryPlans() {
		return pantryPlans;
	}

	public void setPantryPlans(List<PantryPlan> pantryPlans) {
		this.pantryPlans = pantryPlans;
	}
	
	
}
