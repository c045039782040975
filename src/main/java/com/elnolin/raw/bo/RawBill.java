/*
 * Concrete form of BaseRawBill that adds only a serialization version id.
 */
package com.elnolin.raw.bo;

import com.elnolin.raw.bo.base.BaseRawBill;

public class RawBill extends BaseRawBill
{
	private static final long serialVersionUID = 1L;
}
