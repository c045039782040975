/*
 * Deprecated concrete record over BaseEntityAdAdress, adding no members; new code should avoid it.
 */
package com.elnolin.eatery.ad.bo;

import com.elnolin.eatery.ad.bo.base.BaseEntityAdAdress;

@Deprecated
public class EntityAdAdress extends BaseEntityAdAdress {

    private static final long serialVersionUID = 1L;
}
