/*
 * Spec detail record with Short price mode codes that can re-point its spec ID at a target entity.
 */
package com.elnolin.eatery.system.bo;

import com.elnolin.bo.IChangeEntity;
import com.elnolin.eatery.system.bo.base.BaseSpecDetail;
import com.elnolin.eatery.utils.SyncShopIDUtil;

/**
 * 品种规格明细
 * 
 */
public class SpecDetail extends BaseSpecDetail implements IChangeEntity {

	private static final long serialVersionUID = 1L;
	
	//价格规格方式 比例 
	public static final Short PRICE_MODE_SCALE = 1;
	//价格规格方式 加法 
	public static final Short PRICE_MODE_ADD = 2;

    /**
     * Only specId goes through SyncShopIDUtil.convert; all other fields keep their values.
     */
    @Override
    public void changeEntity(String targetEntity) {
        setSpecId(SyncShopIDUtil.convert(getSpecId(), targetEntity));
    }
}
