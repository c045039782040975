/*
 * Abstract pending-order record on BaseDiff that declares no properties of its own and only fixes
 * its table name.
 */
package com.elnolin.eatery.security.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 待处理订单
 * @对象功能:WaitOrderList对象
 */
public abstract class BaseWaitOrderList extends BaseDiff {

	public BaseWaitOrderList() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "WAITORDERLIST";


}
