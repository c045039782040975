/*
 * Concrete ad kind entity, adding no members to BaseAdKind.
 */
package com.elnolin.eatery.ad.bo;

import com.elnolin.eatery.ad.bo.base.BaseAdKind;

public class AdKind extends BaseAdKind {
	
	private static final long serialVersionUID = 1L;
	
}
