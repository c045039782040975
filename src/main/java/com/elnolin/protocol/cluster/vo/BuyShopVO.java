/*
 * Empty serializable result type; it has no fields, so only its class carries meaning.
 */
package com.elnolin.protocol.cluster.vo;

import java.io.Serializable;

/**
 * 购买门店支付完成的结果(产品中心远程服务返回).
 */
public class BuyShopVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
