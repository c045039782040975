/*
 * Extends BaseDesktop and adds only a serialVersionUID.
 */
package com.elnolin.eatery.security.bo;

import com.elnolin.eatery.security.bo.base.BaseDesktop;

public class Desktop extends BaseDesktop{/*Generated:zm*/
	private static final long serialVersionUID = 1L;
}//end Desktop
