/*
 * Deprecated concrete form of BaseRawMonthCheck that adds only a serialization version id.
 */
package com.elnolin.raw.bo;

import com.elnolin.raw.bo.base.BaseRawMonthCheck;

@Deprecated
public class RawMonthCheck extends BaseRawMonthCheck {
    private static final long serialVersionUID = 1L;
}
