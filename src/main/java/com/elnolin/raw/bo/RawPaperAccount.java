/*
 * Concrete form of BaseRawPaperAccount that adds only a serialization version id.
 */
package com.elnolin.raw.bo;

import com.elnolin.raw.bo.base.BaseRawPaperAccount;

public class RawPaperAccount extends BaseRawPaperAccount {
	private static final long serialVersionUID = 1L;

}
