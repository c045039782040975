/*
 * Ad company entity mapped to table ADCOMPANY, extending Base without an entity id.
 */
package com.elnolin.eatery.ad.bo.base;

import com.elnolin.bo.Base;

/**
 * 广告公司
 * @对象功能:AdCompany对象
 */
public abstract class BaseAdCompany extends Base {

	public BaseAdCompany() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "ADCOMPANY";


}
