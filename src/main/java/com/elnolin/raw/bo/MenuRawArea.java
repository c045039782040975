/*
 * Concrete form of BaseMenuRawArea that adds only a serialization version id.
 */
package com.elnolin.raw.bo;

import com.elnolin.raw.bo.base.BaseMenuRawArea;

public class MenuRawArea extends BaseMenuRawArea {
    private static final long serialVersionUID = 1L;
}
