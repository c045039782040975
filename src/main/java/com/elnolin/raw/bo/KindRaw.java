/*
 * Concrete KINDRAW entity; everything beyond its serialVersionUID comes from BaseKindRaw.
 */
package com.elnolin.raw.bo;

import com.elnolin.raw.bo.base.BaseKindRaw;

/**
 * 原料分类
 */
public class KindRaw extends BaseKindRaw {

    private static final long serialVersionUID = 1L;

}
