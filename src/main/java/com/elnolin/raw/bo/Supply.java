/*
 * Concrete form of BaseSupply that adds only a serialization version id.
 */
package com.elnolin.raw.bo;

import com.elnolin.raw.bo.base.BaseSupply;

public class Supply extends BaseSupply
{
	private static final long serialVersionUID = 1L;
}
