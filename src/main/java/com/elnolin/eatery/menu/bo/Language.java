/*
 * Language record with no members of its own beyond BaseLanguage.
 */
package com.elnolin.eatery.menu.bo;

import com.elnolin.eatery.menu.bo.base.BaseLanguage;

public class Language extends BaseLanguage{

	private static final long serialVersionUID = 1L;

}
