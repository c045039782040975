/*
 * Concrete PALM row class; every field and column constant comes from BasePalm.
 */
package com.elnolin.eatery.palm.bo;

import com.elnolin.eatery.palm.bo.base.BasePalm;

public class Palm extends BasePalm {
    private static final long serialVersionUID = 1L;

}
