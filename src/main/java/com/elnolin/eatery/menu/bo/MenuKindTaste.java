/*
 * Entity for the tastes of a dish category, with all fields inherited from BaseMenuKindTaste.
 */
package com.elnolin.eatery.menu.bo;

import com.elnolin.eatery.menu.bo.base.BaseMenuKindTaste;

/**
 * 菜类口味
 */
public class MenuKindTaste extends BaseMenuKindTaste {

    private static final long serialVersionUID = 1L;

}
