/*
 * Adds only a serialization version id to the inherited base entity.
 */
package com.elnolin.kitchen.bo;

import com.elnolin.kitchen.bo.base.BasePantryPlanArea;

/**
 * 传菜方案区域
 */
public class PantryPlanArea extends BasePantryPlanArea {
	private static final long serialVersionUID = 1L;
}
