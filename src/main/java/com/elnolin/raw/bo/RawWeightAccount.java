/*
 * Concrete form of BaseRawWeightAccount that adds only a serialization version id.
 */
package com.elnolin.raw.bo;

import com.elnolin.raw.bo.base.BaseRawWeightAccount;

public class RawWeightAccount extends BaseRawWeightAccount {

    private static final long serialVersionUID = 1L;
}
