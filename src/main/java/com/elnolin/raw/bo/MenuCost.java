/*
 * Concrete form of BaseMenuCost that adds only a serialization version id.
 */
package com.elnolin.raw.bo;

import com.elnolin.raw.bo.base.BaseMenuCost;

public class MenuCost extends BaseMenuCost {
    private static final long serialVersionUID = 1L;
}
