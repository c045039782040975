/*
 * Adds nothing to its base type beyond a serialization version id.
 */
package com.elnolin.kitchen.bo;

import com.elnolin.kitchen.bo.base.BaseKitchenPalm;

/**
 * 厨房手环
 */
public class KitchenPalm extends BaseKitchenPalm {
	private static final long serialVersionUID = 1L;
}
