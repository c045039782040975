/*
 * Declares no members of its own beyond a serialization version id.
 */
package com.elnolin.kitchen.bo;

import com.elnolin.kitchen.bo.base.BasePantryPlan;

/**
 * 传菜方案
 */
public class PantryPlan extends BasePantryPlan {
	private static final long serialVersionUID = 1L;
}
