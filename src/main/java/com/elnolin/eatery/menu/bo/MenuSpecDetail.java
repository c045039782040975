/*
 * Dish specification entity, with all fields inherited from BaseMenuSpecDetail.
 */
package com.elnolin.eatery.menu.bo;

import com.elnolin.eatery.menu.bo.base.BaseMenuSpecDetail;

/**
 * 菜肴规格
 */
public class MenuSpecDetail extends BaseMenuSpecDetail {

    private static final long serialVersionUID = 1L;

}
