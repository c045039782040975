/*
 * Entity for one item of a set meal, with all fields inherited from BaseSuitMenuDetail.
 */
package com.elnolin.eatery.menu.bo;

import com.elnolin.eatery.menu.bo.base.BaseSuitMenuDetail;

/**
 * 套菜明细
 */
public class SuitMenuDetail extends BaseSuitMenuDetail {

    private static final long serialVersionUID = 1L;

}
