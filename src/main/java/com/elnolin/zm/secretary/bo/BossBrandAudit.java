/*
 * Instantiable form of the abstract boss-brand audit record, serial id only.
 */
package com.elnolin.zm.secretary.bo;

import com.elnolin.zm.secretary.bo.base.BaseBossBrandAudit;

public class BossBrandAudit extends BaseBossBrandAudit
{
	private static final long serialVersionUID = 1L;
}
