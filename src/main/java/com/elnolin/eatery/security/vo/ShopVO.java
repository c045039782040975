/*
 * Serializable shop view object that declares no properties of its own.
 */
package com.elnolin.eatery.security.vo;

import java.io.Serializable;

/**
 * 店铺VO
 */
public class ShopVO implements Serializable {

    private static final long serialVersionUID = 1L;

}
