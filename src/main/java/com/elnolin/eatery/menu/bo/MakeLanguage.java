/*
 * Cooking-method language record with no members of its own beyond BaseMakeLanguage.
 */
package com.elnolin.eatery.menu.bo;

import com.elnolin.eatery.menu.bo.base.BaseMakeLanguage;

public class MakeLanguage extends BaseMakeLanguage{

	private static final long serialVersionUID = 1L;

}
