/*
 * Extends BaseExtraActionOption and adds only a serialVersionUID.
 */
package com.elnolin.eatery.security.bo;

import com.elnolin.eatery.security.bo.base.BaseExtraActionOption;

public class ExtraActionOption extends BaseExtraActionOption{/*Generated:zm*/
	private static final long serialVersionUID = 1L;
}//end ExtraActionOption
