/*
 * Instantiable form of the abstract BaseBoss record with a serial version id.
 */
package com.elnolin.zm.secretary.bo;

import com.elnolin.zm.secretary.bo.base.BaseBoss;

public class Boss extends BaseBoss
{
	private static final long serialVersionUID = 1L;
}
