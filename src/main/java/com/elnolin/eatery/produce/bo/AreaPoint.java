/*
 * Serializable business object that adds only a fixed serialization version to BaseAreaPoint.
 */
package com.elnolin.eatery.produce.bo;

import com.elnolin.eatery.produce.bo.base.BaseAreaPoint;

public class AreaPoint extends BaseAreaPoint {

    private static final long serialVersionUID = 1L;
}
