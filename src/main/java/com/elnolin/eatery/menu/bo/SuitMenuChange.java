/*
 * Entity for a dish that can be swapped into a set meal, with all fields inherited from
 * BaseSuitMenuChange.
 */
package com.elnolin.eatery.menu.bo;

import com.elnolin.eatery.menu.bo.base.BaseSuitMenuChange;

/**
 * 套菜可换菜
 */
public class SuitMenuChange extends BaseSuitMenuChange {

    private static final long serialVersionUID = 1L;

}
