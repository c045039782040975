/*
 * Concrete form of BaseRawMonth that adds only a serialization version id.
 */
package com.elnolin.raw.bo;

import com.elnolin.raw.bo.base.BaseRawMonth;

public class RawMonth extends BaseRawMonth {

    private static final long serialVersionUID = 1L;
}
