/*
 * Instantiable form of the abstract BaseMobileVerify record, serial id only.
 */
package com.elnolin.zm.secretary.bo;

import com.elnolin.zm.secretary.bo.base.BaseMobileVerify;

public class MobileVerify extends BaseMobileVerify
{
	private static final long serialVersionUID = 1L;
}
