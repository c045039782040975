/*
 * Extends the table/class registry contract with a lookup of each class's sync mode.
 */
package com.elnolin.zm.protocol;

import com.elnolin.bo.Base;
import com.elnolin.protocol.ITableClassRegist;

public interface IZmTableClassRegist extends ITableClassRegist {

	/**
	 * 返回同步模式
	 */
	public Integer getSyncType(Class<? extends Base> clazz);
}
