/*
 * Add-on category record with no members of its own beyond BaseKindMenuAddition.
 */
package com.elnolin.eatery.menu.bo;

import com.elnolin.eatery.menu.bo.base.BaseKindMenuAddition;

public class KindMenuAddition extends BaseKindMenuAddition{

	private static final long serialVersionUID = 3662892881297777152L;

}
