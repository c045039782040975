/*
 * Order serial-number counter row, one per business day per type: the type codes select inner,
 * outer or queue numbering, and increaseNum gives 1 on a null count and n+1 otherwise.
 */
package com.elnolin.eatery.work.bo;

import com.elnolin.eatery.work.bo.base.BaseOrderCodeGenerator;

/**
 * 订单流水号生成器:每个营业日每种类型一行计数.
 */
public class OrderCodeGenerator extends BaseOrderCodeGenerator {

    private static final long serialVersionUID = 1L;

    /** 编码类型：1内部流水号 */
    public static final Short TYPE_INNER_CODE = 1;

    /** 编码类型：2外部流水号 */
    public static final Short TYPE_OUTTER_CODE = 2;

    /** 编码类型：3排队码 */
    public static final Short TYPE_QUEUE_CODE = 3;

    /**
     * 计数加一,未设置时从1开始
     */
    public void increaseNum() {
        setNum(getNum() == null ? 1 : getNum() + 1);
    }
}
