/*
 * Serializable business object that adds only a fixed serialization version to BasePointDetail.
 */
package com.elnolin.eatery.produce.bo;

import com.elnolin.eatery.produce.bo.base.BasePointDetail;

public class PointDetail extends BasePointDetail {

    private static final long serialVersionUID = 1L;

}
