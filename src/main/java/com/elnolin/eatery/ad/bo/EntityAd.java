/*
 * Concrete EntityAd record; all fields come from BaseEntityAd, none added.
 */
package com.elnolin.eatery.ad.bo;

import com.elnolin.eatery.ad.bo.base.BaseEntityAd;

public class EntityAd extends BaseEntityAd {

    private static final long serialVersionUID = 1L;
}
