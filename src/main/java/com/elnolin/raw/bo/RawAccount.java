/*
 * Deprecated concrete form of BaseRawAccount that adds only a serialization version id.
 */
package com.elnolin.raw.bo;

import com.elnolin.raw.bo.base.BaseRawAccount;

@Deprecated
public class RawAccount extends BaseRawAccount {

    private static final long serialVersionUID = 1L;
}
