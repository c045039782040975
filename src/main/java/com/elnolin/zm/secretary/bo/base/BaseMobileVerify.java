/*
 * Abstract mobile-verification record adding only the MOBILEVERIFY table name constant to Base.
 */
package com.elnolin.zm.secretary.bo.base;

import com.elnolin.bo.Base;

/**
 * 手机验证
 * @对象功能:MobileVerify对象
 */
public abstract class BaseMobileVerify extends Base {

	public BaseMobileVerify() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "MOBILEVERIFY";


}
