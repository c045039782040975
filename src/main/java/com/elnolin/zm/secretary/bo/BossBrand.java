/*
 * Instantiable form of the abstract boss-brand link record, serial id only.
 */
package com.elnolin.zm.secretary.bo;

import com.elnolin.zm.secretary.bo.base.BaseBossBrand;

public class BossBrand extends BaseBossBrand
{
	private static final long serialVersionUID = 1L;
}
