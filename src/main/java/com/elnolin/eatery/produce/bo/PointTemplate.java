/*
 * Print template of a production point, with all fields inherited from its base class.
 */
package com.elnolin.eatery.produce.bo;

import com.elnolin.eatery.produce.bo.base.BasePointTemplate;

/**
 * 出品点打印模板
 */
public class PointTemplate extends BasePointTemplate {

    private static final long serialVersionUID = 1L;

}
