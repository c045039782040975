/*
 * Gift entity mapped to table GIFT, with no fields beyond the entity-scoped base.
 */
package com.elnolin.card.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 礼品
 * @对象功能:Gift对象
 */
public abstract class BaseGift extends BaseDiff {

	public BaseGift() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "GIFT";


}
