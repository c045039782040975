/*
 * Serializable business object that adds only a fixed serialization version to BaseUserPoint.
 */
package com.elnolin.eatery.produce.bo;

import com.elnolin.eatery.produce.bo.base.BaseUserPoint;

public class UserPoint extends BaseUserPoint {

    private static final long serialVersionUID = 1L;

}
