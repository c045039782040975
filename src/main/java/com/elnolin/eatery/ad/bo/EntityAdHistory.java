/*
 * Deprecated concrete record over BaseEntityAdHistory, adding no members; avoid it in new code.
 */
package com.elnolin.eatery.ad.bo;

import com.elnolin.eatery.ad.bo.base.BaseEntityAdHistory;

@Deprecated
public class EntityAdHistory extends BaseEntityAdHistory {

    private static final long serialVersionUID = 1L;
}
