/*
 * Concrete form of BaseLogo that adds only a serialization version id.
 */
package com.elnolin.raw.bo;

import com.elnolin.raw.bo.base.BaseLogo;

public class Logo extends BaseLogo {
    private static final long serialVersionUID = 1L;
}
