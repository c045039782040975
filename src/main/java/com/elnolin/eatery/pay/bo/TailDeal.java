/*
 * Concrete rounding-rule record; all content comes from BaseTailDeal.
 */
package com.elnolin.eatery.pay.bo;

import com.elnolin.eatery.pay.bo.base.BaseTailDeal;

/**
 * 尾数处理规则
 */
public class TailDeal extends BaseTailDeal {

    private static final long serialVersionUID = 1L;

}
