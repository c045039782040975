/*
 * Entity for a dish's cooking method, adding three codes for how its surcharge is charged: 0 once
 * in total, 1 per settlement unit, 2 per ordering unit.
 */
package com.elnolin.eatery.menu.bo;

import com.elnolin.eatery.menu.bo.base.BaseMenuMake;

/**
 * 菜肴做法
 */
public class MenuMake extends BaseMenuMake {

    private static final long serialVersionUID = 1L;

    //--做法加价方式
    /** 一次性加价 */
    public static final Short MAKEPRICE_TOTAL = 0;
    /** 按结账数量加价 */
    public static final Short MAKEPRICE_PERUNIT = 1;
    /** 按点菜数量加价 */
    public static final Short MAKEPRICE_PERBUYACCOUNT = 2;
}
