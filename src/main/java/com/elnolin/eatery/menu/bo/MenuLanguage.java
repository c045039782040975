/*
 * Dish language record with no members of its own beyond BaseMenuLanguage.
 */
package com.elnolin.eatery.menu.bo;

import com.elnolin.eatery.menu.bo.base.BaseMenuLanguage;

public class MenuLanguage extends BaseMenuLanguage{

	private static final long serialVersionUID = 1L;
}
