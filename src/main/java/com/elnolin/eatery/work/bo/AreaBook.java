/*
 * Area menu-book link entity; all of its fields and columns come from BaseAreaBook.
 */
package com.elnolin.eatery.work.bo;

import com.elnolin.eatery.work.bo.base.BaseAreaBook;

/**
 * 区域菜谱
 */
public class AreaBook extends BaseAreaBook {

    private static final long serialVersionUID = 1L;

}
