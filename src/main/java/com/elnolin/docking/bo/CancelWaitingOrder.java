/*
 * Adds Short code constants for a cancel-waiting-order record: where the order came from, whether
 * it is a reservation or takeout, and which cancel operation applies.
 */
package com.elnolin.docking.bo;

import com.elnolin.docking.bo.base.BaseCancelWaitingOrder;

public class CancelWaitingOrder extends BaseCancelWaitingOrder {

    private static final long serialVersionUID = 1L;

    public static final Short ORDER_FROM_TAOBAODD = 1;//来源：淘宝APP
    public static final Short ORDER_FROM_CARD = 2;//来源：会员卡

    public static final Short KIND_RESERVE = 1;//预约
    public static final Short KIND_TAKEOUT = 2;//外卖

    public static final Short OPTYPE_CANCEL_RESERVE = 1;//取消预约
    public static final Short OPTYPE_CANCEL_CANCEL_RESERVE = 2;//取消取消预约

}
