/*
 * Entity for a dish's promotion time slot, with all fields inherited from BaseMenuTime.
 */
package com.elnolin.eatery.menu.bo;

import com.elnolin.eatery.menu.bo.base.BaseMenuTime;

/**
 * 菜肴促销时段
 */
public class MenuTime extends BaseMenuTime {

    private static final long serialVersionUID = 1L;

}
