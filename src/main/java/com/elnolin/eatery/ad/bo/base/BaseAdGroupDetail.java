/*
 * Ad group detail entity mapped to table ADGROUPDETAIL, extending Base without an entity id.
 */
package com.elnolin.eatery.ad.bo.base;

import com.elnolin.bo.Base;

/**
 * 广告组明细
 * @对象功能:AdGroupDetail对象
 */
public abstract class BaseAdGroupDetail extends Base {

	public BaseAdGroupDetail() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "ADGROUPDETAIL";


}
