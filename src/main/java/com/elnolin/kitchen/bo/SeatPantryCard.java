/*
 * Concrete entity whose only own member is its serialization version id.
 */
package com.elnolin.kitchen.bo;

import com.elnolin.kitchen.bo.base.BaseSeatPantryCard;

/**
 * 桌位传菜牌
 */
public class SeatPantryCard extends BaseSeatPantryCard {
	private static final long serialVersionUID = 1L;
}
