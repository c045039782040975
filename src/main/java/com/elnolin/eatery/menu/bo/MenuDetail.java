/*
 * Dish detail entity, holding pictures and an introduction, with all fields inherited from
 * BaseMenuDetail.
 */
package com.elnolin.eatery.menu.bo;

import com.elnolin.eatery.menu.bo.base.BaseMenuDetail;

/**
 * 菜肴明细(图片、介绍)
 */
public class MenuDetail extends BaseMenuDetail {

    private static final long serialVersionUID = 1L;

}
