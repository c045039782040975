/*
 * Ad kind entity mapped to table ADKIND, extending Base without an entity id.
 */
package com.elnolin.eatery.ad.bo.base;

import com.elnolin.bo.Base;

/**
 * 广告类别
 * @对象功能:AdKind对象
 */
public abstract class BaseAdKind extends Base {

	public BaseAdKind() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "ADKIND";


}
