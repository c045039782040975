package com.elnolin.eatery.produce.bo;

import com.elnolin.eatery.produce.bo.base.BaseProducePlanPoint;

/**
 * Adds nothing beyond BaseProducePlanPoint; all fields and accessors come from there.
 */
public class ProducePlanPoint extends BaseProducePlanPoint {

    private static final long serialVersionUID = 1L;

}
