/*
 * Option record for a config item, with no members of its own.
 */
package com.elnolin.eatery.system.bo;

import com.elnolin.eatery.system.bo.base.BaseConfigItemOption;

public class ConfigItemOption extends BaseConfigItemOption {
	private static final long serialVersionUID = 1L;
	
}
