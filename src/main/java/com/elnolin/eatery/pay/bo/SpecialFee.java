/*
 * Concrete special-fee record that adds the Short codes 1, 2 and 3 for service fee, minimum-spend
 * top-up and change.
 */
package com.elnolin.eatery.pay.bo;

import com.elnolin.eatery.pay.bo.base.BaseSpecialFee;

/**
 * 账单的特殊费用(服务费、最低消费补足、找零)
 */
public class SpecialFee extends BaseSpecialFee {

    private static final long serialVersionUID = 1L;

    /** 服务费 */
    public static final Short KIND_FEE = 1;
    /** 最低消费补足 */
    public static final Short KIND_LEAST = 2;
    /** 找零 */
    public static final Short KIND_PL = 3;
}
