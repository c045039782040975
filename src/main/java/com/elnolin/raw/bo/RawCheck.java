/*
 * Deprecated concrete form of BaseRawCheck that adds only a serialization version id.
 */
package com.elnolin.raw.bo;

import com.elnolin.raw.bo.base.BaseRawCheck;

@Deprecated
public class RawCheck extends BaseRawCheck {

    private static final long serialVersionUID = 1L;

}
