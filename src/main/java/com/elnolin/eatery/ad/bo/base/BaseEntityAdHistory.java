/*
 * Per-entity ad history mapped to table ENTITYADHISTORY, scoped by the entity id from BaseDiff.
 */
package com.elnolin.eatery.ad.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 门店广告历史
 * @对象功能:EntityAdHistory对象
 */
public abstract class BaseEntityAdHistory extends BaseDiff {

	public BaseEntityAdHistory() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "ENTITYADHISTORY";


}
