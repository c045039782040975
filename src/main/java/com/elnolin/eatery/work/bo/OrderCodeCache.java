/*
 * Declares the code-generator type values 1 to 4 as Short constants over the inherited fields.
 * Each is built with new Short, a distinct boxed instance, so compare them with equals rather than
 * ==.
 */
package com.elnolin.eatery.work.bo;

import com.elnolin.eatery.work.bo.base.BaseOrderCodeCache;

/**
 * 功能描述:<br>
 * 编码生成器类型:1餐次,2外卖码,3排队码,4网络点餐预付码.<br>
 */
public class OrderCodeCache extends BaseOrderCodeCache {
    private static final long serialVersionUID = 1L;
    //--------------------------编码类型----------------
    /** 编码类型：1餐次 */
    public static final Short TYPE_INNER_CODE = new Short("1");

    /** 编码类型：2外卖码 */
    public static final Short TYPE_OUTTER_CODE = new Short("2");

    /** 编码类型：3排队码 */
    public static final Short TYPE_QUEUE_CODE = new Short("3");

    /** 编码类型：4网络点餐预付码 */
    public static final Short TYPE_NET_PAY_POST_CODE = new Short("4");
}
