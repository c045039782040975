/*
 * Concrete AREAWAREHOUSE entity; everything beyond its serialVersionUID comes from
 * BaseAreaWarehouse.
 */
package com.elnolin.raw.bo;

import com.elnolin.raw.bo.base.BaseAreaWarehouse;

/**
 * 区域仓库
 */
public class AreaWarehouse extends BaseAreaWarehouse {

    private static final long serialVersionUID = 1L;

}
