/*
 * Concrete form of BaseRawPriceChange that adds only a serialization version id.
 */
package com.elnolin.raw.bo;

import com.elnolin.raw.bo.base.BaseRawPriceChange;

/**
 * 原料调价记录
 */
public class RawPriceChange extends BaseRawPriceChange {

	private static final long serialVersionUID = 1L;
}
