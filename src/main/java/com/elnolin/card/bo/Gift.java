/*
 * Gift adds nothing to BaseGift beyond its serialization version.
 */
package com.elnolin.card.bo;

import com.elnolin.card.bo.base.BaseGift;

public class Gift extends BaseGift {
	private static final long serialVersionUID = 1L;

}
