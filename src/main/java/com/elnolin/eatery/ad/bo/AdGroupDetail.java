/*
 * Concrete ad group detail entity, adding no members to BaseAdGroupDetail.
 */
package com.elnolin.eatery.ad.bo;

import com.elnolin.eatery.ad.bo.base.BaseAdGroupDetail;

public class AdGroupDetail extends BaseAdGroupDetail {

    private static final long serialVersionUID = 1L;
}
