/*
 * Concrete per-kind custom style; its fields and column names live in its base.
 */
package com.elnolin.eatery.style.bo;

import com.elnolin.eatery.style.bo.base.BaseMenuKindCustom;

/**
 * 菜类自定义样式
 */
public class MenuKindCustom extends BaseMenuKindCustom {

    private static final long serialVersionUID = 1L;

}
