/*
 * Concrete menu style option; all of its state comes from its base class.
 */
package com.elnolin.eatery.style.bo;

import com.elnolin.eatery.style.bo.base.BaseKindMenuStyleOption;

/**
 * 菜单风格选项
 */
public class KindMenuStyleOption extends BaseKindMenuStyleOption {

    private static final long serialVersionUID = 1L;

}
