/*
 * Extends BaseKindDesktop and adds only a serialVersionUID.
 */
package com.elnolin.eatery.security.bo;

import com.elnolin.eatery.security.bo.base.BaseKindDesktop;

public class KindDesktop extends BaseKindDesktop{/*Generated:zm*/
	private static final long serialVersionUID = 1L;
}//end KindDesktop
