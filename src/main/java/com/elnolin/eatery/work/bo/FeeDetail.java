/*
 * Fee line of a charging plan, with codes 0 to 5 for what its amount is based on: none, a fixed
 * sum, a share of consumption, head count, time units or a per-dish service fee.
 */
package com.elnolin.eatery.work.bo;

import com.elnolin.eatery.work.bo.base.BaseFeeDetail;

/**
 * 收费方案的费用明细
 */
public class FeeDetail extends BaseFeeDetail {

    private static final long serialVersionUID = 1L;

    //--计费基准
    /** 不计费 */
    public static final Short CAL_BASE_NULL = 0;
    /** 固定金额 */
    public static final Short CAL_BASE_FIXED = 1;
    /** 按消费金额的百分比 */
    public static final Short CAL_BASE_AMOUNT = 2;
    /** 按人数 */
    public static final Short CAL_BASE_PEOPLE = 3;
    /** 按时间(standard分钟为一个单位) */
    public static final Short CAL_BASE_TIME = 4;
    /** 按菜肴服务费 */
    public static final Short CAL_BASE_PER_MENU = 5;
}
