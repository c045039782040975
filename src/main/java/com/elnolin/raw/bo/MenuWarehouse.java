/*
 * Concrete menu warehouse entity; everything beyond its serialVersionUID comes from
 * BaseMenuWarehouse.
 */
package com.elnolin.raw.bo;

import com.elnolin.raw.bo.base.BaseMenuWarehouse;

/**
 * 商品出品仓
 */
public class MenuWarehouse extends BaseMenuWarehouse {

    private static final long serialVersionUID = 1L;

}
