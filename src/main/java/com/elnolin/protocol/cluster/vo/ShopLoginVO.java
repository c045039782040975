/*
 * Empty serializable result type with no fields; only its class carries meaning.
 */
package com.elnolin.protocol.cluster.vo;

import java.io.Serializable;

/**
 * 门店密码校验的结果(产品中心远程服务返回).
 */
public class ShopLoginVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
