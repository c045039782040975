/*
 * Serializable business object that adds only a fixed serialization version to BasePointPoint.
 */
package com.elnolin.eatery.produce.bo;

import com.elnolin.eatery.produce.bo.base.BasePointPoint;

public class PointPoint extends BasePointPoint {

    private static final long serialVersionUID = 1L;

}
