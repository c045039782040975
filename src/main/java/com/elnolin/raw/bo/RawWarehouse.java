/*
 * Concrete RAWWAREHOUSE entity; everything beyond its serialVersionUID comes from
 * BaseRawWarehouse.
 */
package com.elnolin.raw.bo;

import com.elnolin.raw.bo.base.BaseRawWarehouse;

/**
 * 原料仓库
 */
public class RawWarehouse extends BaseRawWarehouse {

    private static final long serialVersionUID = 1L;

}
