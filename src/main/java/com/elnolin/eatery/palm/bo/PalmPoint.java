/*
 * Concrete PALMPOINT row class; every field and column constant comes from BasePalmPoint.
 */
package com.elnolin.eatery.palm.bo;

import com.elnolin.eatery.palm.bo.base.BasePalmPoint;

public class PalmPoint extends BasePalmPoint {
    private static final long serialVersionUID = 1L;

}
