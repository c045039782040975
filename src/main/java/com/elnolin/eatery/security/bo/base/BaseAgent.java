/*
 * Abstract agent record on Base that declares no properties of its own and only fixes its table
 * name.
 */
package com.elnolin.eatery.security.bo.base;

import com.elnolin.bo.Base;

/**
 * 代理商
 * @对象功能:Agent对象
 */
public abstract class BaseAgent extends Base {

	public BaseAgent() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "AGENT";


}
