/*
 * Concrete form of BaseRawSupply that adds only a serialization version id.
 */
package com.elnolin.raw.bo;

import com.elnolin.raw.bo.base.BaseRawSupply;

public class RawSupply extends BaseRawSupply
{
	private static final long serialVersionUID = 1L;
}
