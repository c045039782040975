/*
 * Serializable value object declaring no fields beyond its serial version.
 */
package com.elnolin.eatery.produce.vo;

import java.io.Serializable;

/**
 * 出品点的出品类别
 */
public class PointProductKindVO implements Serializable {

    private static final long serialVersionUID = 1L;

}
