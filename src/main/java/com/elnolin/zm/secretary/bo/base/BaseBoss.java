/*
 * Abstract boss record adding only the BOSS table name to Base.
 */
package com.elnolin.zm.secretary.bo.base;

import com.elnolin.bo.Base;

/**
 * 老板
 * @对象功能:Boss对象
 */
public abstract class BaseBoss extends Base {

	public BaseBoss() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "BOSS";


}
