/*
 * Concrete ad group entity; inherits all state from BaseAdGroup, adding no members.
 */
package com.elnolin.eatery.ad.bo;

import com.elnolin.eatery.ad.bo.base.BaseAdGroup;

public class AdGroup extends BaseAdGroup {

    private static final long serialVersionUID = 1L;
}
